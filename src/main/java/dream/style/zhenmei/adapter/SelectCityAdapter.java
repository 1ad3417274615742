/*
 * Binds each region entry's name into one text view per row. It sets no click handling here, so
 * any selection must be wired through the base adapter's listeners.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.RegionBean;

public class SelectCityAdapter extends BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder> {


    public SelectCityAdapter() {
        super(R.layout.item_select_city);
    }


    @Override
    protected void convert(BaseViewHolder helper, RegionBean.DataBean item) {
        helper.setText(R.id.name,item.getName());
    }
}
