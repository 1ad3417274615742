/*
 * Fills a photo grid for a return or exchange request. The last list entry is always drawn as the
 * add-picture cell. Every other entry is loaded as a photo with a delete button that reports its
 * position to the listener. A single-entry list therefore shows only the add cell.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * 退换货添加图片的Adapter
 */

public class EditReturnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public EditReturnAdapter() {
        super(R.layout.item_iwanfeedback);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // The position is read at bind time and used only to decide which cell type this row is.
        int position = helper.getAdapterPosition();
        ImageView  mImageView  = helper.getView(R.id.report_item_iv);
        Button     mButton     = helper.getView(R.id.report_item_bt);
        // With one entry, that entry is the add cell, and its button is hidden.
        if (getData().size() == 1) {
            Glide.with(mContext).load(R.drawable.add_pic_icon).apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default)).into(mImageView);
            mButton.setVisibility(View.GONE);
        } else {
            if (position == getData().size() - 1) {//最后一张
                Glide.with(mContext).load(R.drawable.add_pic_icon).apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default)).into(mImageView);
                mButton.setVisibility(View.GONE);
            } else {//添加的图片
                ImageViewUtils.filletImage(mImageView, item, 5, mContext);
                mButton.setVisibility(View.VISIBLE);
                // The delete tap sends the adapter position at the time of the tap, which still
                // holds after earlier photos are removed.
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onClickItem(helper.getAdapterPosition());
                        }
                    }
                });
            }
        }

    }

    /**
     * onClickItem receives the position of the photo whose delete button was tapped.
     */
    public interface OnViewClickListener {
        void onClickItem(int position);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
