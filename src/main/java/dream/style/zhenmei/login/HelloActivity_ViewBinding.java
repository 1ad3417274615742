/*
 * Binds HelloActivity's views and click handling. The constructor looks up each required view in
 * the given root, assigns the four fields HelloActivity declares with @BindView, and attaches a
 * debouncing listener to six views that forwards every click to onViewClicked. Each clickable view
 * is also kept in a field here so that unbind can detach its listener later. unbind clears the
 * activity's fields and all listeners and may run only once.
 */
package dream.style.zhenmei.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class HelloActivity_ViewBinding implements Unbinder {
  private HelloActivity target;

  private View viewWechatLogin;

  private View viewMobileRegistration;

  private View viewExistingAccountLogin;

  private View viewFrClose;

  private View viewUserRule;

  private View viewYinsiRule;

  public HelloActivity_ViewBinding(HelloActivity target) {
    // Uses the window's decor view as the root, so the layout must already be attached to the
    // window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelloActivity_ViewBinding(final HelloActivity target, View source) {
    this.target = target;

    View view;
    target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    // The lookup fails with the quoted description if the id is missing, and castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onViewClicked'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_number_registration, "field 'tvMobileNumberRegistration' and method 'onViewClicked'");
    target.tvMobileNumberRegistration = Utils.castView(view, R.id.tv_mobile_number_registration, "field 'tvMobileNumberRegistration'", TextView.class);
    viewMobileRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_existing_account_login, "field 'tvExistingAccountLogin' and method 'onViewClicked'");
    target.tvExistingAccountLogin = Utils.castView(view, R.id.tv_existing_account_login, "field 'tvExistingAccountLogin'", TextView.class);
    viewExistingAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // fr_close, tv_user_rule and tv_yinsi_rule have no field in the activity, so they get only a
    // click listener.
    view = Utils.findRequiredView(source, R.id.fr_close, "method 'onViewClicked'");
    viewFrClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onViewClicked'");
    viewUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_rule, "method 'onViewClicked'");
    viewYinsiRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelloActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatLogin = null;
    target.llWechatLogin = null;
    target.tvMobileNumberRegistration = null;
    target.tvExistingAccountLogin = null;

    // Removing the listeners means the views no longer hold the inner listener objects that
    // reference the activity.
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewMobileRegistration.setOnClickListener(null);
    viewMobileRegistration = null;
    viewExistingAccountLogin.setOnClickListener(null);
    viewExistingAccountLogin = null;
    viewFrClose.setOnClickListener(null);
    viewFrClose = null;
    viewUserRule.setOnClickListener(null);
    viewUserRule = null;
    viewYinsiRule.setOnClickListener(null);
    viewYinsiRule = null;
  }
}
