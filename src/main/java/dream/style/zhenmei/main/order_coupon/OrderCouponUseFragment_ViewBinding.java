/*
 * Connects OrderCouponUseFragment's recycler, submit text and empty-state layout to views found by
 * id in the fragment's root view, and fails if any of them is missing or has the wrong type.
 * unbind nulls the three fields and throws IllegalStateException if the bindings were already
 * cleared.
 */
package dream.style.zhenmei.main.order_coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OrderCouponUseFragment_ViewBinding implements Unbinder {
    private OrderCouponUseFragment target;

    public OrderCouponUseFragment_ViewBinding(OrderCouponUseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderCouponUseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.recyclerView = null;
        target.tv_submit = null;
        target.nodata_layout = null;
    }
}
