/*
 * Shows a row of text labels with single selection. The item whose position equals index gets the
 * selected background and pink text, and the others get the unselected look. A tap reports the
 * position to the listener, then moves index there and rebinds every item so only the new one is
 * highlighted.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;

import java.util.List;

/**
 * 商品标签适配器
 */

public class ProductLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;
    /**
     * Position of the selected label. It starts at 0 so the first label is highlighted before any
     * tap, and no range check is made against the data size.
     */
    private int index=0;
    public ProductLabelAdapter(List<String> data) {
        super(R.layout.item_layout_label, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        TextView tvLabel = (TextView) helper.getView(R.id.tv_label);
        // During binding, getAdapterPosition gives the item's current position, which is what
        // index is compared against.
        if (index==helper.getAdapterPosition()){
            tvLabel.setBackgroundResource(R.drawable.background_label_select_true);
            tvLabel.setTextColor(Color.parseColor("#FF5F8E"));
        }else{
            tvLabel.setBackgroundResource(R.drawable.background_label_select_false);
            tvLabel.setTextColor(Color.parseColor("#999999"));
        }
        tvLabel.setText(item);
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener!=null){
                    // The listener runs before index changes and before the redraw, so inside the
                    // callback index still holds the previous selection.
                    onViewClickListener.onClickLabel(helper.getAdapterPosition());
                }
                index=helper.getAdapterPosition();
                // Rebinds the whole list rather than just the old and new items, so every label
                // repaints with its correct state.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickLabel(int adapterPosition);
    }
}
