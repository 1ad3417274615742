/*
 * Wires the activity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup throws when the id is missing or, for typed fields, when
 * the view has another type. unbind nulls every field and the stored target, so it may run only
 * once.
 */
package dream.style.zhenmei.user.com.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class PersonalCenterCouponActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PersonalCenterCouponActivity target;

  public PersonalCenterCouponActivity_ViewBinding(PersonalCenterCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterCouponActivity_ViewBinding(PersonalCenterCouponActivity target,
      View source) {
    this.target = target;

    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    // The indicator fields are declared as plain View, so no type check is made for them.
    target.iv_one = Utils.findRequiredView(source, R.id.iv_one, "field 'iv_one'");
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.iv_two = Utils.findRequiredView(source, R.id.iv_two, "field 'iv_two'");
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.iv_three = Utils.findRequiredView(source, R.id.iv_three, "field 'iv_three'");
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_four, "field 'layout_four'", LinearLayout.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.iv_four = Utils.findRequiredView(source, R.id.iv_four, "field 'iv_four'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonalCenterCouponActivity target = this.target;
    // A second unbind call stops here with an exception instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_one = null;
    target.tv_one = null;
    target.iv_one = null;
    target.layout_two = null;
    target.tv_two = null;
    target.iv_two = null;
    target.layout_three = null;
    target.tv_three = null;
    target.iv_three = null;
    target.layout_four = null;
    target.tv_four = null;
    target.iv_four = null;
    target.viewpager = null;
  }
}
