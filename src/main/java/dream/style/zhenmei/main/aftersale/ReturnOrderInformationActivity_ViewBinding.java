/*
 * Looks up each @BindView field of ReturnOrderInformationActivity in a view tree and assigns it,
 * then sets those fields back to null on unbind.
 */
package dream.style.zhenmei.main.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class ReturnOrderInformationActivity_ViewBinding implements Unbinder {
  private ReturnOrderInformationActivity target;

  public ReturnOrderInformationActivity_ViewBinding(ReturnOrderInformationActivity target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderInformationActivity_ViewBinding(ReturnOrderInformationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is there to identify the field in that error.
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_waybill_number = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'tv_waybill_number'", TextView.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_shipper_name = Utils.findRequiredViewAsType(source, R.id.tv_shipper_name, "field 'tv_shipper_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderInformationActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_title = null;
    target.tv_waybill_number = null;
    target.iv_copy = null;
    target.recyclerView = null;
    target.tv_shipper_name = null;
  }
}
