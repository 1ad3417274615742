/*
 * Connects MyCollectGoodsFragment2 to its inflated layout. The constructor looks up six views by
 * id in source and stores each in the matching fragment field; ButterKnife's Utils fails the
 * lookup if a view is missing or of the wrong type, and each error string names the field
 * involved. unbind sets those fields and the target reference to null.
 */
package dream.style.zhenmei.main.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class MyCollectGoodsFragment2_ViewBinding implements Unbinder {
  private MyCollectGoodsFragment2 target;

  public MyCollectGoodsFragment2_ViewBinding(MyCollectGoodsFragment2 target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'recyclerView'", RecyclerView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'nodata_layout'", LinearLayout.class);
    target.manage_layout = Utils.findRequiredViewAsType(source, R.id.manage_layout, "field 'manage_layout'", RelativeLayout.class);
    target.cb_is_select = Utils.findRequiredViewAsType(source, R.id.cb_is_select, "field 'cb_is_select'", ImageView.class);
    target.cancel_collect_layout = Utils.findRequiredViewAsType(source, R.id.cancel_collect_layout, "field 'cancel_collect_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectGoodsFragment2 target = this.target;
    // Clearing target first means unbind works only once; a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
    target.nodata_layout = null;
    target.manage_layout = null;
    target.cb_is_select = null;
    target.cancel_collect_layout = null;
  }
}
