/*
 * Assigns the dialog's recyclerView and negativeButton fields from the views with those ids inside
 * source, and nulls them again on unbind. findRequiredViewAsType throws IllegalStateException when
 * a view is missing or has the wrong type, naming the quoted field in the message.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OrderPaymentCancellationDialog_ViewBinding implements Unbinder {
  private OrderPaymentCancellationDialog target;

  public OrderPaymentCancellationDialog_ViewBinding(OrderPaymentCancellationDialog target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentCancellationDialog target = this.target;
    // Clearing target first means a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.negativeButton = null;
  }
}
