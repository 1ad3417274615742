/*
 * Binds the six view fields of BarterProductListActivity by id and clears them again, throwing if
 * a view is missing or has the wrong type.
 */
package dream.style.zhenmei.main.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class BarterProductListActivity_ViewBinding implements Unbinder {
    private BarterProductListActivity target;

    public BarterProductListActivity_ViewBinding(BarterProductListActivity target) {
        // Uses the window's decor view as the search root, so every id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BarterProductListActivity_ViewBinding(BarterProductListActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view is not of
        // the given class.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.barter_bottom_layout = Utils.findRequiredViewAsType(source, R.id.barter_bottom_layout, "field 'barter_bottom_layout'", LinearLayout.class);
        target.tv_barter_title = Utils.findRequiredViewAsType(source, R.id.tv_barter_title, "field 'tv_barter_title'", TextView.class);
    }

    @Override
    public void unbind() {
        BarterProductListActivity target = this.target;
        // unbind works once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.smartRefreshLayout = null;
        target.recycler_view = null;
        target.tv_title = null;
        target.tv_top_title = null;
        target.barter_bottom_layout = null;
        target.tv_barter_title = null;
    }
}
