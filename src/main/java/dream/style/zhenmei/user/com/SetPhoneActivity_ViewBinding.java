/*
 * Fills SetPhoneActivity's two annotated TextViews, tv_title and tv_phone_title, from a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity's decor view as
 * the root. findRequiredViewAsType fails when either view is missing or has the wrong type, and a
 * second unbind throws IllegalStateException.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPhoneActivity_ViewBinding(SetPhoneActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tv_phone_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_phone_title = null;
  }
}
