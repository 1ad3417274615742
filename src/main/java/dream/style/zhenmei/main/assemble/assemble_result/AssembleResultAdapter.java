/*
 * Shows one avatar per string in a group-result list. convert shows the type label only on the row
 * at adapter position 0. An empty string gets a placeholder icon, and any other string is loaded
 * as a circular image.
 */
package dream.style.zhenmei.main.assemble.assemble_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class AssembleResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Stored through the setter but not called by convert.
     */
    private OnViewClickListener onViewClickListener;

    public AssembleResultAdapter() {
        super(R.layout.item_assemble_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_type = helper.getView(R.id.type);
        // With 3 items, only the row at position 0 shows the label and rows 1 and 2 hide it.
        if (helper.getAdapterPosition() == 0) {
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }
        if (item.equals("")) {
            ImageView imageView = helper.getView(R.id.iv_image);
            // Clearing the drawable stops a recycled row from keeping an avatar loaded for an
            // earlier item.
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.drawable.icon_uncertain_users);
        } else {
            ImageViewUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_image), item, mContext);

        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void check();

    }
}
