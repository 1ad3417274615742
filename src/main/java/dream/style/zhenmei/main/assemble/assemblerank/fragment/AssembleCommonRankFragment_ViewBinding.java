/*
 * Connects the fragment's view fields to the views in its layout and clears them again. The
 * constructor finds each view by id under source and casts it to the field's type, failing with a
 * message naming the field when the view is absent or of another type. unbind nulls the fields and
 * its own target, so a second unbind throws IllegalStateException.
 */
package dream.style.zhenmei.main.assemble.assemblerank.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class AssembleCommonRankFragment_ViewBinding implements Unbinder {
  private AssembleCommonRankFragment target;

  public AssembleCommonRankFragment_ViewBinding(AssembleCommonRankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_ta_community = Utils.findRequiredViewAsType(source, R.id.tv_ta_community, "field 'tv_ta_community'", TextView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssembleCommonRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_ta_community = null;
    target.nodata_layout = null;
  }
}
