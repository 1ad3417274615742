/*
 * Shows a list of banner images, one per entry of the list passed to the constructor, using a
 * single row layout. Each bind loads the entry's image URL with a default placeholder and forwards
 * a tap on the row to an optional listener by position.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.List;

/**
 * 首页详情各种广告
 */
public class HomeAllKindsOfAdvAdapter extends RecyclerView.Adapter<HomeAllKindsOfAdvAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference, so changes to this list only show after the caller notifies the adapter.
     */
    private List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public HomeAllKindsOfAdvAdapter(Context context,List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        HomeBean.DataBean.PlateSortingBean.BannerDataBean bean = mDatas.get(position);
        // The placeholder icon_default stays visible until the image at getImage_url loads.
        GlideUtil.loadPhoto(mContext, holder.iv_icon, bean.getImage_url(), R.drawable.icon_default);
        // The tap target is the row's outer layout, and the position passed to the listener is the
        // one at bind time.
        holder.content_Ll.setOnClickListener(new View.OnClickListener() {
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
        // The list must be non-null; there is no empty fallback here.
        return mDatas.size();
    }

    /**
     * Holds the row's image and its clickable container, looked up once when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        LinearLayout content_Ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            content_Ll = itemView.findViewById(R.id.content_Ll);
        }
    }
}
