/*
 * Connects MyTeamActivity's four clickable views (back area, title, top icon, bind button) to its
 * onViewClicked through debounced listeners. Each view is kept so unbind can detach its listener.
 */
package dream.style.zhenmei.main.bus;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View llTopBackView;

  private View tvTopTitleView;

  private View ivTopView;

  private View btnMainView;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "method 'onViewClicked'");
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClicked'");
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener's hold on the activity.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
