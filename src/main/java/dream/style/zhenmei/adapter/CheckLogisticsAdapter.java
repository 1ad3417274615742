/*
 * Shows one row per shipped product on the logistics screen: the product image loaded from its
 * URL, the product name and the delivery number.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CheckLogisticsBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

/**
 * @describe：查看物流Adapter
 */

public class CheckLogisticsAdapter extends BaseQuickAdapter<CheckLogisticsBean.DataBean, BaseViewHolder> {

    public CheckLogisticsAdapter(List<CheckLogisticsBean.DataBean> data) {
        super(R.layout.item_checklogistics, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CheckLogisticsBean.DataBean item) {
        ImageViewUtils.loadImageByUrl(helper.getView(R.id.image), item.getProduct_image(), mContext);
        // The localized logistics_sn label is joined directly to the delivery number, with no
        // separator added here.
        helper.setText(R.id.tv_code, mContext.getResources().getString(R.string.logistics_sn) + item.getDelivery_sn());
        helper.setText(R.id.tv_name,item.getProduct_name());

    }

}
