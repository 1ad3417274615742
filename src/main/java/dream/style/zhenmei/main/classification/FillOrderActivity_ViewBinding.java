/*
 * Fills FillOrderActivity's view fields from a root view in the constructor and sets each of them
 * back to null in unbind. Every lookup goes through Utils.findRequiredViewAsType, which finds the
 * view by id and casts it to the given class. It throws when the id is absent or the class
 * differs, and the quoted field name only feeds that error message. The one-argument constructor
 * passes the window's decor view, so the activity's content must already be set when it runs.
 */
package dream.style.zhenmei.main.classification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class FillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; once it is null, the binding counts as spent.
   */
  private FillOrderActivity target;

  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view containing every id below, such as an inflated layout root, not only
   * the decor view.
   */
  public FillOrderActivity_ViewBinding(FillOrderActivity target, View source) {
    this.target = target;

    // The lookups run in the order written, so the first missing id stops the constructor and
    // leaves the later fields unset.
    target.discount_layout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discount_layout'", LinearLayout.class);
    target.fare_layout = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'fare_layout'", RelativeLayout.class);
    target.gift_layout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
    target.gift_paytype_layout = Utils.findRequiredViewAsType(source, R.id.gift_paytype_layout, "field 'gift_paytype_layout'", RelativeLayout.class);
    target.tv_gift_money = Utils.findRequiredViewAsType(source, R.id.tv_gift_money, "field 'tv_gift_money'", TextView.class);
    target.identity_layout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identity_layout'", LinearLayout.class);
    target.tv_add_identity = Utils.findRequiredViewAsType(source, R.id.tv_add_identity, "field 'tv_add_identity'", TextView.class);
    target.rl_identity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rl_identity'", RelativeLayout.class);
    // Each field name must exist on the activity and each id in R.id, so renaming one side without
    // the other stops the build.
    target.tv_contant_defalust = Utils.findRequiredViewAsType(source, R.id.tv_contant_defalust, "field 'tv_contant_defalust'", TextView.class);
    target.tv_identity_name = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'tv_identity_name'", TextView.class);
    target.tv_identity_code = Utils.findRequiredViewAsType(source, R.id.tv_identity_code, "field 'tv_identity_code'", TextView.class);
    target.start_group_layout = Utils.findRequiredViewAsType(source, R.id.start_group_layout, "field 'start_group_layout'", LinearLayout.class);
    target.join_group_layout = Utils.findRequiredViewAsType(source, R.id.join_group_layout, "field 'join_group_layout'", LinearLayout.class);
    target.tv_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tv_purchase_price'", TextView.class);
    target.purchase_price_layout = Utils.findRequiredViewAsType(source, R.id.purchase_price_layout, "field 'purchase_price_layout'", RelativeLayout.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", RelativeLayout.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.full_discount_price_layout = Utils.findRequiredViewAsType(source, R.id.full_discount_price_layout, "field 'full_discount_price_layout'", RelativeLayout.class);
    target.tv_full_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_full_discount_price, "field 'tv_full_discount_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.p_currency_title = Utils.findRequiredViewAsType(source, R.id.p_currency_title, "field 'p_currency_title'", TextView.class);
    target.deduction_layout = Utils.findRequiredViewAsType(source, R.id.deduction_layout, "field 'deduction_layout'", LinearLayout.class);
    // The message box is bound as an EditText, so the layout's view with this id must be one too,
    // or the lookup throws.
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_pv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tv_pv'", TextView.class);
    target.tv_discount_price_layout = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_layout, "field 'tv_discount_price_layout'", RelativeLayout.class);
    target.pv_layout = Utils.findRequiredViewAsType(source, R.id.pv_layout, "field 'pv_layout'", RelativeLayout.class);
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    target.tv_user_conpon = Utils.findRequiredViewAsType(source, R.id.tv_user_conpon, "field 'tv_user_conpon'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the nulling below still reach the activity after the
    // field is cleared.
    FillOrderActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the activity stops holding the views
    // after unbind; a field added above needs a matching line below.
    target.discount_layout = null;
    target.fare_layout = null;
    target.gift_layout = null;
    target.gift_paytype_layout = null;
    target.tv_gift_money = null;
    target.identity_layout = null;
    target.tv_add_identity = null;
    target.rl_identity = null;
    target.tv_contant_defalust = null;
    target.tv_identity_name = null;
    target.tv_identity_code = null;
    target.start_group_layout = null;
    target.join_group_layout = null;
    target.tv_purchase_price = null;
    target.purchase_price_layout = null;
    target.coupon_layout = null;
    target.tv_coupon_title = null;
    target.full_discount_price_layout = null;
    target.tv_full_discount_price = null;
    target.tv_discount_price = null;
    target.p_currency_title = null;
    target.deduction_layout = null;
    target.et_message = null;
    target.tv_pv = null;
    target.tv_discount_price_layout = null;
    target.pv_layout = null;
    target.iv_agree = null;
    target.tv_user_conpon = null;
  }
}
