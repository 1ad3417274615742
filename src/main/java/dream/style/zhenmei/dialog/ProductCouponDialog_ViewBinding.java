/*
 * Binds the coupon dialog's two section layouts and two RecyclerViews to its fields by id, and
 * nulls them in unbind(). Butter Knife's findRequiredViewAsType throws if any of the four ids is
 * missing or has another type. No listeners are set, so unbind() only clears fields. A second
 * unbind() call throws IllegalStateException.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ProductCouponDialog_ViewBinding implements Unbinder {
  private ProductCouponDialog target;

  public ProductCouponDialog_ViewBinding(ProductCouponDialog target, View source) {
    this.target = target;

    target.full_layout = Utils.findRequiredViewAsType(source, R.id.full_layout, "field 'full_layout'", LinearLayout.class);
    target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", LinearLayout.class);
    target.full_recyclerview = Utils.findRequiredViewAsType(source, R.id.full_recyclerview, "field 'full_recyclerview'", RecyclerView.class);
    target.other_recyclerview = Utils.findRequiredViewAsType(source, R.id.other_recyclerview, "field 'other_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail fast instead of nulling fields again.
    this.target = null;

    target.full_layout = null;
    target.other_layout = null;
    target.full_recyclerview = null;
    target.other_recyclerview = null;
  }
}
