/*
 * Assigns seven view fields of the activity from the layout under the given root and routes clicks
 * on the back row, ll1 and ll2 to its onViewClicked. The three clickable views are also kept in
 * this binding's fields so unbind can detach their listeners after nulling the activity's fields;
 * unbind throws if called twice.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  private View topBackView;

  /**
   * Held so unbind can remove the click listener after the activity's ll1 field is cleared.
   */
  private View ll1View;

  private View ll2View;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // The decor view root requires the activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    // A single findRequiredView call provides the view both for the typed field and for attaching
    // the click handler.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap does not send two signature requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tv1 = null;
    target.ll1 = null;
    target.ll2 = null;

    // Detaching the listeners stops any later click from reaching the activity through
    // onViewClicked.
    topBackView.setOnClickListener(null);
    topBackView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
