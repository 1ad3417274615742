/*
 * Renders logistics entries as a vertical list, each row showing a status text and its time. The
 * view view_1 is hidden only on the first row and view_3 only on the last, so the two end rows
 * differ from the middle ones.
 */
package dream.style.zhenmei.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ExpressDetailBean;

import java.util.List;

public class ExpressDetailAdapter extends BaseQuickAdapter<ExpressDetailBean.DataBean.LogisticsBean, BaseViewHolder> {

    public ExpressDetailAdapter(List<ExpressDetailBean.DataBean.LogisticsBean> data) {
        super(R.layout.information_list_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressDetailBean.DataBean.LogisticsBean item) {
        helper.setText(R.id.tv_progress, item.getStatus());
        helper.setText(R.id.tv_time, item.getTime());
        View view_1 = helper.getView(R.id.view_1);
        // Both branches set visibility because recycled rows can carry the other state. With a
        // single entry, position 0 is both first and last, so both views are hidden.
        if (helper.getAdapterPosition() == 0) {
            view_1.setVisibility(View.GONE);
        } else {
            view_1.setVisibility(View.VISIBLE);
        }
        View view_3 = helper.getView(R.id.view_3);
        // The last index comes from the current data size, so it follows additions and removals at
        // each bind.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            view_3.setVisibility(View.GONE);
        } else {
            view_3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stored by setOnViewClickListener. The convert method shown here never calls it.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickItem(int position);

        void deleteItem(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
