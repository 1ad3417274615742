/*
 * Binds the views of RealNameVerifyActivity to its fields, routes clicks on six views to its
 * onViewClick, and undoes both in unbind. The constructor looks each id up under the given root
 * view, and the one-argument form passes the window's decor view as that root. Each clickable view
 * is kept in its own field so that unbind can remove its listener later. unbind may run once: it
 * clears the target, nulls the nine view fields and detaches all six listeners.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class RealNameVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and is checked there to detect a second call.
   */
  private RealNameVerifyActivity target;

  private View viewNextStep;

  private View viewFmClose;

  private View viewZmClose;

  private View viewTopBack;

  private View viewZmLayout;

  private View viewFmLayout;

  public RealNameVerifyActivity_ViewBinding(RealNameVerifyActivity target) {
    // Uses the whole window as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameVerifyActivity_ViewBinding(final RealNameVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    viewNextStep = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on
    // the main thread, then forwards the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUserName'", EditText.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_number, "field 'edtIdNumber'", EditText.class);
    target.iv_zm = Utils.findRequiredViewAsType(source, R.id.iv_zm, "field 'iv_zm'", ImageView.class);
    target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fm_close, "field 'iv_fm_close' and method 'onViewClick'");
    target.iv_fm_close = Utils.castView(view, R.id.iv_fm_close, "field 'iv_fm_close'", ImageView.class);
    viewFmClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zm_close, "field 'iv_zm_close' and method 'onViewClick'");
    target.iv_zm_close = Utils.castView(view, R.id.iv_zm_close, "field 'iv_zm_close'", ImageView.class);
    viewZmClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tv_authentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tv_authentication'", TextView.class);
    // Back and the two photo layouts have no field in the activity, so only the view is kept, for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClick'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zm_layout, "method 'onViewClick'");
    viewZmLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_layout, "method 'onViewClick'");
    viewFmLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameVerifyActivity target = this.target;
    // A second unbind throws IllegalStateException instead of reaching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvNextStep = null;
    target.edtUserName = null;
    target.edtIdNumber = null;
    target.iv_zm = null;
    target.iv_fm = null;
    target.iv_fm_close = null;
    target.iv_zm_close = null;
    target.tv_authentication = null;

    // Listeners are removed from the views stored in the constructor, which stay reachable here
    // after the activity fields are nulled.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewFmClose.setOnClickListener(null);
    viewFmClose = null;
    viewZmClose.setOnClickListener(null);
    viewZmClose = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewZmLayout.setOnClickListener(null);
    viewZmLayout = null;
    viewFmLayout.setOnClickListener(null);
    viewFmLayout = null;
  }
}
