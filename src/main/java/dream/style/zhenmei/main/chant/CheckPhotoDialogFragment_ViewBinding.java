/*
 * Assigns the fragment's icon field from the R.id.icon view and clears it again on unbind.
 * findRequiredViewAsType throws if that view is missing or is not an ImageView.
 */
package dream.style.zhenmei.main.chant;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class CheckPhotoDialogFragment_ViewBinding implements Unbinder {
  private CheckPhotoDialogFragment target;

  public CheckPhotoDialogFragment_ViewBinding(CheckPhotoDialogFragment target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckPhotoDialogFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
