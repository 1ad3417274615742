/*
 * Connects a CommodityAttrsDialog to the views in its layout and routes six of them to the
 * dialog's onViewClicked method. The constructor looks up each required view by id and stores it
 * in the dialog's package-visible fields. For each clickable view it also keeps the plain View, so
 * unbind can remove the listener later. unbind must be called at most once: it nulls every field
 * it set and detaches all six listeners, and a second call throws.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.AmountView;

public class CommodityAttrsDialog_ViewBinding implements Unbinder {
  private CommodityAttrsDialog target;

  /**
   * These references exist only for unbind, which needs them to clear the listeners after the
   * dialog's own fields have been set to null.
   */
  private View btnLeftView;
  private View btnRightView;
  private View ivIconView;
  private View joinGroupView;
  private View startGroupView;
  private View btnGroupBuyView;

  @UiThread
  public CommodityAttrsDialog_ViewBinding(CommodityAttrsDialog target, View source) {
    // Each lookup throws if its id is missing from source or the view has the wrong type, and the
    // message names the field. So a layout that drops any of these ids fails here, at bind time.
    this.target = target;

    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both bindings.
    View view1 = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view1, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view1;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one. A quick double tap on any of the six views therefore reaches
    // onViewClicked once, and all six share that one method.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view2, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_Bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view3 = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view3, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // numChange is an AmountView from the app's util package, so the view in the layout must be
    // that class or the type check fails.
    target.numChange = Utils.findRequiredViewAsType(source, R.id.num_change, "field 'numChange'", AmountView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    View view4 = Utils.findRequiredView(source, R.id.btn_group_buy, "field 'btn_group_buy' and method 'onViewClicked'");
    target.btn_group_buy = Utils.castView(view4, R.id.btn_group_buy, "field 'btn_group_buy'", TextView.class);
    btnGroupBuyView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.tv_start_group, "field 'tv_start_group' and method 'onViewClicked'");
    target.tv_start_group = Utils.castView(view5, R.id.tv_start_group, "field 'tv_start_group'", TextView.class);
    startGroupView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.tv_join_group, "field 'tv_join_group' and method 'onViewClicked'");
    target.tv_join_group = Utils.castView(view6, R.id.tv_join_group, "field 'tv_join_group'", TextView.class);
    joinGroupView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_dimess_dialog, tv_minimum_purchasing, tv_pv and tv_order_num get no listener here, so any
    // click handling for them has to come from the dialog itself.
    target.iv_dimess_dialog = Utils.findRequiredViewAsType(source, R.id.iv_dimess_dialog, "field 'iv_dimess_dialog'", ImageView.class);
    target.tv_minimum_purchasing = Utils.findRequiredViewAsType(source, R.id.tv_minimum_purchasing, "field 'tv_minimum_purchasing'", TextView.class);
    target.tv_pv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tv_pv'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAttrsDialog target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.layoutBottom = null;
    target.tvPrice = null;
    target.rv = null;
    target.ivIcon = null;
    target.tvWeight = null;
    target.numChange = null;
    target.group_layout = null;
    target.btn_group_buy = null;
    target.tv_start_group = null;
    target.tv_join_group = null;
    target.iv_dimess_dialog = null;
    target.tv_minimum_purchasing = null;
    target.tv_pv = null;
    target.tv_order_num = null;

    // The listeners are detached through the kept views because the dialog's fields were nulled
    // above. Without this step the views would keep their listeners, and those listeners still
    // reference the dialog.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    btnGroupBuyView.setOnClickListener(null);
    btnGroupBuyView = null;
    startGroupView.setOnClickListener(null);
    startGroupView = null;
    joinGroupView.setOnClickListener(null);
    joinGroupView = null;
  }
}
