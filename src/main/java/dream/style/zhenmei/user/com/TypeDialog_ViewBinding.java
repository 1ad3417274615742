/*
 * Fills TypeDialog's seven annotated views from a root view and sends clicks on tv_left and
 * tv_right to onViewClicked through DebouncingOnClickListener. Only those two clickable views are
 * kept privately, so unbind can remove their listeners after nulling the dialog's fields. Unlike
 * the activity bindings there is no one-argument constructor, so the caller must supply the root
 * view. A second unbind throws IllegalStateException.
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

public class TypeDialog_ViewBinding implements Unbinder {
  private TypeDialog target;

  private View tvLeftView;

  private View tvRightView;

  /**
   * Fails at the first required view that is missing from source or has the wrong type.
   */
  public TypeDialog_ViewBinding(TypeDialog target, View source) {
    this.target = target;

    View view;
    // tv_left is first looked up untyped, so the same view can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llChooseTop = Utils.findRequiredViewAsType(source, R.id.ll_choose_top, "field 'llChooseTop'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTop = null;
    target.llChooseTop = null;
    target.rvContent = null;
    target.llContent = null;

    // The listeners are removed through the kept views, because tvLeft and tvRight were already
    // nulled above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
