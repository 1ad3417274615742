/*
 * Finds tv_msg and tv_close in the inflated layout for the dialog's @BindView fields and clears
 * them on unbind. A missing or wrongly typed id throws in the constructor. A repeated unbind
 * throws because the target reference is cleared first.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class NoProductDialog_ViewBinding implements Unbinder {
  private NoProductDialog target;

  @UiThread
  public NoProductDialog_ViewBinding(NoProductDialog target, View source) {
    this.target = target;

    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg = null;
    target.tv_close = null;
  }
}
