/*
 * Binds each overseas category to an item_overseas_cate row, loading its picture from a URL into
 * the image view and setting its name; no click handling is attached here.
 */
package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OverseasCateBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class OverseasCateAdapter extends BaseQuickAdapter<OverseasCateBean.DataBean, BaseViewHolder> {
    public OverseasCateAdapter() {
        super(R.layout.item_overseas_cate);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasCateBean.DataBean item) {
        ImageViewUtils.loadImageByUrl((ImageView) helper.getView(R.id.image), item.getPic(),mContext);
        helper.setText(R.id.name, item.getName());
    }
}
