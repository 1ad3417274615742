/*
 * Assigns the two buttons and the title view from the inflated layout into the dialog's fields and
 * nulls them on unbind. Each lookup throws if its id is missing or is not a TextView. Unbind
 * throws on a second call because the target is cleared first.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class MyCommonDialog_ViewBinding implements Unbinder {
  private MyCommonDialog target;

  @UiThread
  public MyCommonDialog_ViewBinding(MyCommonDialog target, View source) {
    // Only the target is retained here; the views live in the dialog's own fields.
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.negativeButton = null;
    target.tv_tile = null;
  }
}
