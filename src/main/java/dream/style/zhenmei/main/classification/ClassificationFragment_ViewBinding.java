/*
 * Connects ClassificationFragment's annotated fields to views in its layout and routes clicks on
 * the search bar, the customer-service icon and the message icon to onViewClicked. Each clickable
 * view is kept in its own field so unbind can remove its listener. The other three views are only
 * assigned. Every lookup is required, so a layout missing any of these ids fails when the binding
 * is built.
 */
package dream.style.zhenmei.main.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * viewSearch, viewCustomerService and viewMessage are held only so unbind can detach their click
   * listeners.
   */
  private View viewSearch;

  private View viewCustomerService;

  private View viewMessage;

  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both the field and the click listener. The description
    // string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.ll_search, "field 'layout'", LinearLayout.class);
    viewSearch = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // moved on, so a quick double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'iv_customer_service' and method 'onViewClicked'");
    target.iv_customer_service = Utils.castView(view, R.id.tv_customer_service, "field 'iv_customer_service'", ImageView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onViewClicked'");
    target.tv_message = Utils.castView(view, R.id.tv_message, "field 'tv_message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'rv_type'", ListView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'rv_goods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.iv_customer_service = null;
    target.tv_message = null;
    target.rv_type = null;
    target.rv_goods = null;
    target.refreshLayout = null;

    // Removing the listeners stops a later click on a still-attached view from calling
    // onViewClicked on a fragment whose fields are now null.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
