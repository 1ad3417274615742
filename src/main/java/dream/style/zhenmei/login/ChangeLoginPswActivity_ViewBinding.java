/*
 * Binds the views of ChangeLoginPswActivity's layout to that activity's fields and routes clicks
 * to it, following ButterKnife's Unbinder contract. The constructor looks up each id under the
 * source view, casts it to the field's type and stores it on the target. For four of the views it
 * also attaches a debouncing click listener that forwards to target.onViewClicked. unbind()
 * reverses all of this exactly once, using the stored view references to detach the listeners.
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

public class ChangeLoginPswActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private ChangeLoginPswActivity target;

  /**
   * The raw view kept so unbind() can remove its listener after the target field has already been
   * nulled; the other *View fields serve the same purpose.
   */
  private View llTopBackView;

  private View tvCodeView;

  private View tvLastLoginPswView;

  private View btnMainView;

  public ChangeLoginPswActivity_ViewBinding(ChangeLoginPswActivity target) {
    // Uses the window's decor view as the lookup root, so it only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPswActivity_ViewBinding(final ChangeLoginPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, if the id is missing or the view is not an ImageView.
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    // The same view serves as a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so a double tap reaches
    // onViewClicked once; every listener here passes the clicked view so the target can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tv_top_right is bound only as a field here, with no click listener.
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'etOldPsw'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
    target.etAgainNewPsw = Utils.findRequiredViewAsType(source, R.id.et_again_new_psw, "field 'etAgainNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_last_login_psw, "field 'tvLastLoginPsw' and method 'onViewClicked'");
    target.tvLastLoginPsw = Utils.castView(view, R.id.tv_last_login_psw, "field 'tvLastLoginPsw'", TextView.class);
    tvLastLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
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
    ChangeLoginPswActivity target = this.target;
    // Unbinding twice fails loudly instead of silently doing nothing.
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
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etAgainNewPsw = null;
    target.tvLastLoginPsw = null;
    target.btnMain = null;

    // Listeners are cleared through the stored views because the target's fields were nulled
    // above.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLastLoginPswView.setOnClickListener(null);
    tvLastLoginPswView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
