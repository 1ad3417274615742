/*
 * Wires the address-editing screen. The constructor looks up each view by id in the source view,
 * casts it to the field's type and stores it in the activity. Clickable views get a debouncing
 * listener that forwards to the activity's single onViewClicked handler. Each clickable view is
 * also kept in a field of its own so unbind can later remove its listener. unbind may run only
 * once: it nulls the activity's fields first, then detaches and forgets the listener views.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;

import dream.style.zhenmei.R;

/** Binds the activity's annotated views and click methods; unbind clears the fields and removes the listeners. */
public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks this binding as spent.
   */
  private EditAddressActivity target;

  /**
   * Each of these holds a clicked view so unbind can detach its listener; viewAreaCodeLayout is
   * the only one with no matching activity field.
   */
  private View viewLlTopBack;
  private View viewTvTopRight;
  private View viewEtUserRegion;
  private View viewBtnMain;
  private View viewTvOk;
  private View viewTvAreaCode;
  private View viewPhoneCodeLayout;
  private View viewAreaCodeLayout;

  /**
   * Uses the activity window's decor view as the search root, so it finds the views only once the
   * activity's layout is in the window.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewLlTopBack = view;
    // The debouncing listener drops a click that follows too quickly on an earlier one. Every
    // clickable view calls the same onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found, cast and stored in one step, with no listener and no field
    // kept here.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_user_region, "field 'etUserRegion' and method 'onViewClicked'");
    // Despite its name this field is cast to AppCompatTextView, not EditText, and it takes clicks.
    target.etUserRegion = Utils.castView(view, R.id.et_user_region, "field 'etUserRegion'", AppCompatTextView.class);
    viewEtUserRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    viewBtnMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llTagAdd = Utils.findRequiredViewAsType(source, R.id.ll_tag_add, "field 'llTagAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.vStitch = Utils.findRequiredViewAsType(source, R.id.v_stitch, "field 'vStitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_area_code' and method 'onViewClicked'");
    target.tv_area_code = Utils.castView(view, R.id.tv_area_code, "field 'tv_area_code'", TextView.class);
    viewTvAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_areacode gets no click listener; taps on the area code go through tv_area_code and
    // area_code_layout.
    target.et_areacode = Utils.findRequiredViewAsType(source, R.id.et_areacode, "field 'et_areacode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.phone_code_layout, "field 'phone_code_layout' and method 'onViewClicked'");
    target.phone_code_layout = Utils.castView(view, R.id.phone_code_layout, "field 'phone_code_layout'", LinearLayout.class);
    viewPhoneCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // area_code_layout is looked up only to attach a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.area_code_layout, "method 'onViewClicked'");
    viewAreaCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent even if a later step throws.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.etUserAddress = null;
    target.etUserRegion = null;
    target.etUserPhone = null;
    target.etUserName = null;
    target.btnMain = null;
    target.labels = null;
    target.etInput = null;
    target.llTagAdd = null;
    target.tvOk = null;
    target.commonTop = null;
    target.vStitch = null;
    target.tv_area_code = null;
    target.et_areacode = null;
    target.phone_code_layout = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity; the field is then nulled too.
    viewLlTopBack.setOnClickListener(null);
    viewLlTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewEtUserRegion.setOnClickListener(null);
    viewEtUserRegion = null;
    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewPhoneCodeLayout.setOnClickListener(null);
    viewPhoneCodeLayout = null;
    viewAreaCodeLayout.setOnClickListener(null);
    viewAreaCodeLayout = null;
  }
}
