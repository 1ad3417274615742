/*
 * Looks up tv_phone_title under the activity's decor view, or under a given root, and stores it on
 * the activity; unbind clears the field.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    target.tv_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tv_phone_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_title = null;
  }
}
