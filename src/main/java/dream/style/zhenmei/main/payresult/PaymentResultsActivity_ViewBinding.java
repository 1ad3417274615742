/*
 * Connects the activity's view fields to the views of its layout by resource ID and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. Each lookup uses findRequiredViewAsType, which throws if
 * the ID is missing or the view has another type, so the layout must contain all nine IDs.
 */
package dream.style.zhenmei.main.payresult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class PaymentResultsActivity_ViewBinding implements Unbinder {
  private PaymentResultsActivity target;

  public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target, View source) {
    this.target = target;

    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    target.tv_view_order = Utils.findRequiredViewAsType(source, R.id.tv_view_order, "field 'tv_view_order'", TextView.class);
    target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommend_recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentResultsActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity holds no view references after unbinding.
    target.ll_top_back = null;
    target.tv_top_title = null;
    target.tv_back_home = null;
    target.tv_view_order = null;
    target.recommend_recyclerView = null;
    target.refresh = null;
    target.tv_title = null;
    target.coupon_layout = null;
    target.coupon_recyclerview = null;
  }
}
