/*
 * Connects MyTeamDialog's recyclerView field to the view with id recyclerview inside source, and
 * detaches it again on unbind.
 */
package dream.style.zhenmei.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the dialog's annotated views; unbind clears the fields. */
public class MyTeamDialog_ViewBinding implements Unbinder {
  private MyTeamDialog target;

  public MyTeamDialog_ViewBinding(MyTeamDialog target, View source) {
    this.target = target;

    // Fails when source lacks that view or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTeamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
  }
}
