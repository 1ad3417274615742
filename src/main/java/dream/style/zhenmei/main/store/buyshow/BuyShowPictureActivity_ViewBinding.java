/*
 * Connects BuyShowPictureActivity's sixteen annotated view fields to views in its window, and
 * clears them again. The one-argument constructor uses the activity's decor view as the search
 * root and delegates to the two-argument one. That constructor looks up each id and assigns the
 * view into the target's fields. unbind nulls the stored target first and then every field, so the
 * activity must not touch these views afterwards; a second unbind throws.
 */
package dream.style.zhenmei.main.store.buyshow;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class BuyShowPictureActivity_ViewBinding implements Unbinder {
    private BuyShowPictureActivity target;

    public BuyShowPictureActivity_ViewBinding(BuyShowPictureActivity target) {
        // The activity's layout must already be set on its window for the lookups under the decor
        // view to find these ids.
        this(target, target.getWindow().getDecorView());
    }

    public BuyShowPictureActivity_ViewBinding(BuyShowPictureActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the message names the field. A layout change that drops one of these ids therefore fails
        // here rather than later.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.iv_is_like = Utils.findRequiredViewAsType(source, R.id.iv_is_like, "field 'iv_is_like'", ImageView.class);
        target.tv_like_total = Utils.findRequiredViewAsType(source, R.id.tv_like_total, "field 'tv_like_total'", TextView.class);
        target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.flag_layout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flag_layout'", LinearLayout.class);
        target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        target.et_layout = Utils.findRequiredViewAsType(source, R.id.et_layout, "field 'et_layout'", LinearLayout.class);
        target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
        target.tv_send1 = Utils.findRequiredViewAsType(source, R.id.tv_send1, "field 'tv_send1'", TextView.class);
        target.tv_send2 = Utils.findRequiredViewAsType(source, R.id.tv_send2, "field 'tv_send2'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyShowPictureActivity target = this.target;
        // Clearing this.target before the fields makes a repeated unbind fail at this check
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ll_top_back = null;
        target.tv_top_title = null;
        target.tv_index = null;
        target.iv = null;
        target.iv_is_like = null;
        target.tv_like_total = null;
        target.tv_comment_total = null;
        target.tv_comment = null;
        target.flag_layout = null;
        target.tv_flag = null;
        target.et_comment = null;
        target.et_layout = null;
        target.frame_layout = null;
        target.tv_send1 = null;
        target.tv_send2 = null;
    }
}
