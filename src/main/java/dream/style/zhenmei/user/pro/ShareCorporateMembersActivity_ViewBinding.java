/*
 * Connects the activity's click handlers to its views. The constructor looks up each of eight ids
 * in the source view, keeps a reference to it, and sets a debouncing listener that passes the
 * clicked view to onViewClicked(View). The root view itself gets a listener that calls the
 * no-argument onViewClicked(). unbind reverses all of this by clearing every listener and
 * reference, and it works only once per binding.
 */
package dream.style.zhenmei.user.pro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ShareCorporateMembersActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  private ShareCorporateMembersActivity target;

  private View viewLlTopBack;

  private View viewTvTopRight;

  private View viewVBgTop;

  private View viewTvSave;

  private View viewTvShare;

  private View viewTvCancel;

  private View viewLlL1;

  private View viewLlL2;

  private View rootView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShareCorporateMembersActivity_ViewBinding(ShareCorporateMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCorporateMembersActivity_ViewBinding(final ShareCorporateMembersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the string names the target
    // method in that error. DebouncingOnClickListener drops a click that follows another too
    // closely, so a double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    viewLlTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "method 'onViewClicked'");
    viewTvTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bg_top, "method 'onViewClicked'");
    viewVBgTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_l1, "method 'onViewClicked'");
    viewLlL1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_l2, "method 'onViewClicked'");
    viewLlL2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The source view gets its own listener, which calls the no-argument handler rather than the
    // one taking a View.
    view = source;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareCorporateMembersActivity target = this.target;
    // A second unbind fails here, before it would reach views whose references were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    viewLlTopBack.setOnClickListener(null);
    viewLlTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewVBgTop.setOnClickListener(null);
    viewVBgTop = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlL1.setOnClickListener(null);
    viewLlL1 = null;
    viewLlL2.setOnClickListener(null);
    viewLlL2 = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
