/*
 * ButterKnife binding that fills three view fields of a GoodDetailTopFragment from a source view
 * when constructed, and sets them back to null in unbind.
 */
package dream.style.zhenmei.main.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the fragment's annotated views; unbind clears the fields. */
public class GoodDetailTopFragment_ViewBinding implements Unbinder {
  private GoodDetailTopFragment target;

  public GoodDetailTopFragment_ViewBinding(GoodDetailTopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.frame_top_layout = Utils.findRequiredViewAsType(source, R.id.frame_top_layout, "field 'frame_top_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodDetailTopFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_current = null;
    target.frame_top_layout = null;
  }
}
