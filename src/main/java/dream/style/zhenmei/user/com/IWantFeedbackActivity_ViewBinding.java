/*
 * Connects IWantFeedbackActivity's views to its fields and sends clicks on the back row and the
 * main button to the activity's onViewClicked. unbind clears all eight fields and both listeners,
 * and a second unbind throws.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class IWantFeedbackActivity_ViewBinding implements Unbinder {
  private IWantFeedbackActivity target;

  private View llTopBackClick;
  private View btnMainClick;

  /**
   * Looks up every id under the activity window's decor view.
   */
  public IWantFeedbackActivity_ViewBinding(IWantFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IWantFeedbackActivity_ViewBinding(final IWantFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The ll_top_back view is stored in the field named tvTopBack. If the layout lacks the id, the
    // lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackClick = view;
    // The clicked view is passed on, so the handler can branch on its id. Debouncing ignores
    // further clicks until its reset runs.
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
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    IWantFeedbackActivity target = this.target;
    // target is nulled just below, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btnMain = null;
    target.etInput = null;

    // Listeners are detached through the views saved at bind time, because the matching fields are
    // already null.
    llTopBackClick.setOnClickListener(null);
    llTopBackClick = null;
    btnMainClick.setOnClickListener(null);
    btnMainClick = null;
  }
}
