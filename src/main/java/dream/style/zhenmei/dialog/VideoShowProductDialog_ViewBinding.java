/*
 * Binds the three view fields of VideoShowProductDialog by id, taking the RecyclerView from
 * R.id.rv, and clears them in unbind. Each lookup throws if its view is missing or has another
 * type.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class VideoShowProductDialog_ViewBinding implements Unbinder {
  private VideoShowProductDialog target;

  public VideoShowProductDialog_ViewBinding(VideoShowProductDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoShowProductDialog target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are set back to null, so the dialog no longer refers to these views after
    // unbinding.
    target.recyclerView = null;
    target.tv_close = null;
    target.tv_top = null;
  }
}
