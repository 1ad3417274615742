/*
 * Renders each MyBusinessGrwothLogBean group as one row: the group's name goes to the heading, and
 * its entries go to a fresh BusinessGrowthLogDetailAdapter inside a nested vertical RecyclerView.
 */
package dream.style.zhenmei.user.consumer.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyBusinessGrwothLogBean;

public class BusinessGrowthLogAdapter extends BaseQuickAdapter<MyBusinessGrwothLogBean, BaseViewHolder> {
    public BusinessGrowthLogAdapter() {
        super(R.layout.item_meimei);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBusinessGrwothLogBean item) {
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's entries.
        BusinessGrowthLogDetailAdapter adapter = new BusinessGrowthLogDetailAdapter();
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setNewData(item.getListBeans());
        helper.setText(R.id.name, item.getName());
    }
}
