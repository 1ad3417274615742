/*
 * Supplies a list widget with one title row per top-level category. Data arrives only through
 * setNewData, which keeps the caller's list and redraws. Each row's text colour and marker follow
 * that category's checked flag, so a selection change made on the beans shows after the next
 * redraw.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CateDataBean;

import java.util.List;

/**
 * 类说明：分类ListAdapter
 */

public class ClassifyTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Context mContext;
    private List<CateDataBean.DataBean> datas;
    public ClassifyTypeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Before setNewData is called the list is null, and the widget sees zero rows.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the category bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every view state below is set again on each call, so
        // nothing carries over.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.classifcation_tile_list_time, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.tv_title);
        text.setText(datas.get(position).getName());
        TextView tv = (TextView) convertView.findViewById(R.id.tv_shu);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout);
        // Checked rows get darker text and a visible marker; unchecked rows use INVISIBLE, so the
        // marker still takes its space and the titles stay aligned.
        if (datas.get(position).isChecked()) {
            text.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            layout.setBackgroundResource(R.drawable.bian);
            tv.setVisibility(View.VISIBLE);
        } else {
            text.setTextColor(mContext.getResources().getColor(R.color.ff666666));
            layout.setBackgroundResource(R.drawable.bian);
            tv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setNewData(List<CateDataBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }
}
