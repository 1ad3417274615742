/*
 * Binds a list of home-page video beans into RecyclerView rows, one inflated row per bean, showing
 * its title, cover image, round icon and synopsis. The adapter keeps the list reference the caller
 * passed in, so getItemCount and onBindViewHolder read whatever that list holds at the moment they
 * run. Taps on a row's content layout go by position to the listener set through
 * setOnItemClickListener. That listener is checked at click time, so it can be set before or after
 * rows are bound.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeBean.DataBean.NormalVideoBean> mDatas;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HomeVideoAdapter(Context context, List<HomeBean.DataBean.NormalVideoBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        HomeBean.DataBean.NormalVideoBean bean = mDatas.get(position);
        holder.tv_zhibo_title.setText(bean.getTitle());

        // The cover falls back to a default drawable passed in an int array, and the icon is
        // loaded round with its own portrait placeholder.
        GlideUtil.loadPhoto(mContext, holder.iv_image, bean.getImage(), new int[]{R.drawable.icon_default});
        GlideUtil.loadCirclePhoto(mContext, holder.iv_icon, bean.getIcon(), R.drawable.ic_default_portrait);

        holder.tv_name.setText(bean.getSynopsis());
        // The click reports the position this row was bound at, not a fresh adapter position read
        // when the tap happens.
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
     * Looks up the five row views once, when the row is created, so binding does not repeat
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_zhibo_title;
        RelativeLayout content_Rl;

        public ViewHolder(View itemView) {
            super(itemView);
            content_Rl = itemView.findViewById(R.id.content_Rl);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_zhibo_title = itemView.findViewById(R.id.tv_zhibo_title);
        }
    }
}
