/*
 * Fills each item_video_show_product row from one product of a video. The row shows the image with
 * a rounded corner radius of 5, the name and the price, plus the pv value prefixed with "个人消费值:".
 * The row layout is fixed once, in the constructor.
 */
package dream.style.zhenmei.main.video;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.VideoListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class VideoShowProductListAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ListBean.ProductListBean, BaseViewHolder> {
    public VideoShowProductListAdapter() {
        super(R.layout.item_video_show_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ListBean.ProductListBean item) {


        ImageViewUtils.filletImage((ImageView) helper.getView(R.id.iv_icon), item.getImage(), 5, mContext);
        helper.setText(R.id.tv_content, item.getProduct_name());
        helper.setText(R.id.tv_price, item.getPrice());
        // The pv value is concatenated as-is after the label.
        helper.setText(R.id.tv_title, "个人消费值:" + item.getPv());

    }


}
