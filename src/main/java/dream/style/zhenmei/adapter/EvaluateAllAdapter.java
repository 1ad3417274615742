/*
 * Binds each review entry to a row showing a star rating out of five, the time, a circular avatar,
 * the nickname passed through Utils.getCommentName, the comment and the product attribute text.
 * When the entry has pictures, a new CommentAllPicAdapter fills a three-column grid inside the
 * row. Otherwise the nested grid is hidden. Taps on a picture go to the listener set with
 * setOnViewClickListener, along with the tapped index and the entry's full picture list.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.EvalateAllBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class EvaluateAllAdapter extends BaseQuickAdapter<EvalateAllBean.DataBean.ListBean, BaseViewHolder> {


    public EvaluateAllAdapter() {
        super(R.layout.commodity_details_comment_list_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalateAllBean.DataBean.ListBean item) {
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        // The max is set before the rating, so the score is read on a five-star scale every time
        // the row is bound.
        ratingBar.setMax(5);
        ratingBar.setRating(item.getProduct_score());

        helper.setText(R.id.tv_add_time, item.getAdd_time());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageViewUtils.loadCircleImage(iv_icon, item.getMember().getHead_pic(), mContext);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(Utils.getCommentName(item.getMember().getNickname()));
        helper.setText(R.id.tv_content, item.getComment());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // Both branches set visibility because rows are recycled. A row that showed a grid for one
        // entry must hide it for an entry with no pictures.
        if (item.getPics().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            CommentAllPicAdapter adapter = new CommentAllPicAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getPics());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is read at tap time, so one set after binding still gets
                    // clicks. With none set, taps are ignored.
                    if (onViewClickListener != null) {
                        onViewClickListener.onClickItemPic(position, item.getPics());
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_value, item.getProduct_attr_values());

    }

    /**
     * One listener, held by the adapter, serves the picture grid of every row.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {

        void onClickItemPic(int position, List<String> image);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
