/*
 * Finds the six views that OrderInformationActivity marks with @BindView: the back row, the title,
 * the waybill number, the copy icon, the list and the shipper name. It assigns them to its fields
 * and clears them on unbind.
 */
package dream.style.zhenmei.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OrderInformationActivity_ViewBinding implements Unbinder {
    private OrderInformationActivity target;

    @UiThread
    public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view is not of the given class.
        // The quoted field name is used in that error.
        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_waybill_number = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'tv_waybill_number'", TextView.class);
        target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_shipper_name = Utils.findRequiredViewAsType(source, R.id.tv_shipper_name, "field 'tv_shipper_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInformationActivity target = this.target;
        // The target is taken and cleared first, so a second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top_back = null;
        target.tv_top_title = null;
        target.tv_waybill_number = null;
        target.iv_copy = null;
        target.recyclerView = null;
        target.tv_shipper_name = null;
    }
}
