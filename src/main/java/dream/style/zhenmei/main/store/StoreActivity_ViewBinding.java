/*
 * ButterKnife binding that fills eighteen view fields of a StoreActivity, from either a given
 * source view or the activity's window decor view, and sets every one back to null in unbind. It
 * sets no listeners, so unbind only clears fields and drops its reference to the activity.
 */
package dream.style.zhenmei.main.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the activity's annotated views; unbind clears the fields. */
public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Looks up views across the whole window through its decor view, so the activity's content must
   * already be set before this runs.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws and stops the binding
   * partway, leaving the earlier fields set.
   */
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the exception message when a lookup fails, naming the
    // field that broke.
    target.iv_store_background = Utils.findRequiredViewAsType(source, R.id.iv_store_background, "field 'iv_store_background'", ImageView.class);
    target.iv_store_icon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'iv_store_icon'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_like = Utils.findRequiredViewAsType(source, R.id.tv_store_like, "field 'tv_store_like'", TextView.class);
    target.like_layout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'like_layout'", LinearLayout.class);
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_store_top_right = Utils.findRequiredViewAsType(source, R.id.iv_store_top_right, "field 'iv_store_top_right'", ImageView.class);
    target.iv_xin = Utils.findRequiredViewAsType(source, R.id.iv_xin, "field 'iv_xin'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views; any code that touches them
    // after unbind gets null.
    target.iv_store_background = null;
    target.iv_store_icon = null;
    target.tv_store_name = null;
    target.tv_store_like = null;
    target.like_layout = null;
    target.layout_one = null;
    target.iv_one = null;
    target.tv_one = null;
    target.layout_two = null;
    target.iv_two = null;
    target.tv_two = null;
    target.layout_three = null;
    target.iv_three = null;
    target.tv_three = null;
    target.viewpager = null;
    target.iv_store_top_right = null;
    target.iv_xin = null;
    target.tv_1 = null;
  }
}
