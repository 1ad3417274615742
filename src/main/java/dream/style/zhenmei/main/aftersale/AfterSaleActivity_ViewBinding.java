/*
 * Links AfterSaleActivity's back control to its onViewClick through a debouncing listener. unbind
 * clears that listener and both references, and a second unbind throws IllegalStateException.
 */
package dream.style.zhenmei.main.aftersale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View viewLlTopBack;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Looks views up in the window's decor view, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClick'");
    viewLlTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLlTopBack.setOnClickListener(null);
    viewLlTopBack = null;
  }
}
