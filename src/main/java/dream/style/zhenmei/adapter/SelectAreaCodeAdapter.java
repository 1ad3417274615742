/*
 * Shows area codes from a list given at construction, one row each, as the area name followed by a
 * plus sign and its code. For example, code 86 appears as the name then "+86".
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.data.AreaCodeBean;
import dream.style.zhenmei.R;

import java.util.List;

public class SelectAreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean.DataBean, BaseViewHolder> {


    public SelectAreaCodeAdapter(List<AreaCodeBean.DataBean> data) {
        super(R.layout.item_select_areacode,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean.DataBean item) {
        helper.setText(R.id.name,item.getArea()+"+"+item.getArea_code());
    }
}
