/*
 * Binds the views of StoreHomeFragment1 for ButterKnife. The constructor looks up each required
 * view in the inflated layout by its resource id and stores it in the matching fragment field.
 * unbind nulls those same fields, so the fragment no longer holds on to the view tree. The
 * constructor must run against the fragment's own layout before any of these fields are used, and
 * unbind may run only once per binding.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class StoreHomeFragment1_ViewBinding implements Unbinder {
  private StoreHomeFragment1 target;

  public StoreHomeFragment1_ViewBinding(StoreHomeFragment1 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the stated class. A layout change that drops or retypes one of these views
    // therefore breaks binding here.
    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
    target.goodtype_recyclerview = Utils.findRequiredViewAsType(source, R.id.goodtype_recyclerview, "field 'goodtype_recyclerview'", RecyclerView.class);
    target.viewpager_recyclerview = Utils.findRequiredViewAsType(source, R.id.viewpager_recyclerview, "field 'viewpager_recyclerview'", ViewPager.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_home_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_home_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_home_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_home_four, "field 'tv_four'", TextView.class);
    target.layout_four = Utils.findRequiredViewAsType(source, R.id.layout_home_four, "field 'layout_four'", LinearLayout.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreHomeFragment1 target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_recyclerview = null;
    target.goodtype_recyclerview = null;
    target.viewpager_recyclerview = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.layout_four = null;
    target.sort_layout = null;
    target.iv_price = null;
  }
}
