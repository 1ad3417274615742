/*
 * Shows one review image per row in item_evaluation_image; each item is an image URL loaded into
 * the row's image view.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * @describe：累计评论
 */

public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentPicAdapter() {
        super(R.layout.item_evaluation_image);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageViewUtils.loadImageByUrl(helper.getView(R.id.image), item, mContext);
    }


}
