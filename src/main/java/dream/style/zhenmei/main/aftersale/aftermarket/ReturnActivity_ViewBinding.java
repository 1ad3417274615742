/*
 * Wires a ReturnActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. Taps on four views all go to the activity's single
 * onViewClick, which receives the tapped view. Those four clickable views are also kept here so
 * unbind can detach their listeners. Construction must follow setting the activity's content view,
 * because a lookup of an absent id fails. unbind nulls the activity's view fields and may be
 * called only once.
 */
package dream.style.zhenmei.main.aftersale.aftermarket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.AmountView;

public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is set in the constructor
   * and nulled in unbind.
   */
  private View view2131231496;

  private View view2131231258;

  private View view2131231757;

  private View view2131231097;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found.
   */
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    // The description string is placed in the exception raised when ll_top_back is missing, naming
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClick'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view2131231496 = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, so one quick double tap calls onViewClick once.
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
    // The cast checks against the project's AmountView type, so a layout holding another view
    // class under num_change fails here.
    target.num_change = Utils.findRequiredViewAsType(source, R.id.num_change, "field 'num_change'", AmountView.class);
    target.tv_number_title = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tv_number_title'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_change_number = Utils.findRequiredViewAsType(source, R.id.tv_change_number, "field 'tv_change_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btn_main' and method 'onViewClick'");
    target.btn_main = Utils.castView(view, R.id.btn_main, "field 'btn_main'", TextView.class);
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_reason_layout, "field 'return_reason_layout' and method 'onViewClick'");
    target.return_reason_layout = Utils.castView(view, R.id.return_reason_layout, "field 'return_reason_layout'", RelativeLayout.class);
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.input_memo_layout = Utils.findRequiredViewAsType(source, R.id.input_memo_layout, "field 'input_memo_layout'", LinearLayout.class);
    target.tv_inpute_title = Utils.findRequiredViewAsType(source, R.id.tv_inpute_title, "field 'tv_inpute_title'", TextView.class);
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.et_express_code = Utils.findRequiredViewAsType(source, R.id.et_express_code, "field 'et_express_code'", EditText.class);
    target.return_number_layout = Utils.findRequiredViewAsType(source, R.id.return_number_layout, "field 'return_number_layout'", RelativeLayout.class);
    // express_layout gets a click handler but no activity field; view2131231097 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.express_layout, "method 'onViewClick'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnActivity target = this.target;
    // A second unbind call finds target already null and throws, because the field is cleared just
    // below before anything else is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.image = null;
    target.name = null;
    target.number = null;
    target.price = null;
    target.num_change = null;
    target.tv_number_title = null;
    target.tv_reason = null;
    target.et_reason = null;
    target.tv_change_number = null;
    target.btn_main = null;
    target.return_reason_layout = null;
    target.input_memo_layout = null;
    target.tv_inpute_title = null;
    target.tv_express_name = null;
    target.et_express_code = null;
    target.return_number_layout = null;

    // Removing each listener drops an anonymous handler that holds the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
