/*
 * Looks up the RecyclerView with id rv under the given root and stores it in the fragment's
 * recyclerView field, failing if it is absent. unbind nulls that field and the stored target.
 */
package dream.style.zhenmei.main.assemble;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the fragment's annotated views; unbind clears the fields. */
public class SearchAssembleFragment_ViewBinding implements Unbinder {
  private SearchAssembleFragment target;

  public SearchAssembleFragment_ViewBinding(SearchAssembleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAssembleFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
