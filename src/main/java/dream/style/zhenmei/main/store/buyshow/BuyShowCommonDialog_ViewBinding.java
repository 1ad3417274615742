/*
 * Connects BuyShowCommonDialog's annotated view fields to the views inside a given root, and
 * clears them again. The constructor looks up each id in source and assigns the view straight into
 * the target's fields. unbind drops the target reference first, so a second call throws.
 */
package dream.style.zhenmei.main.store.buyshow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.zhenmei.R;

public class BuyShowCommonDialog_ViewBinding implements Unbinder {
    private BuyShowCommonDialog target;

    public BuyShowCommonDialog_ViewBinding(BuyShowCommonDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given type; the quoted field name appears in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BuyShowCommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.tv_comment_num = null;
        target.srl = null;
        target.nodata_layout = null;
    }
}
