/*
 * Connects the activity's back button, title and list fields to the views in its window and clears
 * them again. The one-argument constructor searches from the activity's decor view. The
 * two-argument one finds each view by id, failing with a message naming the field when the view is
 * absent or of the wrong type. unbind nulls the fields and its target, so calling it twice throws
 * IllegalStateException.
 */
package dream.style.zhenmei.main.assemble.immediate_delegation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ImmediateDelegationActivity_ViewBinding implements Unbinder {
  private ImmediateDelegationActivity target;

  public ImmediateDelegationActivity_ViewBinding(ImmediateDelegationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediateDelegationActivity_ViewBinding(ImmediateDelegationActivity target, View source) {
    this.target = target;

    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImmediateDelegationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
    target.recyclerview = null;
  }
}
