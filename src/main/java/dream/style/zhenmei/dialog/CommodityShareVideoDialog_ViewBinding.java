/*
 * Binds CommodityShareVideoDialog's four @BindView fields (three LinearLayouts and one ImageView)
 * to views in a source view, and sets them to null on unbind. Each lookup goes through
 * findRequiredViewAsType, which throws when an id is absent or the view has another type. The
 * dialog's layout must therefore contain all four ids.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CommodityShareVideoDialog_ViewBinding implements Unbinder {
  private CommodityShareVideoDialog target;

  @UiThread
  public CommodityShareVideoDialog_ViewBinding(CommodityShareVideoDialog target, View source) {
    this.target = target;

    target.share_friend_layout = Utils.findRequiredViewAsType(source, R.id.share_friend_layout, "field 'share_friend_layout'", LinearLayout.class);
    target.share_all_friend_layout = Utils.findRequiredViewAsType(source, R.id.share_all_friend_layout, "field 'share_all_friend_layout'", LinearLayout.class);
    target.download_video_layout = Utils.findRequiredViewAsType(source, R.id.download_video_layout, "field 'download_video_layout'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityShareVideoDialog target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_friend_layout = null;
    target.share_all_friend_layout = null;
    target.download_video_layout = null;
    target.iv_close = null;
  }
}
