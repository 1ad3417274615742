/*
 * Binds live-room cards: poster, host avatar, nickname, title, viewer count and a state badge.
 * Taps on the card root are forwarded to the shared OnItemClickListener as the row position.
 * Images load through GlideUtil, with a default portrait drawable for the avatar. The list is held
 * by reference and read on each bind and by getItemCount.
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

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.List;

public class HomeLiveAdapter extends RecyclerView.Adapter<HomeLiveAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Backing list held by reference, so changes need a notify call from the caller.
     */
    private List<HomeBean.DataBean.LiveRoomBean.ListBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeLiveAdapter(Context mContext, List<HomeBean.DataBean.LiveRoomBean.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeBean.DataBean.LiveRoomBean.ListBean data = mDatas.get(position);
        holder.tv_zhibo_title.setText(data.getTitle());
        GlideUtil.loadCenterCropPhoto(mContext, holder.iv_image, data.getPoster(), 0);
        GlideUtil.loadCirclePhoto(mContext, holder.iv_icon, data.getHead_pic(), R.drawable.ic_default_portrait);
        holder.tv_name.setText(data.getNickname());
        // The viewer count is placed before the text of R.string.people_watching; for example, 12
        // gives "12" followed by that string.
        holder.tv_man_num.setText(data.getMemberNum() + mContext.getString(R.string.people_watching));
        int statu = data.getStatusX();
        // Status 1 shows the living label with the first badge background. Every other status, not
        // only 2, shows the huifang label with the second background.
        if (statu == 1) {
//            1 直播中   2回放中
            holder.tv_live_state.setText(R.string.living);
            holder.tv_live_state.setBackgroundResource(R.drawable.bg_live_state_left_1);
        } else {
            holder.tv_live_state.setText(R.string.huifang);
            holder.tv_live_state.setBackgroundResource(R.drawable.bg_live_state_left_2);
        }
        // The listener is set on the card root and captures the bind-time position. While no
        // listener is set, taps do nothing.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up each child view once per inflated item, so later binds do no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        ImageView iv_image;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_zhibo_title;
        TextView tv_live_state;
        TextView tv_man_num;

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            iv_image = view.findViewById(R.id.iv_image);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zhibo_title = view.findViewById(R.id.tv_zhibo_title);
            tv_live_state = view.findViewById(R.id.tv_live_state);
            tv_man_num = view.findViewById(R.id.tv_man_num);
        }
    }

}
