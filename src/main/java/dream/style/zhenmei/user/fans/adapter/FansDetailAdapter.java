/*
 * Binds one fan order entry per row with a labelled order number, price, time and consumption
 * value, plus a divider under every row except the last.
 */
package dream.style.zhenmei.user.fans.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BusinessTeamOrderLogBean;

public class FansDetailAdapter extends BaseQuickAdapter<BusinessTeamOrderLogBean.DataBean.ListBean, BaseViewHolder> {
    public FansDetailAdapter() {
        super(R.layout.item_fans_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BusinessTeamOrderLogBean.DataBean.ListBean item) {

        View view1 = helper.getView(R.id.view1);
        // The divider hides only when this holder sits at the last data index, so position 4 of 5
        // entries hides it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view1.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn());
        helper.setText(R.id.tv_order_price, "订单金额总数：￥" + item.getOrder_price());
        helper.setText(R.id.tv_time_str, item.getTime_str());
        helper.setText(R.id.tv_pv, "消费值:" + item.getPv());
    }
}
