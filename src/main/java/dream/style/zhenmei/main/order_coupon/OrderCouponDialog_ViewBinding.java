/*
 * Connects OrderCouponDialog's five annotated fields to views found by id in the dialog's root
 * view, and clears them again on unbind. The constructor fails if a required view is missing or
 * has the wrong type. unbind may be called only once, since a second call throws
 * IllegalStateException.
 */
package dream.style.zhenmei.main.order_coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OrderCouponDialog_ViewBinding implements Unbinder {
    private OrderCouponDialog target;

    public OrderCouponDialog_ViewBinding(OrderCouponDialog target, View source) {
        this.target = target;

        // Each lookup's message names its field, so a missing id reports which binding failed.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.iv_dimess_dialog = Utils.findRequiredViewAsType(source, R.id.iv_dimess_dialog, "field 'iv_dimess_dialog'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderCouponDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpager = null;
        target.tv_title = null;
        target.view1 = null;
        target.view2 = null;
        target.iv_dimess_dialog = null;
    }
}
