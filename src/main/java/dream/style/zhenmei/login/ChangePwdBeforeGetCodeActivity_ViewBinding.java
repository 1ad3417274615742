/*
 * Binds the views of ChangePwdBeforeGetCodeActivity by id from a root view and wires three of them
 * (the back bar, the get-code view and the submit button) to the activity's onViewClicked. The
 * constructor fills the activity's fields and keeps its own references to the clickable views.
 * unbind reverses both and works once: a second call finds target already null and throws.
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

public class ChangePwdBeforeGetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as already released.
   */
  private ChangePwdBeforeGetCodeActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View llTopBackView;

  private View tvGetCodeView;

  private View btnMainView;

  /**
   * Uses the window's decor view as root, so ids are looked up across the whole activity layout.
   */
  public ChangePwdBeforeGetCodeActivity_ViewBinding(ChangePwdBeforeGetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted field description if the id is missing or of the
   * wrong type, so a layout lacking one of these views stops binding at that point.
   */
  public ChangePwdBeforeGetCodeActivity_ViewBinding(final ChangePwdBeforeGetCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener collapses rapid repeated taps before forwarding the view to
    // onViewClicked, which switches on its id; this matters because each forwarded submit tap
    // starts a network request.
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
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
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
    ChangePwdBeforeGetCodeActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields of an activity that may
    // already be rebound.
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
    target.etCode = null;
    target.tvGetCode = null;
    target.btnMain = null;

    // Listeners are removed so these views no longer reach the activity through the anonymous
    // listener classes.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
