/*
 * Connects the fragment's iv_image field to its view under the given root, and clears the field
 * again on unbind.
 */
package dream.style.zhenmei.main.store.buyshow;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

/** Binds the fragment's annotated views; unbind clears the fields. */
public class BuyShowPictureFragment_ViewBinding implements Unbinder {
  private BuyShowPictureFragment target;

  public BuyShowPictureFragment_ViewBinding(BuyShowPictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyShowPictureFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
