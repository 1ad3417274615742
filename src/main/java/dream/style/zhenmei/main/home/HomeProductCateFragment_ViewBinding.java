/*
 * Assigns the layout's recyclerview to the fragment's field, failing at bind time if the id is
 * missing or is not a RecyclerView. unbind clears that field again and may run only once.
 */
package dream.style.zhenmei.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class HomeProductCateFragment_ViewBinding implements Unbinder {
    private HomeProductCateFragment target;

    public HomeProductCateFragment_ViewBinding(HomeProductCateFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeProductCateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
