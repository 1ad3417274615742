/*
 * Shows service entries as icon-and-name cells in a RecyclerView and forwards a tap on a cell to
 * an OnItemClickListener by position. A type flag picks one of two cell layouts. The list passed
 * to the constructor is kept by reference and read on every bind and count, so changes to it show
 * only after the caller notifies the adapter.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.PcInfoBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.List;

public class PersonButtonListAdapter extends RecyclerView.Adapter<PersonButtonListAdapter.ViewHolder> {
    private Context mContext;
    private List<PcInfoBean.DataBean.MyServicesBean> mDatas;
    /**
     * Layout selector: 1 inflates the layout_item_icon_name_g cell, and any other value inflates
     * the _h cell.
     */
    private int mType;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;

    public PersonButtonListAdapter(Context context, List<PcInfoBean.DataBean.MyServicesBean> data, int type) {
        super();
        mContext = context;
        mDatas = data;
        mType=type;
    }

    /**
     * Only holders created after this call use the new layout. Holders already inflated keep the
     * layout they were built with.
     */
    public void setType(int type) {
        mType=type;
    }

    @Override
    public PersonButtonListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted. The choice rests on mType alone, so all cells created under
        // one mType value share one layout.
        if (mType==1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_icon_name_g, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_icon_name_h, parent, false);
            return new ViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(PersonButtonListAdapter.ViewHolder holder, final int position) {
        final PcInfoBean.DataBean.MyServicesBean data = mDatas.get(position);

            // The icon is loaded through GlideUtil with icon_default passed as the fallback
            // drawable.
            GlideUtil.loadPhoto(mContext,holder.iv_icon,data.getIcon(),R.drawable.icon_default);
            holder.tv_name.setText(data.getName());

        holder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set. The position is the one captured at
                // bind time, so it can be out of date if items shift without a rebind.
                if(  mOnItemClickListener!=null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The list given to the constructor must be non-null, because the count is read from it
        // directly.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_icon;
        TextView tv_name;
        RelativeLayout content_rl;
        public ViewHolder(View itemView) {
            super(itemView);
            content_rl=itemView.findViewById(R.id.content_rl);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
        }

    }

}
