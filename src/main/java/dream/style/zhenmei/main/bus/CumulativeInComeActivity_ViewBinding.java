/*
 * Connects CumulativeInComeActivity's view fields and its back-button click to views found under a
 * root view, and undoes that on unbind. The back layout is kept in viewLlTopBack because unbind
 * must remove its click listener as well as clear the fields.
 */
package dream.style.zhenmei.main.bus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the activity's annotated views and click methods; unbind clears the fields and removes the listeners. */
public class CumulativeInComeActivity_ViewBinding implements Unbinder {
  private CumulativeInComeActivity target;

  private View viewLlTopBack;

  public CumulativeInComeActivity_ViewBinding(CumulativeInComeActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CumulativeInComeActivity_ViewBinding(final CumulativeInComeActivity target, View source) {
    this.target = target;

    View view;
    target.llCommonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'llCommonTop'", LinearLayout.class);
    // The back view is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    viewLlTopBack = view;
    // Debounced clicks are forwarded to the activity's onViewClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CumulativeInComeActivity target = this.target;
    // Calling unbind twice throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonTop = null;
    target.ll_top_back = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;

    // Removing the listener drops the reference it holds to the activity.
    viewLlTopBack.setOnClickListener(null);
    viewLlTopBack = null;
  }
}
