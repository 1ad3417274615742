/*
 * Binds SelectAftermarketTypeActivity's views into its fields and routes taps on the back view and
 * both option layouts to onViewClick, which switches on the tapped view's id. Of the clickable
 * views, only the back view is stored on the activity; the option layouts are reached only through
 * the fields kept here. unbind nulls the fields and detaches the three listeners, and a second
 * call throws.
 */
package dream.style.zhenmei.main.aftersale.aftermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class SelectAftermarketTypeActivity_ViewBinding implements Unbinder {
  private SelectAftermarketTypeActivity target;

  /**
   * Each holds a clickable view so that unbind can remove the listener attached in the
   * constructor.
   */
  private View view2131231496;

  private View view2131231766;

  private View view2131231762;

  /**
   * Searches the whole window from its decor view, so this form works once the content view has
   * been set.
   */
  public SelectAftermarketTypeActivity_ViewBinding(SelectAftermarketTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAftermarketTypeActivity_ViewBinding(final SelectAftermarketTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if ll_top_back is missing; castView throws if the view found
    // there is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view2131231496 = view;
    // Debouncing drops a second tap that arrives before the first has been dispatched, so one
    // double tap cannot start ReturnActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    // The option layouts have no field on the activity; this click handler is their only binding.
    view = Utils.findRequiredView(source, R.id.return_good_layout, "method 'onViewClick'");
    view2131231766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_money_layout, "method 'onViewClick'");
    view2131231762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAftermarketTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.image = null;
    target.name = null;
    target.number = null;
    target.price = null;
    target.tv_order_sn = null;
    target.tv_create_time = null;
    target.tv_pay_type = null;
    target.tv_order_type = null;

    view2131231496.setOnClickListener(null);
    view2131231496 = null;
    view2131231766.setOnClickListener(null);
    view2131231766 = null;
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
  }
}
