/*
 * Binds the views of the edit-common-person screen into fields of EditCommonPersonActivity, and
 * sends clicks from five views to the activity's single onViewClicked handler: the back row, the
 * type chooser, the zm and fm layouts and the main button. The two-argument constructor does every
 * lookup against one root view. unbind reverses this by nulling each field and detaching each
 * listener, and it may run only once per binding.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class EditCommonPersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the binding as cleared.
   */
  private EditCommonPersonActivity target;

  /**
   * The five views that received click listeners are kept here, so unbind can detach their
   * listeners after the target's own fields have been nulled.
   */
  private View llTopBackClick;
  private View tvChooseTypeClick;
  private View zmLayoutClick;
  private View fmLayoutClick;
  private View btnMainClick;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public EditCommonPersonActivity_ViewBinding(EditCommonPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCommonPersonActivity_ViewBinding(final EditCommonPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description if the id is absent, so the
    // layout must contain every id bound here. The found view is then cast to the field's declared
    // type.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackClick = view;
    // Each listener passes on the clicked view itself, so onViewClicked can tell the five sources
    // apart by id. The debouncing base ignores further clicks until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.vStitch = Utils.findRequiredViewAsType(source, R.id.v_stitch, "field 'vStitch'", Switch.class);
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onViewClicked'");
    target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    tvChooseTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zm_layout, "field 'zmLayout' and method 'onViewClicked'");
    target.zmLayout = Utils.castView(view, R.id.zm_layout, "field 'zmLayout'", LinearLayout.class);
    zmLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_layout, "field 'fmLayout' and method 'onViewClicked'");
    target.fmLayout = Utils.castView(view, R.id.fm_layout, "field 'fmLayout'", LinearLayout.class);
    fmLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    target.tvShowTip = Utils.findRequiredViewAsType(source, R.id.tv_show_tip, "field 'tvShowTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_zm = Utils.findRequiredViewAsType(source, R.id.iv_zm, "field 'iv_zm'", ImageView.class);
    target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditCommonPersonActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views after unbinding.
    target.llTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etUserName = null;
    target.etUserId = null;
    target.vStitch = null;
    target.tvTopBack = null;
    target.ivTopRight = null;
    target.tvChooseType = null;
    target.titleLayout = null;
    target.zmLayout = null;
    target.fmLayout = null;
    target.cameraLayout = null;
    target.tvShowTip = null;
    target.btnMain = null;
    target.iv_zm = null;
    target.iv_fm = null;

    // Listeners are removed through the saved views, because the target's fields for these same
    // views were just cleared.
    llTopBackClick.setOnClickListener(null);
    llTopBackClick = null;
    tvChooseTypeClick.setOnClickListener(null);
    tvChooseTypeClick = null;
    zmLayoutClick.setOnClickListener(null);
    zmLayoutClick = null;
    fmLayoutClick.setOnClickListener(null);
    fmLayoutClick = null;
    btnMainClick.setOnClickListener(null);
    btnMainClick = null;
  }
}
