/*
 * Binds the four annotated views of the review form to their fields by resource id and sets them
 * back to null on unbind.
 */
package dream.style.zhenmei.main.order.order_evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OrderEvaluationSumbitActivity_ViewBinding implements Unbinder {
  private OrderEvaluationSumbitActivity target;

  public OrderEvaluationSumbitActivity_ViewBinding(OrderEvaluationSumbitActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluationSumbitActivity_ViewBinding(OrderEvaluationSumbitActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the view is missing or has another
    // type.
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.logistics_ratingbar = Utils.findRequiredViewAsType(source, R.id.logistics_ratingbar, "field 'logistics_ratingbar'", RatingBar.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationSumbitActivity target = this.target;
    // A second unbind is rejected because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating_bar = null;
    target.logistics_ratingbar = null;
    target.et_comment = null;
    target.tv_number = null;
  }
}
