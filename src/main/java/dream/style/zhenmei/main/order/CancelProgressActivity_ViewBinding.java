/*
 * Looks up the three views that CancelProgressActivity marks with @BindView by their ids, stores
 * them in its fields, and clears them again on unbind.
 */
package dream.style.zhenmei.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CancelProgressActivity_ViewBinding implements Unbinder {
    private CancelProgressActivity target;

    @UiThread
    public CancelProgressActivity_ViewBinding(CancelProgressActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelProgressActivity_ViewBinding(CancelProgressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change that breaks this fails at bind time.
        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelProgressActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top_back = null;
        target.tv_top_title = null;
        target.recyclerView = null;
    }
}
