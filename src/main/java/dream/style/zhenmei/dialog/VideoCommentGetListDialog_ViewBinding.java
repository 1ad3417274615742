/*
 * Binds the seven view fields of VideoCommentGetListDialog from an inflated view and clears them
 * again. The constructor finds each view by id in source and casts it to the field's type.
 * ButterKnife's Utils.findRequiredViewAsType throws when a view is missing or has another type,
 * and it uses the quoted field description in that error. unbind may succeed only once per
 * binding.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class VideoCommentGetListDialog_ViewBinding implements Unbinder {
  private VideoCommentGetListDialog target;

  public VideoCommentGetListDialog_ViewBinding(VideoCommentGetListDialog target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCommentGetListDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail at the check above.
    this.target = null;

    // Setting the fields to null drops the dialog's references to these views after unbinding.
    target.recyclerview = null;
    target.nodata_layout = null;
    target.et_comment = null;
    target.tv_send = null;
    target.srl = null;
    target.iv_close = null;
    target.tv_comment_count = null;
  }
}
