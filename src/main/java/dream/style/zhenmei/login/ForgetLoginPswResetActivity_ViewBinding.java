/*
 * Binds the views of ForgetLoginPswResetActivity by id from a root view and routes clicks on the
 * back bar, the area code view and the submit button to its onViewClicked. The constructor sets
 * the activity's fields and keeps the three clickable views. unbind nulls those fields, removes
 * the listeners and throws if called again after target was cleared.
 */
package dream.style.zhenmei.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ForgetLoginPswResetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which lets a second unbind be detected.
   */
  private ForgetLoginPswResetActivity target;

  private View llTopBackView;

  /**
   * Kept because tv_code is clickable in this screen; unbind needs it to remove that listener.
   */
  private View tvCodeView;

  private View btnMainView;

  /**
   * Looks ids up from the decor view, covering the full activity layout.
   */
  public ForgetLoginPswResetActivity_ViewBinding(ForgetLoginPswResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetLoginPswResetActivity_ViewBinding(final ForgetLoginPswResetActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the quoted field
    // description.
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Routed through onViewClicked even though that method's tv_code case does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
    target.etAgainNewPsw = Utils.findRequiredViewAsType(source, R.id.et_again_new_psw, "field 'etAgainNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    // Repeated taps in quick succession are collapsed before reaching onViewClicked, which starts
    // one reset request per call that gets past its checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetLoginPswResetActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.llTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.tvCode = null;
    target.tvPhone = null;
    target.etNewPsw = null;
    target.etAgainNewPsw = null;
    target.btnMain = null;

    // Clearing listeners drops the anonymous listeners' hold on the activity.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
