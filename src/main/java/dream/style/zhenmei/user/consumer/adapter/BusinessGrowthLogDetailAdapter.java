/*
 * Binds one growth-log entry per row, showing its time, its remark and a signed amount, with a
 * divider under every row except the last.
 */
package dream.style.zhenmei.user.consumer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BusinessGrowthLogBean;

public class BusinessGrowthLogDetailAdapter extends BaseQuickAdapter<BusinessGrowthLogBean.DataBean.ListBean, BaseViewHolder> {
    public BusinessGrowthLogDetailAdapter() {
        super(R.layout.item_business_growthlog_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BusinessGrowthLogBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_add_time, item.getAdd_time());
        // Type 0 gets a plus sign and type 1 a minus sign; any other type sets no amount text, so
        // tv_money keeps whatever this holder showed before.
        if (item.getType() == 0) {//收入
            helper.setText(R.id.tv_money, "+" + item.getValue());
        } else if (item.getType() == 1) {//支出
            helper.setText(R.id.tv_money, "-" + item.getValue());
        }

        View view1 = helper.getView(R.id.view1);
        // Compares the holder's adapter position with the last data index, so with 3 entries only
        // position 2 hides its divider.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view1.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_name, item.getRemark());
    }
}
