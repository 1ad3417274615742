/*
 * ButterKnife binding that routes clicks on seven views of a ShoppingBagFragment to its single
 * onViewClicked method, passing the clicked view along. Each view is kept in a field only so
 * unbind can detach its listener. unbind must run once, after construction.
 */
package dream.style.zhenmei.main.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the fragment's annotated views and click methods; unbind clears the fields and removes the listeners. */
public class ShoppingBagFragment_ViewBinding implements Unbinder {
  private ShoppingBagFragment target;

  /**
   * Held only so unbind can reach these views again; no view field of the fragment itself is set
   * here.
   */
  private View viewCbIsSelect;
  private View viewLayoutNum;
  private View viewLlTopBack;
  private View viewTvTopRight;
  private View viewTvDelete;
  private View viewTvCollect;
  private View viewTvClearInvalid;

  public ShoppingBagFragment_ViewBinding(final ShoppingBagFragment target, View source) {
    this.target = target;

    View view;
    // The message names the method because the view is required only for its click binding; a
    // missing id throws while binding.
    view = Utils.findRequiredView(source, R.id.cb_is_select, "method 'onViewClicked'");
    viewCbIsSelect = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes its own view to the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_num, "method 'onViewClicked'");
    viewLayoutNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    viewLlTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "method 'onViewClicked'");
    viewTvTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_invalid, "method 'onViewClicked'");
    viewTvClearInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingBagFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener first keeps a view that is still held from calling into the fragment
    // after unbind; the field is then cleared.
    viewCbIsSelect.setOnClickListener(null);
    viewCbIsSelect = null;
    viewLayoutNum.setOnClickListener(null);
    viewLayoutNum = null;
    viewLlTopBack.setOnClickListener(null);
    viewLlTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvClearInvalid.setOnClickListener(null);
    viewTvClearInvalid = null;
  }
}
