/*
 * Looks up the two views EvaluateAllActivity needs under a root view and stores them in its
 * fields, then clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root, and a missing or wrongly typed view makes the constructor throw.
 */
package dream.style.zhenmei.main.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class EvaluateAllActivity_ViewBinding implements Unbinder {
  private EvaluateAllActivity target;

  public EvaluateAllActivity_ViewBinding(EvaluateAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateAllActivity_ViewBinding(EvaluateAllActivity target, View source) {
    this.target = target;

    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateAllActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_layout = null;
    target.tv_total = null;
  }
}
