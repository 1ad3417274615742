/*
 * Looks up the payment screen's five views by id and stores them in the activity's fields, then
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view. Each instance can be unbound only once: unbind nulls target, so a second call finds
 * null and throws IllegalStateException.
 */
package dream.style.zhenmei.main.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * The decor view holds the views only after the activity's content view is set, so construct
   * this after that point.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws instead of leaving
    // a null field.
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
    target.tv_money = null;
    target.recyclerView = null;
    target.tv_payment = null;
  }
}
