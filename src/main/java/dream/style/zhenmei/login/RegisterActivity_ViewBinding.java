/*
 * Connects RegisterActivity to its layout. It fills seven annotated fields from the source view
 * and attaches debouncing click listeners, which forward to onViewClicked, on seven views. Each
 * clicked view is kept in a field so unbind can detach it. Only tv_invite_area_code is both a
 * field and a click target; the other six targets are looked up just for their listeners. unbind
 * may run once: it clears the fields, detaches every listener and drops the kept views.
 */
package dream.style.zhenmei.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  private View view7f0805c4;

  private View view7f080308;

  private View view7f0800b5;

  private View view7f0805a7;

  private View view7f080523;

  private View view7f0806da;

  private View view7f0806ee;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Roots every lookup at the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the text names the field and the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_invite_area_code, "field 'tv_invite_area_code' and method 'onViewClicked'");
    target.tv_invite_area_code = Utils.castView(view, R.id.tv_invite_area_code, "field 'tv_invite_area_code'", TextView.class);
    view7f0805c4 = view;
    // Forwards the click to onViewClicked, which dispatches on the view id; rapid repeat clicks
    // are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_invite_phone = Utils.findRequiredViewAsType(source, R.id.et_invite_phone, "field 'et_invite_phone'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_psw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1, "field 'et_psw1'", EditText.class);
    target.invite_layout = Utils.findRequiredViewAsType(source, R.id.invite_layout, "field 'invite_layout'", LinearLayout.class);
    target.invite_switch = Utils.findRequiredViewAsType(source, R.id.invite_switch, "field 'invite_switch'", Switch.class);
    // switch_layout is assigned only here, because the activity's initView does not look it up,
    // and getRegisterConfig relies on it.
    target.switch_layout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switch_layout'", LinearLayout.class);
    // Found only to attach its listener; the activity assigns tvTopBack itself in initView.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The main button, tv_get_code, tv_area_code and both rule links below follow the same
    // pattern: only a listener is attached, and no field is set.
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClicked'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    view7f0805a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "method 'onViewClicked'");
    view7f080523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    RegisterActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are cleared; view fields that the activity set in initView are
    // left untouched.
    target.tv_invite_area_code = null;
    target.et_invite_phone = null;
    target.et_psw = null;
    target.et_psw1 = null;
    target.invite_layout = null;
    target.invite_switch = null;
    target.switch_layout = null;

    // Detaching each listener drops its captured reference to the activity, and then the kept view
    // is released.
    view7f0805c4.setOnClickListener(null);
    view7f0805c4 = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0805a7.setOnClickListener(null);
    view7f0805a7 = null;
    view7f080523.setOnClickListener(null);
    view7f080523 = null;
    view7f0806da.setOnClickListener(null);
    view7f0806da = null;
    view7f0806ee.setOnClickListener(null);
    view7f0806ee = null;
  }
}
