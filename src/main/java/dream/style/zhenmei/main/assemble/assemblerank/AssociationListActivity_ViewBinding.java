/*
 * Wires AssociationListActivity's two annotated fields to their views and clears them again. The
 * one-argument constructor uses the window's decor view as the search root, and unbind nulls the
 * fields and can run only once.
 */
package dream.style.zhenmei.main.assemble.assemblerank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class AssociationListActivity_ViewBinding implements Unbinder {
    private AssociationListActivity target;

    public AssociationListActivity_ViewBinding(AssociationListActivity target) {
        // Searching from the decor view finds any view in the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public AssociationListActivity_ViewBinding(AssociationListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change that drops it fails at binding time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tv_ta_community = Utils.findRequiredViewAsType(source, R.id.tv_ta_community, "field 'tv_ta_community'", TextView.class);
    }

    @Override
    public void unbind() {
        AssociationListActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's hold on its views after unbinding.
        target.recyclerView = null;
        target.tv_ta_community = null;
    }
}
