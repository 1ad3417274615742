/*
 * Wires the back, top-right, select-all and delete views of FootPrintActivity to its
 * onViewClicked, using debouncing click listeners. It keeps a reference to each view so unbind can
 * detach the listeners and release the activity.
 */
package dream.style.zhenmei.main.footprint;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  private View view7f080308;

  private View view7f0806c1;

  private View view7f0802b1;

  private View view7f080582;

  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "method 'onViewClicked'");
    view7f0806c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select, "method 'onViewClicked'");
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f080582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing. Otherwise the target is dropped
    // first and then each listener and view reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080582.setOnClickListener(null);
    view7f080582 = null;
  }
}
