/*
 * Binds tv_close on a CancelGroupOrderDialog from its root view and clears it again on unbind.
 * findRequiredViewAsType fails when the layout lacks tv_close or that view is not a TextView. A
 * second unbind throws, because the first one nulls target.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CancelGroupOrderDialog_ViewBinding implements Unbinder {
  private CancelGroupOrderDialog target;

  @UiThread
  public CancelGroupOrderDialog_ViewBinding(CancelGroupOrderDialog target, View source) {
    this.target = target;

    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelGroupOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
  }
}
