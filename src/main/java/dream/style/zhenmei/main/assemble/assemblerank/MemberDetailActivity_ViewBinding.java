/*
 * Wires MemberDetailActivity's list field to its view and clears it again. Binding searches from
 * the decor view unless a source view is given, and unbind can run only once.
 */
package dream.style.zhenmei.main.assemble.assemblerank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    private MemberDetailActivity target;

    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        // The decor view is the root, so the list is found anywhere in the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field drops the activity's reference to the list view.
        target.recyclerView = null;
    }
}
