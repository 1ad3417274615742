/*
 * Binds the three ShoppingBagFragmentCouponDialog fields full_layout, other_layout and
 * other_recyclerview by id. No click listeners are set here, so unbind only clears these fields.
 * It throws if a view is missing, has the wrong type, or if unbind is called twice.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ShoppingBagFragmentCouponDialog_ViewBinding implements Unbinder {
    private ShoppingBagFragmentCouponDialog target;


    public ShoppingBagFragmentCouponDialog_ViewBinding(ShoppingBagFragmentCouponDialog target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is not of the given class.
        target.full_layout = Utils.findRequiredViewAsType(source, R.id.full_layout, "field 'full_layout'", LinearLayout.class);
        target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", LinearLayout.class);
        target.other_recyclerview = Utils.findRequiredViewAsType(source, R.id.other_recyclerview, "field 'other_recyclerview'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ShoppingBagFragmentCouponDialog target = this.target;
        // target is null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.full_layout = null;
        target.other_layout = null;
        target.other_recyclerview = null;
    }
}
