/*
 * Shows image strings for a feedback form, where the last entry acts as an add-picture slot rather
 * than a real image. With a single entry, that entry is drawn with the upload icon and its button
 * is hidden. Otherwise every entry except the last is drawn as a rounded image with a visible
 * button, and the last entry shows the add icon. Button taps are reported to OnViewClickListener
 * by the row's current adapter position.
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

public class IWanFeedBackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public IWanFeedBackAdapter() {
        super(R.layout.item_iwanfeedback);
    }


    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        Button view = helper.getView(R.id.report_item_bt);
        int position = helper.getAdapterPosition();
        ImageView itemIw = helper.getView(R.id.report_item_iv);
        // In the single-entry case the item string is not loaded; loading an empty string with the
        // same drawable as placeholder and error just shows that drawable.
        if (getData().size() == 1) {
            Glide.with(mContext)
                    .load("")
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_return_upload)
                            .error(R.drawable.icon_return_upload))
                    .into(itemIw);
            view.setVisibility(View.GONE);

        } else {
            // The position is read once at bind time, and the last row is treated as the add slot
            // whatever its string holds.
            if (position == (getData().size() - 1)) {
                view.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load("")
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.add_pic_icon)
                                .error(R.drawable.add_pic_icon))
                        .into(itemIw);
            } else {
                ImageViewUtils.filletImage(itemIw, item, 5,mContext);
                view.setVisibility(View.VISIBLE);

                // getAdapterPosition is read at click time, so the reported index follows any
                // later insertions or removals.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onClickItem(helper.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
    private OnViewClickListener onViewClickListener;
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    public interface OnViewClickListener {
        void onClickItem(int position);

    }
}
