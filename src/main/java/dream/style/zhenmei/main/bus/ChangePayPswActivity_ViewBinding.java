/*
 * Connects ChangePayPswActivity's fifteen annotated view fields to views found under a source
 * view. Clicks on the back row and on the forget link both go to onViewClicked, which tells them
 * apart by view id. The one-argument constructor searches the activity's whole window through its
 * decor view. unbind nulls every field, then detaches both listeners; it may run only once, since
 * a second call throws IllegalStateException.
 */
package dream.style.zhenmei.main.bus;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ChangePayPswActivity_ViewBinding implements Unbinder {
  private ChangePayPswActivity target;

  /**
   * This field and tvForgetView are kept so that unbind can still reach both clickable views after
   * the target's fields are cleared.
   */
  private View llTopBackView;

  private View tvForgetView;

  @UiThread
  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPswActivity_ViewBinding(final ChangePayPswActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string names the field and the click
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on back calls
    // finishAc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.dialogTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_title, "field 'dialogTvTitle'", TextView.class);
    target.dialogTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_tv_content, "field 'dialogTvContent'", TextView.class);
    target.tvPass1 = Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'tvPass1'", TextView.class);
    target.tvPass2 = Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'tvPass2'", TextView.class);
    target.tvPass3 = Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'tvPass3'", TextView.class);
    target.tvPass4 = Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'tvPass4'", TextView.class);
    target.tvPass5 = Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'tvPass5'", TextView.class);
    target.tvPass6 = Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'tvPass6'", TextView.class);
    // The forget link shares onViewClicked with the back row; the switch there uses the view id to
    // pick the branch.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // Debouncing matters here because each forget click clears the digits and sends a network
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogInputPay = Utils.findRequiredViewAsType(source, R.id.dialog_input_pay, "field 'dialogInputPay'", LinearLayout.class);
    target.gvPass = Utils.findRequiredViewAsType(source, R.id.gv_pass, "field 'gvPass'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.dialogTvTitle = null;
    target.dialogTvContent = null;
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.tvForget = null;
    target.dialogInputPay = null;
    target.gvPass = null;

    // Both anonymous listeners capture the activity, so removing them drops the views' references
    // to the target.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
