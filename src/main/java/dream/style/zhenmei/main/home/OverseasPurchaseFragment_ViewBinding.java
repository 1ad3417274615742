/*
 * Binds OverseasPurchaseFragment's four view fields to the refresh layout, the banner and the two
 * grids inside the source view that the caller passes in. No click handlers are attached, so
 * unbind only nulls the fields. A second unbind throws, because target is already cleared.
 */
package dream.style.zhenmei.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;

import dream.style.zhenmei.R;

public class OverseasPurchaseFragment_ViewBinding implements Unbinder {
  private OverseasPurchaseFragment target;

  @UiThread
  public OverseasPurchaseFragment_ViewBinding(OverseasPurchaseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", XBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cate_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.product_recyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'product_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasPurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.banner = null;
    target.recyclerView = null;
    target.product_recyclerview = null;
  }
}
