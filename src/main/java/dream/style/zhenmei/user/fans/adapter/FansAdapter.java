/*
 * Renders each month group of the fan order log as one row: the key goes to the heading, and the
 * group's entries go to a new FansDetailAdapter in a nested vertical list.
 */
package dream.style.zhenmei.user.fans.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyBusinessTeamOrderLogBean;

public class FansAdapter extends BaseQuickAdapter<MyBusinessTeamOrderLogBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_meimei);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessTeamOrderLogBean item) {
        // A fresh inner adapter on every bind keeps a recycled row from showing another month's
        // entries.
        FansDetailAdapter adapter = new FansDetailAdapter();
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setNewData(item.getListBeans());
        helper.setText(R.id.name, item.getName());
    }
}
