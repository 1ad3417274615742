/*
 * Assigns twelve view fields of the activity from the layout under the given root and sends clicks
 * on four of them (back row, top-right text, btn_main and btn_add_bottom) to the activity's
 * onViewClicked. Each clickable view is also kept in a field of its own, so unbind can remove its
 * listener after the activity's fields have been nulled. unbind throws if it is called a second
 * time.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class CommonPersonInformationActivity_ViewBinding implements Unbinder {
  private CommonPersonInformationActivity target;

  /**
   * Kept here because unbind nulls the activity's field first and still needs this view to remove
   * its click listener.
   */
  private View topBackView;

  private View topRightView;

  private View btnMainView;

  private View btnAddBottomView;

  public CommonPersonInformationActivity_ViewBinding(CommonPersonInformationActivity target) {
    // Uses the window's decor view as the root, so this constructor is valid only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonPersonInformationActivity_ViewBinding(final CommonPersonInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the description string appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, so a fast double tap on this view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // Both btn_main and btn_add_bottom go to the same onViewClicked case, which adds or
    // bulk-deletes depending on manager_flag.
    view = Utils.findRequiredView(source, R.id.btn_add_bottom, "field 'btn_add_bottom' and method 'onViewClicked'");
    target.btn_add_bottom = Utils.castView(view, R.id.btn_add_bottom, "field 'btn_add_bottom'", TextView.class);
    btnAddBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonPersonInformationActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.rvData = null;
    target.tvEmpty1 = null;
    target.btnMain = null;
    target.ivTopRight = null;
    target.srl = null;
    target.btn_add_bottom = null;

    // Listeners are removed after the fields are nulled, using the views kept in this binding's
    // own fields.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    btnAddBottomView.setOnClickListener(null);
    btnAddBottomView = null;
  }
}
