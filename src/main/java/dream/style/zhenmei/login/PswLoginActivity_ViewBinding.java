/*
 * Connects PswLoginActivity's annotated fields to views found under a root view and routes clicks
 * from eight views to its onViewClicked. The constructor looks up each view by id and checks it
 * against the field's type. It keeps every clickable view in a field so that unbind can later
 * clear its listener. unbind then nulls the activity's fields and throws if it is called a second
 * time.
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

public class PswLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private PswLoginActivity target;

  /**
   * Each of these fields holds one clickable view, kept only so unbind can remove its listener.
   */
  private View view2131232484;

  private View view2131231496;

  private View view2131232311;

  private View view2131232160;

  private View view2131230901;

  private View view2131232035;

  private View view2131232474;

  private View view2131232494;

  public PswLoginActivity_ViewBinding(PswLoginActivity target) {
    // The one-argument form uses the window's decor view as root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PswLoginActivity_ViewBinding(final PswLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is not found under source. castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view2131231496 = view;
    // DebouncingOnClickListener ignores further clicks on any view bound this way until the
    // current click has been handled on the main thread. It then forwards to onViewClicked, where
    // the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click route use findRequiredViewAsType, which does the lookup and the type
    // check in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    view2131232311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131232160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_area_code, "field 'tv_areaCode'", TextView.class);
    view2131232035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "field 'tvWeChat' and method 'onViewClicked'");
    target.tvWeChat = Utils.castView(view, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    view2131232484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_user_rule and tv_yinsi_rule have no field; they are looked up only to attach the click
    // route.
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onViewClicked'");
    view2131232474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_rule, "method 'onViewClicked'");
    view2131232494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PswLoginActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etPhone = null;
    target.etPsw = null;
    target.tvPasswordLogin = null;
    target.tvForgetPassword = null;
    target.btnMain = null;
    target.tvUserAgreement = null;
    target.ivTopRight = null;
    target.tv_areaCode = null;
    target.tvWeChat = null;

    // Listeners are removed from the kept views because those views still hold anonymous listeners
    // that reference target.
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
    view2131232311.setOnClickListener(null);
    view2131232311 = null;
    view2131232160.setOnClickListener(null);
    view2131232160 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131232035.setOnClickListener(null);
    view2131232035 = null;
    view2131232484.setOnClickListener(null);
    view2131232484 = null;
    view2131232474.setOnClickListener(null);
    view2131232474 = null;
    view2131232494.setOnClickListener(null);
    view2131232494 = null;
  }
}
