/*
 * Fills each income or expenditure log row with the bean's remark, money amount and added time,
 * exactly as the bean supplies them.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LogBean;

public class IncomeExpendDetailAdapter extends BaseQuickAdapter<LogBean.DataBean.ListBean, BaseViewHolder> {
    public IncomeExpendDetailAdapter() {
        super(R.layout.item_income_expenditure_details);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LogBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_item_name, item.getRemark());
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_time, item.getAdd_time());


    }
}
