/*
 * Binds each reply under a product review: avatar, the replier's and the replied-to member's names
 * with a prefix, the reply text, and the like icon and count. Taps on the like area and on the
 * reply icon go to the OnViewClickListener. ProductCommentListsAdapter wires that listener to pass
 * them on together with the parent review's position.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProductReviewListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * 商品评论回复
 */

public class ProductCommentReplyAdapter extends BaseQuickAdapter<ProductReviewListBean.DataBean.ListBean.ReplyListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;
    public ProductCommentReplyAdapter() {
        super(R.layout.item_product_commentlist_reply);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final ProductReviewListBean.DataBean.ListBean.ReplyListBean item) {
        ImageView ivHeadPic =(ImageView) helper.getView(R.id.iv_head_pic);
        ImageViewUtils.loadCircleImage(ivHeadPic,item.getMember().getHead_pic(),mContext);
        // Both names are prefixed with the R.string.user text. A null name is joined as the four
        // letters "null" after the prefix.
        helper.setText(R.id.tv_nickname,mContext.getResources().getString(R.string.user)+
                item.getMember().getNickname());
        helper.setText(R.id.tv_comment, item.getComment());
        helper.setText(R.id.tv_reply_member_name,mContext.getResources().getString(R.string.user)+
                item.getReply_member_name());
        ImageView ivIsLike = (ImageView) helper.getView(R.id.iv_is_like);
        // Only 0 and 1 change the icon. Any other value leaves the icon the recycled view already
        // had.
        if (item.getHas_like()==0) {
            ivIsLike.setBackgroundResource(R.drawable.snap_fale);
        } else if (item.getHas_like()==1) {
            ivIsLike.setBackgroundResource(R.drawable.snap_true);
        }
        helper.setText(R.id.tv_like_num, item.getLike_num() + "");
        helper.setOnClickListener(R.id.layout_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener!=null){
                    // The position is the reply's place inside its own nested list, read at the
                    // moment of the tap.
                    onViewClickListener.onClickReplyLike(item.getId(),item.getHas_like(),helper.getAdapterPosition());
                }
            }
        });
        helper.setOnClickListener(R.id.iv_enter_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener!=null){
                    // Sends the replier's nickname, not the replied-to name, together with this
                    // reply's id.
                    onViewClickListener.onEnterReply(item.getMember().getNickname(),item.getId());
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickReplyLike(int id, int hasLike, int position);
        void onEnterReply(String name, int id);
    }
}
