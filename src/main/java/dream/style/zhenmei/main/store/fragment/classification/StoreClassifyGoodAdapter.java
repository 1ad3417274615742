package dream.style.zhenmei.main.store.fragment.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MerchantClassifyGoodsSubAdapter;
import dream.style.zhenmei.bean.MerchantCategoriesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-side list of a merchant category: one row per subcategory, each with a 3-column grid of
 * its items. A tap on an item reports the row and the item's index in it.
 */
public class StoreClassifyGoodAdapter extends BaseAdapter {

    public interface OnGoodClickListener {
        void onClick(int position, int childPosition);
    }

    private final Context mContext;
    private final List<MerchantCategoriesBean.DataBean.ListBeanX> rows = new ArrayList<>();
    private final List<MerchantCategoriesBean.DataBean> categories = new ArrayList<>();
    private OnGoodClickListener onViewClickListener;

    /**
     * Both lists are copied, so later changes to the caller's lists show only after setNewData.
     */
    public StoreClassifyGoodAdapter(List<MerchantCategoriesBean.DataBean.ListBeanX> rows,
                                    List<MerchantCategoriesBean.DataBean> categories, Context context) {
        mContext = context;
        if (rows != null) {
            this.rows.addAll(rows);
        }
        if (categories != null) {
            this.categories.addAll(categories);
        }
    }

    public void setOnViewClickListener(OnGoodClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setNewData(List<MerchantCategoriesBean.DataBean.ListBeanX> data) {
        // Copies first: the caller may pass the very list given to the constructor.
        List<MerchantCategoriesBean.DataBean.ListBeanX> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        rows.clear();
        rows.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.classifcation_content_list_time, parent, false);
        }
        MerchantCategoriesBean.DataBean.ListBeanX row = rows.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(row.getName());
        // Merchant categories carry no banner picture.
        convertView.findViewById(R.id.image).setVisibility(View.GONE);
        RecyclerView recyclerView = convertView.findViewById(R.id.recyclerView);
        MerchantClassifyGoodsSubAdapter adapter = new MerchantClassifyGoodsSubAdapter(row.getList());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, childPosition) -> {
            if (onViewClickListener != null) {
                onViewClickListener.onClick(position, childPosition);
            }
        });
        return convertView;
    }
}
