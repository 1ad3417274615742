/*
 * Looks up the ViewPager with id page, either in the activity's decor view or in a given root, and
 * stores it in MyOpeningGroupActivity.pager. unbind clears that field and the target reference.
 */
package dream.style.zhenmei.main.assemble.myopengroup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class MyOpeningGroupActivity_ViewBinding implements Unbinder {
  private MyOpeningGroupActivity target;

  public MyOpeningGroupActivity_ViewBinding(MyOpeningGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOpeningGroupActivity_ViewBinding(MyOpeningGroupActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOpeningGroupActivity target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
