package dream.style.zhenmei.user.meimeidou.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LogBean;
import dream.style.zhenmei.bean.MyLogBean;

/**
 * Bean bill grouped by month: one row per group with its name, and a nested list of the group's
 * entries.
 */
public class MeiMeiAdapter extends BaseQuickAdapter<MyLogBean, BaseViewHolder> {

    public MeiMeiAdapter() {
        super(R.layout.item_meimei);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLogBean item) {
        helper.setText(R.id.name, item.getName());
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // A new detail adapter per bind, so a recycled row never shows another group's entries.
        DetailAdapter adapter = new DetailAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setNewData(item.getListBeans());
    }

    static class DetailAdapter extends BaseQuickAdapter<LogBean.DataBean.ListBean, BaseViewHolder> {

        DetailAdapter() {
            super(R.layout.item_business_growthlog_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_name, item.getRemark());
            helper.setText(R.id.tv_add_time, item.getAdd_time());
            helper.setText(R.id.tv_money, item.getMoney());
            // No divider under the group's last entry.
            View divider = helper.getView(R.id.view1);
            divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
