/*
 * Binds InvalidGoodActivity's back row and title views by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when a
 * view is missing or has the wrong type.
 */
package dream.style.zhenmei.main.goods.invalid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class InvalidGoodActivity_ViewBinding implements Unbinder {
  private InvalidGoodActivity target;

  public InvalidGoodActivity_ViewBinding(InvalidGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvalidGoodActivity_ViewBinding(InvalidGoodActivity target, View source) {
    this.target = target;

    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  public void unbind() {
    InvalidGoodActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
  }
}
