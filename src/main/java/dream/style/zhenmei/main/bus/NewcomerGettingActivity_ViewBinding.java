/*
 * Binds NewcomerGettingActivity's header views, list and refresh layout into its fields and sends
 * back-area clicks, debounced, to onViewClicked. unbind clears those fields and the listener and
 * may run only once.
 */
package dream.style.zhenmei.main.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class NewcomerGettingActivity_ViewBinding implements Unbinder {
  private NewcomerGettingActivity target;

  private View llTopBackView;

  public NewcomerGettingActivity_ViewBinding(NewcomerGettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewcomerGettingActivity_ViewBinding(final NewcomerGettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler for the back area.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws when the id is absent or the view is not of the given class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after this.target is reset.
    NewcomerGettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.rv = null;
    target.srl = null;

    // Removing the listener drops its hold on the activity.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
  }
}
