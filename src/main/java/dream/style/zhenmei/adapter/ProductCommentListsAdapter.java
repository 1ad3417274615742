/*
 * Binds each product review with the reviewer's avatar, name, time, text and like state, and nests
 * a ProductCommentReplyAdapter list for the review's replies. Clicks from both levels go to the
 * one OnViewClickListener held here. A like on a review reports the review's position. A like on a
 * reply reports the review's position plus the reply's position. A reply tap reports the nickname
 * and id to answer. Every click is ignored while no listener is set.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProductReviewListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * 商品评论列表
 */

public class ProductCommentListsAdapter extends BaseQuickAdapter<ProductReviewListBean.DataBean.ListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;
    public ProductCommentListsAdapter() {
        super(R.layout.item_product_commentlist);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final ProductReviewListBean.DataBean.ListBean item) {
        ImageView ivHeadPic = (ImageView) helper.getView(R.id.iv_head_pic);
        // getMember() must be non-null for every review, because it is dereferenced here for the
        // avatar and again in the reply-icon click handler.
        ImageViewUtils.loadCircleImage(ivHeadPic,item.getMember().getHead_pic(),mContext);
        // The nickname goes through Utils.getCommentName before display instead of being shown
        // raw.
        helper.setText(R.id.tv_nickname, Utils.getCommentName(item.getMember().getNickname()));
        helper.setText(R.id.tv_add_time, item.getAdd_time());
        helper.setText(R.id.tv_comment, item.getComment());
        ImageView ivIsLike = (ImageView) helper.getView(R.id.iv_is_like);
        // has_like 0 shows the unliked icon. Every other value shows the liked one.
        if (item.getHas_like()==0) {
            ivIsLike.setBackgroundResource(R.drawable.snap_fale);
        } else {
            ivIsLike.setBackgroundResource(R.drawable.snap_true);
        }
        // Appending an empty string turns the count into text, so setText receives a String and
        // does not treat the number as a resource id.
        helper.setText(R.id.tv_like_num,item.getLike_num()+"");

        // A new reply adapter and layout manager are built on every bind, so the nested list
        // always shows this review's reply_list even when the row view is recycled.
        ProductCommentReplyAdapter adapter = new ProductCommentReplyAdapter();
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getReply_list());
        // Reply likes come back as onProductReply, with this row's adapter position added so the
        // host can find both the review and the reply inside it.
        adapter.setOnViewClickListener(new ProductCommentReplyAdapter.OnViewClickListener() {
            @Override
            public void onClickReplyLike(int id, int hasLike, int position) {
                if (onViewClickListener!=null){
                    onViewClickListener.onProductReply(id,hasLike,helper.getAdapterPosition(), position);
                }
            }

            @Override
            public void onEnterReply(String name, int id) {
                if (onViewClickListener!=null){
                    onViewClickListener.onEnterReply(name, id);
                }
            }
        });

        // getAdapterPosition is read when the tap happens, not at bind, so it gives the row's
        // current place. It is -1 (NO_POSITION) if the row is mid-removal.
        helper.setOnClickListener(R.id.islike_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener!=null){
                    onViewClickListener.onClickReplyLike(item.getId(),item.getHas_like(),helper.getAdapterPosition());
                }
            }
        });
        // The nickname sent is the review author's and the id is the review's, so a reply typed
        // next is aimed at this review.
        helper.setOnClickListener(R.id.iv_enter_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener!=null){
                    onViewClickListener.onEnterReply(item.getMember().getNickname(),item.getId());
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    public interface OnViewClickListener{
        void onClickReplyLike(int id, int hasLike, int position);
        void onEnterReply(String name,int id);
        void onProductReply(int id, int hasLike, int adapterPosition, int position);
    }
}
