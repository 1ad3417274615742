/*
 * Connects StoreCouponActivity's coupon list and refresh-layout fields to their views, and sets
 * both fields back to null on unbind.
 */
package dream.style.zhenmei.main.store.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class StoreCouponActivity_ViewBinding implements Unbinder {
  private StoreCouponActivity target;

  public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StoreCouponActivity_ViewBinding(StoreCouponActivity target, View source) {
    this.target = target;

    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreCouponActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_recyclerview = null;
    target.srl = null;
  }
}
