/*
 * Binds OrdinaryMessageActivity's ten view fields to views found by id under a root view, and
 * routes clicks on ll_top_back to onViewClicked. The constructor performs every lookup, and each
 * lookup throws if its id is missing or the view has the wrong type, naming the field in the
 * message. unbind nulls all fields, removes the click listener and clears target, so a second call
 * throws IllegalStateException.
 */
package dream.style.zhenmei.user.msg;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class OrdinaryMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private OrdinaryMessageActivity target;

  /**
   * Keeps the ll_top_back view so that unbind can detach its listener.
   */
  private View view2131231496;

  @UiThread
  public OrdinaryMessageActivity_ViewBinding(OrdinaryMessageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryMessageActivity_ViewBinding(final OrdinaryMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    view2131231496 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tvEmpty = null;
    target.tvEmpty1 = null;
    target.llEmpty = null;
    target.rvData = null;
    target.iv_icon = null;
    target.srl = null;

    // Removing the listener stops the view from calling back into the released activity.
    view2131231496.setOnClickListener(null);
    view2131231496 = null;
  }
}
