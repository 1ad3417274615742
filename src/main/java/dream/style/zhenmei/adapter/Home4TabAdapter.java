/*
 * Shows a row of home-page banner images by loading each item's image URL into an icon through
 * ImageViewUtils.filletImage. The caller's list is read directly for the count and for every bind.
 * A tap anywhere on an item's container reports its position to an optional OnItemClickListener;
 * with none set, taps do nothing.
 */
package dream.style.zhenmei.adapter;

import android.annotation.SuppressLint;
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
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

/**
 * Package : dream.style.zhenmei.adapter
 */
public class Home4TabAdapter extends RecyclerView.Adapter<Home4TabAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeBean.DataBean.IndexBannerBean> mDatas;

    private OnItemClickListener mOnItemClickListener;        //对外的接口

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public Home4TabAdapter(Context mContext, List<HomeBean.DataBean.IndexBannerBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_4_tab, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  final int position) {

        // The image is loaded again on every bind because a recycled holder may still show another
        // banner.
        HomeBean.DataBean.IndexBannerBean bean = mDatas.get(position);
        // The value 5 goes to filletImage as its corner argument, together with the context it
        // uses for loading.
        ImageViewUtils.filletImage(holder.iv_icon, bean.getImage_url(), 5, mContext);

        // The whole container takes the tap, not only the image; position is final so the
        // anonymous listener can capture the position from bind time.
        holder.content_Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null) {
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
     * A non-static inner class, so each holder keeps a reference to its adapter; views are looked
     * up once here rather than on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        LinearLayout content_Ll;


        public ViewHolder(View view){
            super(view);

            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            content_Ll = (LinearLayout) view.findViewById(R.id.content_Ll);

        }

    }
}
