/*
 * Fills the fragment's view fields from the inflated layout in the constructor, and clears them
 * again in unbind so the fragment holds no views after its layout is gone. The begin, kill and
 * coupon groups each get their container plus their pager, indicator or list. nodata_layout and
 * data_layout are bound side by side for the fragment to switch between.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.viewpager_pointindicator.PointIndicator;

/** Binds the fragment's annotated views; unbind clears the fields. */
public class StoreHomeFragment3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and also the marker that makes a second unbind throw.
   */
  private StoreHomeFragment3 target;

  public StoreHomeFragment3_ViewBinding(StoreHomeFragment3 target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing from the layout or
    // the view is of another type, so a layout change shows up here rather than as a later null.
    target.begin_layout = Utils.findRequiredViewAsType(source, R.id.begin_layout, "field 'begin_layout'", RelativeLayout.class);
    target.begin_viewpager = Utils.findRequiredViewAsType(source, R.id.begin_viewpager, "field 'begin_viewpager'", ViewPager.class);
    target.begin_indicater = Utils.findRequiredViewAsType(source, R.id.begin_indicater, "field 'begin_indicater'", PointIndicator.class);
    target.kill_layout = Utils.findRequiredViewAsType(source, R.id.kill_layout, "field 'kill_layout'", RelativeLayout.class);
    target.kill_viewpager = Utils.findRequiredViewAsType(source, R.id.kill_viewpager, "field 'kill_viewpager'", ViewPager.class);
    target.kill_indicater = Utils.findRequiredViewAsType(source, R.id.kill_indicater, "field 'kill_indicater'", PointIndicator.class);
    target.more_coupon_layout = Utils.findRequiredViewAsType(source, R.id.more_coupon_layout, "field 'more_coupon_layout'", LinearLayout.class);
    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
    target.all_coupon_layout = Utils.findRequiredViewAsType(source, R.id.all_coupon_layout, "field 'all_coupon_layout'", LinearLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreHomeFragment3 target = this.target;
    // A second call throws instead of doing nothing, so double unbinding does not pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field is nulled in the same order it was set above.
    target.begin_layout = null;
    target.begin_viewpager = null;
    target.begin_indicater = null;
    target.kill_layout = null;
    target.kill_viewpager = null;
    target.kill_indicater = null;
    target.more_coupon_layout = null;
    target.coupon_recyclerview = null;
    target.all_coupon_layout = null;
    target.nodata_layout = null;
    target.data_layout = null;
  }
}
