/*
 * Binds EvaluateFoldAllActivity's single more_layout view from a root view, by default the
 * window's decor view, and sets it back to null in unbind.
 */
package dream.style.zhenmei.main.classification;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class EvaluateFoldAllActivity_ViewBinding implements Unbinder {
  private EvaluateFoldAllActivity target;

  public EvaluateFoldAllActivity_ViewBinding(EvaluateFoldAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateFoldAllActivity_ViewBinding(EvaluateFoldAllActivity target, View source) {
    this.target = target;

    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateFoldAllActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_layout = null;
  }
}
