/*
 * Binds OverseasPurchaseActivity's top-bar fields to layout views and routes clicks on both the
 * back bar and the top-right icon to onViewClicked, which tells them apart by view id. unbind
 * clears the four fields and detaches both listeners. The two clicked views are kept in fields so
 * that detaching is possible.
 */
package dream.style.zhenmei.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class OverseasPurchaseActivity_ViewBinding implements Unbinder {
  private OverseasPurchaseActivity target;

  private View viewTopBack;

  private View viewTopRight;

  @UiThread
  public OverseasPurchaseActivity_ViewBinding(OverseasPurchaseActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverseasPurchaseActivity_ViewBinding(final OverseasPurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // This view is only a click target with no field, so the activity finds it by id when it needs
    // to change it.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "method 'onViewClicked'");
    viewTopRight = view;
    // Debounced like the back bar, so a quick double tap sends a single share request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasPurchaseActivity target = this.target;
    // Throws on a repeat call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
