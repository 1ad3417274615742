/*
 * Shows reward log entries as rows with two slices of the add-time string and the money text, and
 * hides the state label that this layout provides.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.RewardLogBean;

public class RewardDetailAdapter extends BaseQuickAdapter<RewardLogBean.DataBean.ListBean, BaseViewHolder> {


    public RewardDetailAdapter() {
        super(R.layout.layout_item_money_withdraw);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final RewardLogBean.DataBean.ListBean item) {
        // Takes characters 10 to 15 and 0 to 6 of add_time. A string shorter than 16 characters
        // throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getAdd_time().substring(10, 16));
        helper.setText(R.id.tv_date, item.getAdd_time().substring(0, 7));
        helper.setText(R.id.tv_money, item.getMoney());
        ((TextView) helper.getView(R.id.tv_state)).setVisibility(View.GONE);
    }
}
