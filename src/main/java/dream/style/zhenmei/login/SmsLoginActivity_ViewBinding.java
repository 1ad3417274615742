/*
 * Connects SmsLoginActivity's annotated fields and its single onViewClicked handler to the views
 * found under a root view, and disconnects them in unbind. Fourteen fields are assigned, and eight
 * views get a debouncing listener that forwards to onViewClicked. Two of those eight, the user and
 * privacy rule links, have no field and are held only so their listeners can be removed. unbind
 * must run at most once: it nulls the fields, detaches all eight listeners and drops the target.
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

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  /**
   * Each of the eight View fields keeps one clickable view so unbind can clear its listener.
   */
  private View view7f080308;

  private View view7f0805a7;

  private View view7f080637;

  private View view7f0800b5;

  private View view7f080523;

  private View view7f0806e4;

  private View view7f0806da;

  private View view7f0806ee;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Searching the decor view means the activity's content has to be in place first; any missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: a lookup whose description names both the field and the
    // method, then a cast check against the field's type.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f0805a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    view7f080637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvForgetPassword is bound but gets no listener from this binding.
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_area_code, "field 'tv_areaCode'", TextView.class);
    view7f080523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "field 'tvWeChat' and method 'onViewClicked'");
    target.tvWeChat = Utils.castView(view, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    view7f0806e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_user_rule and tv_yinsi_rule have no field, but a missing one still throws, because
    // onViewClicked requires it.
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onViewClicked'");
    view7f0806da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_rule, "method 'onViewClicked'");
    view7f0806ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    // Calling unbind twice throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvPasswordLogin = null;
    target.tvForgetPassword = null;
    target.btnMain = null;
    target.tvUserAgreement = null;
    target.ivTopRight = null;
    target.tv_areaCode = null;
    target.tvWeChat = null;

    // Clearing the listeners breaks the link from each view back to target, which every anonymous
    // listener holds.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0805a7.setOnClickListener(null);
    view7f0805a7 = null;
    view7f080637.setOnClickListener(null);
    view7f080637 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f080523.setOnClickListener(null);
    view7f080523 = null;
    view7f0806e4.setOnClickListener(null);
    view7f0806e4 = null;
    view7f0806da.setOnClickListener(null);
    view7f0806da = null;
    view7f0806ee.setOnClickListener(null);
    view7f0806ee = null;
  }
}
