/*
 * Butter Knife binding for CheckLogisticsActvity. The constructors look up the back bar and title
 * views, either under the window's decor view or under a given root, and store them in the
 * activity's fields. unbind clears those fields again.
 */
package dream.style.zhenmei.main.order.logistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CheckLogisticsActvity_ViewBinding implements Unbinder {
  private CheckLogisticsActvity target;

  @UiThread
  public CheckLogisticsActvity_ViewBinding(CheckLogisticsActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLogisticsActvity_ViewBinding(CheckLogisticsActvity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckLogisticsActvity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
  }
}
