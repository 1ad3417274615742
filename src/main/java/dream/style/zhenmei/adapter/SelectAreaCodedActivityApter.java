/*
 * Shows each area's name and code in two separate text views. Unlike SelectAreaCodeAdapter it
 * takes no initial list, so data must be supplied after construction.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.data.AreaCodeBean;
import dream.style.zhenmei.R;

public class SelectAreaCodedActivityApter extends BaseQuickAdapter<AreaCodeBean.DataBean, BaseViewHolder> {


    public SelectAreaCodedActivityApter() {
        super(R.layout.item_select_area_code_activity);
    }


    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean.DataBean item) {
        helper.setText(R.id.name,item.getArea());
        helper.setText(R.id.code,item.getArea_code());
    }
}
