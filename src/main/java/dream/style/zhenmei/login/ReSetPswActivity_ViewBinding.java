/*
 * Connects ReSetPswActivity to its layout. Each annotated field is filled from the source view.
 * The back row and the main button forward their clicks to onViewClicked through debouncing
 * listeners. unbind reverses this by clearing fields and listeners, and it may run only once per
 * instance.
 */
package dream.style.zhenmei.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ReSetPswActivity_ViewBinding implements Unbinder {
  private ReSetPswActivity target;

  private View view7f080308;

  private View view7f0800b5;

  public ReSetPswActivity_ViewBinding(ReSetPswActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPswActivity_ViewBinding(final ReSetPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // the method for that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    // Both clickable views are kept in fields so that unbind can remove their listeners later.
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1, "field 'etPsw1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPswActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etPsw = null;
    target.etPsw1 = null;
    target.btnMain = null;

    // Removing the listeners drops their captured reference to the activity, and then the kept
    // views are released.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
  }
}
