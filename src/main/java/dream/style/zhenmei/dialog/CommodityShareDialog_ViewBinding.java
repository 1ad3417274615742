/*
 * Binds CommodityShareDialog's seven @BindView fields to views found in a source view, and sets
 * them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws when the id
 * is absent or the view has another type. The layout must therefore hold all seven ids with
 * matching view types.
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

public class CommodityShareDialog_ViewBinding implements Unbinder {
  private CommodityShareDialog target;

  @UiThread
  public CommodityShareDialog_ViewBinding(CommodityShareDialog target, View source) {
    this.target = target;

    target.layout_card = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layout_card'", LinearLayout.class);
    target.layout_url = Utils.findRequiredViewAsType(source, R.id.layout_url, "field 'layout_url'", LinearLayout.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.iv_url = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'iv_url'", ImageView.class);
    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", LinearLayout.class);
    target.download_video_layout = Utils.findRequiredViewAsType(source, R.id.download_video_layout, "field 'download_video_layout'", LinearLayout.class);
    target.word_layout = Utils.findRequiredViewAsType(source, R.id.word_layout, "field 'word_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityShareDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the dialog after
    // unbind.
    this.target = null;

    target.layout_card = null;
    target.layout_url = null;
    target.iv_card = null;
    target.iv_url = null;
    target.card_layout = null;
    target.download_video_layout = null;
    target.word_layout = null;
  }
}
