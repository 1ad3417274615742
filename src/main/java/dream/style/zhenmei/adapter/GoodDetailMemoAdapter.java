/*
 * Shows the name of each product label as a single text item in the item_gooddetail_memo layout,
 * one row per label with no other state.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;

public class GoodDetailMemoAdapter extends BaseQuickAdapter<CommodityDetailBean.Labels, BaseViewHolder> {


    public GoodDetailMemoAdapter() {
        super(R.layout.item_gooddetail_memo);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.Labels item) {

        helper.setText(R.id.name, item.getName());
    }
}
