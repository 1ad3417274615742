/*
 * Binds ReturnOrderDetailActivity's view fields to views in a layout and releases them again. The
 * constructor looks up each id under a root view and stores the typed view in the matching field.
 * unbind clears the same fields and the stored target. The views must already exist when the
 * binding is built, since every lookup requires its view, and unbind may run only once per
 * binding.
 */
package dream.style.zhenmei.main.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
   */
  private ReturnOrderDetailActivity target;

  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name is used only in that error message.
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_return_home = Utils.findRequiredViewAsType(source, R.id.tv_return_home, "field 'tv_return_home'", TextView.class);
    target.tv_return_sn = Utils.findRequiredViewAsType(source, R.id.tv_return_sn, "field 'tv_return_sn'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_addtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tv_addtime'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
    target.tv_check_logisics = Utils.findRequiredViewAsType(source, R.id.tv_check_logisics, "field 'tv_check_logisics'", TextView.class);
    target.tv_pv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tv_pv'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_return_number = Utils.findRequiredViewAsType(source, R.id.tv_return_number, "field 'tv_return_number'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tv_logistics_code = Utils.findRequiredViewAsType(source, R.id.tv_logistics_code, "field 'tv_logistics_code'", TextView.class);
    target.tv_return_way = Utils.findRequiredViewAsType(source, R.id.tv_return_way, "field 'tv_return_way'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderDetailActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so later calls hit the check above.
    this.target = null;

    // Nulling these drops the activity's references to its views. After unbind, no activity code
    // may use these fields.
    target.tv_service_type = null;
    target.tv_apply_reason = null;
    target.tv_state = null;
    target.image = null;
    target.product_name = null;
    target.price = null;
    target.tv_cancel = null;
    target.tv_edit = null;
    target.tv_return_home = null;
    target.tv_return_sn = null;
    target.tv_refuse = null;
    target.tv_addtime = null;
    target.title2 = null;
    target.back_layout = null;
    target.tv_input = null;
    target.tv_check_logisics = null;
    target.tv_pv = null;
    target.tv_number = null;
    target.tv_return_number = null;
    target.tv_sku = null;
    target.tv_logistics_code = null;
    target.tv_return_way = null;
  }
}
