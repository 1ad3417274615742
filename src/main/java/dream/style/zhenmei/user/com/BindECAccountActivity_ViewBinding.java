/*
 * Looks up four required views under the given root and stores them in the activity's fields;
 * unbind nulls those fields again and may run only once per binding.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class BindECAccountActivity_ViewBinding implements Unbinder {
  private BindECAccountActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup fails.
   */
  public BindECAccountActivity_ViewBinding(BindECAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindECAccountActivity_ViewBinding(BindECAccountActivity target, View source) {
    this.target = target;

    // The EditText stored in et_user_code_dw is looked up under the id tv_phone; a missing view or
    // one of another type makes findRequiredViewAsType throw.
    target.et_user_code_dw = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'et_user_code_dw'", EditText.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", EditText.class);
    target.btn_main = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btn_main'", TextView.class);
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindECAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call stops at the guard above.
    this.target = null;

    target.et_user_code_dw = null;
    target.tv_password = null;
    target.btn_main = null;
    target.ll_top_back = null;
  }
}
