/*
 * Shows a list of help-center entries, one row per item, each row showing the item's title. The
 * caller supplies the list at construction and keeps it. The adapter reads that list directly for
 * the row count and for each row, so any change to it shows only after the caller notifies the
 * adapter. A tap on a row is passed out as the row's index through an optional listener.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.HelpListBean;
import dream.style.zhenmei.listener.OnItemClickListener;

import java.util.List;

/**
 * Package : dream.style.zhenmei.adapter
 */
public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.ViewHolder> {

    private Context mContext;
    private List<HelpListBean.DataBean> mDatas;


    /**
     * May be null, in which case taps are ignored; it can be set before or after rows are bound,
     * because the click handler reads it only when a tap happens.
     */
    private OnItemClickListener mOnItemClickListener;        //对外的接口

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HelpCenterAdapter(Context mContext, List<HelpListBean.DataBean> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the row's layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_help_center, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // 点击事件
        holder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed on is the position this row had when it was bound.
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        holder.name.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout content_rl;
        TextView name;

        public ViewHolder(View view){
            super(view);

            // These ids must exist in layout_item_help_center, otherwise the fields stay null and
            // binding the row fails.
            content_rl = view.findViewById(R.id.content_Rl);
            name = view.findViewById(R.id.name);
        }

    }

}
