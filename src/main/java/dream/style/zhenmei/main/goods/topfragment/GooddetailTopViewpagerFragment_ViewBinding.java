/*
 * Binds the six views GooddetailTopViewpagerFragment uses, starting from a source view passed in,
 * and clears them on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of
 * another type fails at bind time. mp_video must be a VideoWidgetPlayer.
 */
package dream.style.zhenmei.main.goods.topfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.view.VideoWidgetPlayer;

public class GooddetailTopViewpagerFragment_ViewBinding implements Unbinder {
  private GooddetailTopViewpagerFragment target;

  /**
   * This binding has no decor-view constructor, so the source view to search must be supplied
   * along with the fragment.
   */
  public GooddetailTopViewpagerFragment_ViewBinding(GooddetailTopViewpagerFragment target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.mp_video, "field 'detailPlayer'", VideoWidgetPlayer.class);
    target.iv_video_collect = Utils.findRequiredViewAsType(source, R.id.iv_video_collect, "field 'iv_video_collect'", ImageView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", FrameLayout.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
  }

  @Override
  public void unbind() {
    GooddetailTopViewpagerFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.detailPlayer = null;
    target.iv_video_collect = null;
    target.video_layout = null;
    target.tv_video_time = null;
    target.iv_theme = null;
  }
}
