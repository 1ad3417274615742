/*
 * Connects the click events of four BindPhoneActivity views to its onViewClicked method, and
 * removes that wiring on unbind. The constructor looks up each view by id inside the given root
 * and keeps it so that unbind can detach the listener. unbind may run only once per instance.
 */
package dream.style.zhenmei.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  private View tvAreaCodeView;

  private View tvInviteAreaCodeView;

  private View tvGetCodeView;

  private View btnMainView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the string describes the
    // binding in that failure's message.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "method 'onViewClicked'");
    tvAreaCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_area_code, "method 'onViewClicked'");
    tvInviteAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    tvGetCodeView = view;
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
    BindPhoneActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the listeners.
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvInviteAreaCodeView.setOnClickListener(null);
    tvInviteAreaCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
