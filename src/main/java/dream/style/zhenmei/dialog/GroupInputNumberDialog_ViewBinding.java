/*
 * Binds iv_close, et_number and btn_sure of GroupInputNumberDialog by id from the root view, and
 * nulls them on unbind.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class GroupInputNumberDialog_ViewBinding implements Unbinder {
  private GroupInputNumberDialog target;

  public GroupInputNumberDialog_ViewBinding(GroupInputNumberDialog target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or not of the expected type, naming the field in
    // the message.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupInputNumberDialog target = this.target;
    // The target reference is dropped before the fields are nulled, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.et_number = null;
    target.btn_sure = null;
  }
}
