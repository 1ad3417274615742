/*
 * Shows one withdrawal log entry per row, with its remark as the item name and its money value as
 * the income text; the list starts empty and is filled later through the base adapter.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LogBean;

public class CanWithDrawAdapter extends BaseQuickAdapter<LogBean.DataBean.ListBean, BaseViewHolder> {

    public CanWithDrawAdapter() {
        super(R.layout.item_can_or_cannot_withdraw, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_name, item.getRemark());
        helper.setText(R.id.tv_income, item.getMoney());
    }
}
