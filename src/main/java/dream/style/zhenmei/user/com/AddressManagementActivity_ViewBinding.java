/*
 * Binds the address screen's views under the decor view or a given root and stores them on the
 * activity. Each of the four clickable views is looked up, cast into its field, kept in a private
 * field, and given a DebouncingOnClickListener that forwards to onViewClicked, which dispatches on
 * the view id. unbind nulls the activity's fields, detaches the four listeners, and throws if
 * called a second time.
 */
package dream.style.zhenmei.user.com;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  /**
   * The raw clickable views are kept here so unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View viewTopBack;

  private View viewTopRight;

  private View viewMain;

  private View viewAddBottom;

  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // main thread posts its reset, so a quick double tap does not start two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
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
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bottom, "field 'btn_add_bottom' and method 'onViewClicked'");
    target.btn_add_bottom = Utils.castView(view, R.id.btn_add_bottom, "field 'btn_add_bottom'", TextView.class);
    viewAddBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagementActivity target = this.target;
    // A repeated unbind finds target already null and throws here.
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
    target.btn_add_bottom = null;

    // Listeners are detached from the kept views because the activity's fields were nulled just
    // above.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewAddBottom.setOnClickListener(null);
    viewAddBottom = null;
  }
}
