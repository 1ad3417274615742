/*
 * Assigns positiveButton, negativeButton and tv_tile from the views with those ids in source, and
 * nulls them on unbind. findRequiredViewAsType throws IllegalStateException with the quoted field
 * name when a view is missing or of the wrong type. Because unbind clears target before anything
 * else, a second call throws rather than repeating the work.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OrderPaymentDialog_ViewBinding implements Unbinder {
  private OrderPaymentDialog target;

  public OrderPaymentDialog_ViewBinding(OrderPaymentDialog target, View source) {
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.negativeButton = null;
    target.tv_tile = null;
  }
}
