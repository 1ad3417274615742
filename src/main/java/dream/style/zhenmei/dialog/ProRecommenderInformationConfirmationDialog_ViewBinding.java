/*
 * Binds the dialog's text, image and layout views to its fields from a source view, and routes
 * clicks on both buttons to the dialog's onViewClicked. The constructor looks up each view by id
 * through Butter Knife's Utils, which throws if a required view is missing or has the wrong type.
 * It also keeps the two clickable views so that unbind() can detach their listeners. unbind() may
 * run once: a second call finds target null and throws IllegalStateException.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ProRecommenderInformationConfirmationDialog_ViewBinding implements Unbinder {
  private ProRecommenderInformationConfirmationDialog target;

  /**
   * Same view as target.tvBtnLeft, kept here so unbind() can remove its click listener after the
   * dialog's field is nulled.
   */
  private View view7f0901e7;

  /**
   * Same view as target.tvBtnRight, kept for the same listener cleanup in unbind().
   */
  private View view7f0901fd;

  public ProRecommenderInformationConfirmationDialog_ViewBinding(
      ProRecommenderInformationConfirmationDialog target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft' and method 'onViewClicked'");
    target.tvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    view7f0901e7 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight' and method 'onViewClicked'");
    target.tvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
    view7f0901fd = view;
    // Both buttons call the same onViewClicked, so the dialog must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_info_content, "field 'llInfoContent'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProRecommenderInformationConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
    target.llInfoContent = null;
    target.ivIcon = null;

    // The anonymous listeners capture target, so clearing them releases the dialog from the button
    // views.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
