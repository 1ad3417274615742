/*
 * Shows shipping companies from a list supplied at construction, writing each company's name into
 * one text view per row. No click handling is set here, so selection relies on the base adapter's
 * listeners.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ShippingCompanyBean;

import java.util.List;

public class SelectShippingCompanyAdapter extends BaseQuickAdapter<ShippingCompanyBean.DataBean, BaseViewHolder> {


    public SelectShippingCompanyAdapter(List<ShippingCompanyBean.DataBean> data) {
        super(R.layout.item_select_shipping_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingCompanyBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }


}
