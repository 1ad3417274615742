/*
 * Binds MemchantFragment's recyclerView, search_kong and srl fields from a given root view and
 * clears them in unbind. Each id must resolve to a view of the stated type, or construction fails.
 * unbind throws when called a second time.
 */
package dream.style.zhenmei.main.classification.search.searchFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class MemchantFragment_ViewBinding implements Unbinder {
  private MemchantFragment target;

  public MemchantFragment_ViewBinding(MemchantFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.search_kong = Utils.findRequiredViewAsType(source, R.id.search_kong, "field 'search_kong'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemchantFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.search_kong = null;
    target.srl = null;
  }
}
