/*
 * Looks up the pager, the title text and the close icon in the dialog's view and assigns them to
 * the dialog's fields. Each lookup is required and type-checked. unbind nulls those fields and the
 * target reference, and it can run only once.
 */
package dream.style.zhenmei.main.chant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CheckPhotoDialog_ViewBinding implements Unbinder {
  private CheckPhotoDialog target;

  public CheckPhotoDialog_ViewBinding(CheckPhotoDialog target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_top_right = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'iv_top_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckPhotoDialog target = this.target;
    // A null target means unbind already ran, so a second clear throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_top_title = null;
    target.iv_top_right = null;
  }
}
