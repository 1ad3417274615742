/*
 * Fills the activity's three annotated view fields by looking up their ids in a source view, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as that source.
 */
package dream.style.zhenmei.main.order.advance_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class AdvanceOrderActivity_ViewBinding implements Unbinder {
  private AdvanceOrderActivity target;

  public AdvanceOrderActivity_ViewBinding(AdvanceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceOrderActivity_ViewBinding(AdvanceOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another type; the
    // quoted field name appears in the error.
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdvanceOrderActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
    target.pager = null;
  }
}
