/*
 * Binds StoreClassificationFragment's two lists, its refresh layout, and its data and empty-state
 * containers to their views under the given root view, and sets all five fields back to null on
 * unbind.
 */
package dream.style.zhenmei.main.store.fragment.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class StoreClassificationFragment_ViewBinding implements Unbinder {
  private StoreClassificationFragment target;

  public StoreClassificationFragment_ViewBinding(StoreClassificationFragment target, View source) {
    this.target = target;

    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    // The field for the goods list is filled from the view with id lv_home.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'rv_goods'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreClassificationFragment target = this.target;
    // Unbinding twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.lv_menu = null;
    target.rv_goods = null;
    target.mRefreshLayout = null;
    target.data_layout = null;
    target.nodata_layout = null;
  }
}
