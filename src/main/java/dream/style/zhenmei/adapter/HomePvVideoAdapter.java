/*
 * Binds short-video cards: title, cover image, circular icon and synopsis. Taps on the card root
 * are forwarded to OnItemClickListener as the row position. The cover and icon load through
 * GlideUtil with default drawables. The list is held by reference and read on each bind and by
 * getItemCount.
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

public class HomePvVideoAdapter extends RecyclerView.Adapter<HomePvVideoAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Backing list held by reference, so changes need a notify call from the caller.
     */
    private List<HomeBean.DataBean.PvVideoBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomePvVideoAdapter(Context mContext, List<HomeBean.DataBean.PvVideoBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeBean.DataBean.PvVideoBean bean = mDatas.get(position);
        holder.tv_zhibo_title.setText(bean.getTitle());
        // The cover falls back to icon_default and the icon to the default portrait drawable.
        GlideUtil.loadPhoto(mContext, holder.iv_image, bean.getImage(), R.drawable.icon_default);
        GlideUtil.loadCirclePhoto(mContext, holder.iv_icon, bean.getIcon(), R.drawable.ic_default_portrait);
        // The synopsis, not a name, is shown in tv_name.
        holder.tv_name.setText(bean.getSynopsis());
        // Captures the bind-time position; the listener is read when the tap happens and skipped
        // while it is null.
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
     * Looks up the five child views once per inflated item, so binds do no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        ImageView iv_image;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_zhibo_title;

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            iv_image = view.findViewById(R.id.iv_image);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zhibo_title = view.findViewById(R.id.tv_zhibo_title);
        }
    }

}
