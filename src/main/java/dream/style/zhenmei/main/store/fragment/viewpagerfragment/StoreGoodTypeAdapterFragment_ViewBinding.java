/*
 * Connects the fragment's eighteen view fields to views in its inflated layout and releases them
 * later. The constructor looks up each field's view by id in the source view. unbind nulls those
 * fields and drops its own reference, so each binding can be undone only once.
 */
package dream.style.zhenmei.main.store.fragment.viewpagerfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class StoreGoodTypeAdapterFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private StoreGoodTypeAdapterFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from the source view or its view is not of
   * the given class, and the quoted field name goes into that error message.
   */
  public StoreGoodTypeAdapterFragment_ViewBinding(StoreGoodTypeAdapterFragment target, View source) {
    this.target = target;

    target.iv_icon_one = Utils.findRequiredViewAsType(source, R.id.iv_icon_one, "field 'iv_icon_one'", ImageView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_title1_one = Utils.findRequiredViewAsType(source, R.id.tv_title1_one, "field 'tv_title1_one'", TextView.class);
    target.tv_title2_one = Utils.findRequiredViewAsType(source, R.id.tv_title2_one, "field 'tv_title2_one'", TextView.class);
    target.tv_title3_one = Utils.findRequiredViewAsType(source, R.id.tv_title3_one, "field 'tv_title3_one'", TextView.class);
    target.iv_icon_two = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'iv_icon_two'", ImageView.class);
    target.tv_name_two = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tv_name_two'", TextView.class);
    target.tv_title1_two = Utils.findRequiredViewAsType(source, R.id.tv_title1_two, "field 'tv_title1_two'", TextView.class);
    target.tv_title2_two = Utils.findRequiredViewAsType(source, R.id.tv_title2_two, "field 'tv_title2_two'", TextView.class);
    target.tv_title3_two = Utils.findRequiredViewAsType(source, R.id.tv_title3_two, "field 'tv_title3_two'", TextView.class);
    target.iv_icon_three = Utils.findRequiredViewAsType(source, R.id.iv_icon_three, "field 'iv_icon_three'", ImageView.class);
    target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
    target.tv_title1_three = Utils.findRequiredViewAsType(source, R.id.tv_title1_three, "field 'tv_title1_three'", TextView.class);
    target.tv_title2_three = Utils.findRequiredViewAsType(source, R.id.tv_title2_three, "field 'tv_title2_three'", TextView.class);
    target.tv_title3_three = Utils.findRequiredViewAsType(source, R.id.tv_title3_three, "field 'tv_title3_three'", TextView.class);
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", LinearLayout.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", LinearLayout.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields, so a second call finds null and throws
   * IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    StoreGoodTypeAdapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its layout is gone.
    target.iv_icon_one = null;
    target.tv_name_one = null;
    target.tv_title1_one = null;
    target.tv_title2_one = null;
    target.tv_title3_one = null;
    target.iv_icon_two = null;
    target.tv_name_two = null;
    target.tv_title1_two = null;
    target.tv_title2_two = null;
    target.tv_title3_two = null;
    target.iv_icon_three = null;
    target.tv_name_three = null;
    target.tv_title1_three = null;
    target.tv_title2_three = null;
    target.tv_title3_three = null;
    target.layout_one = null;
    target.layout_two = null;
    target.layout_three = null;
  }
}
