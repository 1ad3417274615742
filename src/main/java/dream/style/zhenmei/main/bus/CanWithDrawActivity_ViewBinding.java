/*
 * Connects CanWithDrawActivity's annotated view fields to views found under a source view, and
 * sends clicks on the back row to onViewClick. The one-argument constructor searches the
 * activity's whole window through its decor view. unbind clears those fields and detaches the
 * listener; it can run only once, because a second call throws IllegalStateException.
 */
package dream.style.zhenmei.main.bus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class CanWithDrawActivity_ViewBinding implements Unbinder {
  private CanWithDrawActivity target;

  /**
   * Kept so that unbind can still reach the back row to remove its listener after the target's
   * fields are cleared.
   */
  private View llTopBackView;

  @UiThread
  public CanWithDrawActivity_ViewBinding(CanWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanWithDrawActivity_ViewBinding(final CanWithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.llCommonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'llCommonTop'", LinearLayout.class);
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClick'");
    target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    llTopBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls onViewClick
    // and finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the null check above instead of touching
    // the activity again.
    this.target = null;

    target.llCommonTop = null;
    target.ll_top_back = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTip = null;
    target.tvMoney = null;
    target.refreshLayout = null;

    // The anonymous listener captures the activity, so detaching it drops the view's last
    // reference to the target.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
