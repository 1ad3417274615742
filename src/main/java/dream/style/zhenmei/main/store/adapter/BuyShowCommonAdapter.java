/*
 * Fills each comment row from one comment bean: a circular avatar, then the nickname, content and
 * add time. The adapter keeps no state of its own beyond the library's data list.
 */
package dream.style.zhenmei.main.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantBuyerShowCommentList;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * Comments on a buyer show: avatar, name, text and time, in the same row layout as video comments.
 */
public class BuyShowCommonAdapter extends BaseQuickAdapter<MerchantBuyerShowCommentList.DataBean.ListBean, BaseViewHolder> {

    public BuyShowCommonAdapter() {
        super(R.layout.item_dialog_video_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBuyerShowCommentList.DataBean.ListBean item) {
        ImageViewUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_icon), item.getHead_pic(), mContext);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_comment, item.getContent());
        // Appending "" turns the value into text as it is, with no date formatting.
        helper.setText(R.id.tv_add_time, item.getAdd_time() + "");
    }
}
