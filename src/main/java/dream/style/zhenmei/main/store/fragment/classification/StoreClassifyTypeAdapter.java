/*
 * Draws the left category list from a list the caller owns. Each row's highlight comes from the
 * item's checked flag, so the selection lives only in the data. Until setNewData is called,
 * getCount returns 0 and no row is drawn.
 */
package dream.style.zhenmei.main.store.fragment.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantCategoriesBean;

import java.util.List;

/**
 * Left-side list of a merchant's categories; the checked one is highlighted and marked.
 */
public class StoreClassifyTypeAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Null until setNewData. getCount allows for that, but getItem and getView are only valid for
     * positions below the count.
     */
    private List<MerchantCategoriesBean.DataBean> datas;

    public StoreClassifyTypeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered, so the styling below must set every
            // property it touches.
            convertView = mInflater.inflate(R.layout.classifcation_tile_list_time, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_title);
        TextView marker = convertView.findViewById(R.id.tv_shu);
        LinearLayout layout = convertView.findViewById(R.id.layout);
        MerchantCategoriesBean.DataBean item = datas.get(position);
        text.setText(item.getName());
        // Every row gets the same background; only the text color and the marker change with the
        // checked state.
        layout.setBackgroundResource(R.drawable.bian);
        // Recycled rows are restyled both ways; INVISIBLE keeps the titles aligned.
        if (item.isChecked()) {
            text.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            marker.setVisibility(View.VISIBLE);
        } else {
            text.setTextColor(mContext.getResources().getColor(R.color.ff666666));
            marker.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Keeps the caller's list; changing its checked flags and calling this again refreshes the rows.
     */
    public void setNewData(List<MerchantCategoriesBean.DataBean> datas) {
        // The list is kept and not copied, so after the caller changes checked flags a redraw
        // shows them.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
