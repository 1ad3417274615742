/*
 * Binds CommodityShareUpdateDialog's card_layout and download_video_layout from a source view and
 * clears them on unbind. The other views of that dialog are looked up by hand in convertView
 * instead. findRequiredViewAsType throws if either id is missing or has another view type.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CommodityShareUpdateDialog_ViewBinding implements Unbinder {
  private CommodityShareUpdateDialog target;

  @UiThread
  public CommodityShareUpdateDialog_ViewBinding(CommodityShareUpdateDialog target, View source) {
    this.target = target;

    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", LinearLayout.class);
    target.download_video_layout = Utils.findRequiredViewAsType(source, R.id.download_video_layout, "field 'download_video_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityShareUpdateDialog target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_layout = null;
    target.download_video_layout = null;
  }
}
