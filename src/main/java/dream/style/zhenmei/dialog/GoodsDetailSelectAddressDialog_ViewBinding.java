/*
 * Binds the recyclerview and btn_add_bottom fields of GoodsDetailSelectAddressDialog by id from
 * the given root view, and nulls them again on unbind.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class GoodsDetailSelectAddressDialog_ViewBinding implements Unbinder {
  private GoodsDetailSelectAddressDialog target;

  public GoodsDetailSelectAddressDialog_ViewBinding(GoodsDetailSelectAddressDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btn_add_bottom = Utils.findRequiredViewAsType(source, R.id.btn_add_bottom, "field 'btn_add_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailSelectAddressDialog target = this.target;
    // unbind works once. The target is cleared first, so a second call throws instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.btn_add_bottom = null;
  }
}
