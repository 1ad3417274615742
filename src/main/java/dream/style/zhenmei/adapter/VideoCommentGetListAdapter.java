/*
 * Binds each video comment entry into an item_dialog_video_comment_list row, filling in the
 * circular avatar, nickname, comment text and add time.
 */
package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.VideoCommentGetListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class VideoCommentGetListAdapter extends BaseQuickAdapter<VideoCommentGetListBean.DataBean.ListBean, BaseViewHolder> {
    public VideoCommentGetListAdapter() {
        super(R.layout.item_dialog_video_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentGetListBean.DataBean.ListBean item) {
        ImageViewUtils.loadCircleImage((ImageView) helper.getView(R.id.iv_icon),item.getHead_pic(),mContext);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_comment,item.getContent());
        // Appending "" turns the value into a String whatever its type, so setText receives text.
        // An int passed directly would pick the overload that takes a string resource id.
        helper.setText(R.id.tv_add_time,item.getAdd_time()+"");
    }
}
