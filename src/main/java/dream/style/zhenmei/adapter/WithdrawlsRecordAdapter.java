/*
 * Binds withdrawal entries into layout_item_money_withdraw rows. apply_time is cut into a time and
 * a date at fixed character positions, and the numeric status is mapped to a Chinese label.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.WithDrawApplyBean;

public class WithdrawlsRecordAdapter extends BaseQuickAdapter<WithDrawApplyBean.DataBean.ListBean, BaseViewHolder> {
    public WithdrawlsRecordAdapter() {
        super(R.layout.layout_item_money_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawApplyBean.DataBean.ListBean item) {
        // Time is characters 10 to 15 and date is characters 0 to 6. An apply_time shorter than 16
        // characters makes substring throw StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getApply_time().substring(10, 16));
        helper.setText(R.id.tv_date, item.getApply_time().substring(0, 7));
        helper.setText(R.id.tv_money, item.getMoney());
        // 0 is shown as applying, 1 as bank processing, 2 as success and 3 as failed. Any other
        // value matches no case and leaves tv_state unchanged.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_state, "申请中");
                break;
            case 1:
                helper.setText(R.id.tv_state, "银行处理");
                break;
            case 2:
                helper.setText(R.id.tv_state, "成功");
                break;
            case 3:
                helper.setText(R.id.tv_state, "失败");
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private OnViewClickListener onViewClickListener;

    /**
     * Callbacks that take a row position, one for a tap and one for deletion.
     */
    public interface OnViewClickListener {
        void onClickItem(int pos);
        void deleteItem(int pos);
    }
}
