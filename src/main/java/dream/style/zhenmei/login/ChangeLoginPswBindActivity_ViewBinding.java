/*
 * Binds the views of ChangeLoginPswBindActivity's layout to that activity's annotated fields and
 * forwards clicks to its onViewClicked switch. The constructor resolves each id under the source
 * view and casts it to the field's type. Five views, including tv_top_right, get a debouncing
 * listener, matching the ids in the activity's @OnClick list. unbind() may run once: it nulls the
 * target's fields, then detaches each listener through the view references kept here.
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

public class ChangeLoginPswBindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  private ChangeLoginPswBindActivity target;

  private View llTopBackView;

  /**
   * Kept because tv_top_right is clickable in this activity; without it unbind() could not remove
   * that listener once target.tvTopRight is null.
   */
  private View tvTopRightView;

  private View tvCodeView;

  private View tvLastLoginPswView;

  private View btnMainView;

  public ChangeLoginPswBindActivity_ViewBinding(ChangeLoginPswBindActivity target) {
    // Resolves views from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPswBindActivity_ViewBinding(final ChangeLoginPswBindActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout.
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener suppresses rapid repeat taps; it passes the clicked view so
    // onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Unlike the plain field lookups, this view is also a click source, so the found view is kept
    // in tvTopRightView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // These four views are fields only; the activity reads their text but they have no click
    // handler.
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
    ChangeLoginPswBindActivity target = this.target;
    // A second unbind() throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared.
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

    // Listener removal has to go through the stored views because the target's fields were nulled
    // above; each reference is dropped after its listener is removed.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvLastLoginPswView.setOnClickListener(null);
    tvLastLoginPswView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
