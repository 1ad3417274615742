/*
 * Wires the dialog's three @BindView fields to views found in the inflated layout and clears them
 * again on unbind. The constructor fails through ButterKnife's required-view lookup if any id is
 * missing or has another type. Unbind may run only once per binding.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class IncomeExpendDetailDialog_ViewBinding implements Unbinder {
  private IncomeExpendDetailDialog target;

  @UiThread
  public IncomeExpendDetailDialog_ViewBinding(IncomeExpendDetailDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeExpendDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.tv_top_title = null;
    target.ll_top_back = null;
  }
}
