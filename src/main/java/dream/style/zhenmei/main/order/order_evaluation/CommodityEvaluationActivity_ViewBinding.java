/*
 * Butter Knife binding for CommodityEvaluationActivity. The constructors find the back bar, the
 * title, the right-hand title text and the RecyclerView, either under the window's decor view or
 * under a given root, and store them in the activity's fields. unbind nulls those fields again.
 */
package dream.style.zhenmei.main.order.order_evaluation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CommodityEvaluationActivity_ViewBinding implements Unbinder {
  private CommodityEvaluationActivity target;

  @UiThread
  public CommodityEvaluationActivity_ViewBinding(CommodityEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityEvaluationActivity_ViewBinding(CommodityEvaluationActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type, so the layout must
    // provide all four views.
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityEvaluationActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the released views.
    target.ll_top_back = null;
    target.tv_top_title = null;
    target.tv_top_right = null;
    target.recyclerView = null;
  }
}
