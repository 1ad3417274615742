/*
 * Shows service-guarantee images using the same item layout as the marketing ads, loading each
 * bean's image with a default drawable. A tap on an image calls onServiceGuaranteesClick on the
 * OnViewClickListener with the row position. The setter returns the adapter for chaining.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.List;

public class HomeServiceGuaranteesAdapter extends RecyclerView.Adapter<HomeServiceGuaranteesAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Backing list held by reference and read on each bind and by getItemCount.
     */
    private List<HomeBean.DataBean.ServiceGuaranteesBean> mDatas;

    private OnItemClickListener mOnItemClickListener;
    private OnViewClickListener onViewClickListener;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeServiceGuaranteesAdapter(Context mContext, List<HomeBean.DataBean.ServiceGuaranteesBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_service_guarantees, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeBean.DataBean.ServiceGuaranteesBean bean = mDatas.get(position);
        GlideUtil.loadPhoto(mContext, holder.iv_icon, bean.getImage_url(), R.drawable.icon_default);
        // The click listener is read when the tap happens, so one set after binding still receives
        // taps; while none is set, taps do nothing.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onServiceGuaranteesClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }


    /**
     * Callback specific to this adapter, carrying the position of the tapped guarantee image.
     */
    public interface OnViewClickListener {
        void onServiceGuaranteesClick(int position);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public HomeServiceGuaranteesAdapter setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

}
