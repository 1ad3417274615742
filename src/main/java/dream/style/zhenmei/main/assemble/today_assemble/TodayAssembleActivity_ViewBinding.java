/*
 * Connects a TodayAssembleActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's matching field, and wires the back and share views to onViewClicked.
 * unbind reverses this by nulling the fields and detaching both listeners. It may run once per
 * binding.
 */
package dream.style.zhenmei.main.assemble.today_assemble;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;

import dream.style.zhenmei.R;

public class TodayAssembleActivity_ViewBinding implements Unbinder {
  private TodayAssembleActivity target;

  /**
   * Kept only so unbind can detach the click listeners attached in the constructor.
   */
  private View llTopBackView;
  private View ivTopRightView;

  public TodayAssembleActivity_ViewBinding(TodayAssembleActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TodayAssembleActivity_ViewBinding(final TodayAssembleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. Binding fails at construction rather than at first use.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannder, "field 'banner'", XBanner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.framelayout_one = Utils.findRequiredViewAsType(source, R.id.framelayout_one, "field 'framelayout_one'", FrameLayout.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.framelayout_two = Utils.findRequiredViewAsType(source, R.id.framelayout_two, "field 'framelayout_two'", FrameLayout.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.framelayout_three = Utils.findRequiredViewAsType(source, R.id.framelayout_three, "field 'framelayout_three'", FrameLayout.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClicked'");
    llTopBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_right, "method 'onViewClicked'");
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TodayAssembleActivity target = this.target;
    // target is cleared below, so a second unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.banner = null;
    target.viewpager = null;
    target.framelayout_one = null;
    target.iv_one = null;
    target.tv_one = null;
    target.framelayout_two = null;
    target.iv_two = null;
    target.tv_two = null;
    target.framelayout_three = null;
    target.iv_three = null;
    target.tv_three = null;
    target.et_search = null;

    // Detaching the listeners drops their references to the activity before the view references
    // themselves are cleared.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
  }
}
