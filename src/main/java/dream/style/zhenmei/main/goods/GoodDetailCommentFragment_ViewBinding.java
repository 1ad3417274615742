/*
 * Binds the six view fields of GoodDetailCommentFragment from a given root view and nulls them
 * again on unbind.
 */
package dream.style.zhenmei.main.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.zhenmei.R;

public class GoodDetailCommentFragment_ViewBinding implements Unbinder {
    private GoodDetailCommentFragment target;

    /**
     * Only this root-view constructor exists, so the caller must pass the fragment's inflated
     * view; each lookup below fails with the quoted field name if the id is missing or the view
     * has another type.
     */
    public GoodDetailCommentFragment_ViewBinding(GoodDetailCommentFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        target.tv_no_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluate, "field 'tv_no_evaluate'", TextView.class);
        target.tv_view_all = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tv_view_all'", TextView.class);
        target.tv_view_all_comments = Utils.findRequiredViewAsType(source, R.id.tv_view_all_comments, "field 'tv_view_all_comments'", TextView.class);
        target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodDetailCommentFragment target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views.
        target.recyclerView = null;
        target.tv_comment_num = null;
        target.tv_no_evaluate = null;
        target.tv_view_all = null;
        target.tv_view_all_comments = null;
        target.iv_right_icon = null;
    }
}
