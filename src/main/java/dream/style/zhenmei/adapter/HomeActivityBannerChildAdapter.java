/*
 * Shows the child images of one home-page activity banner and sizes each image by how many
 * children there are. With more than three children each row uses a second layout. With three or
 * more the image is square, a third of the screen wide less 10 dp. With two, only its height is
 * set to that same length. With one, its height follows the image's own aspect ratio. A tap on an
 * image reports its index through OnViewClickListener, which HomeActivityZoneAdapter uses to
 * forward both the banner's position and the child's position.
 */
package dream.style.zhenmei.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.com.My;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Package : dream.style.zhenmei.adapter
 */
public class HomeActivityBannerChildAdapter extends RecyclerView.Adapter<HomeActivityBannerChildAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeBean.DataBean.ActivityBean.ChildBean> mDatas;

    private OnItemClickListener mOnItemClickListener;        //对外的接口

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeActivityBannerChildAdapter(Context mContext, List<HomeBean.DataBean.ActivityBean.ChildBean> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // The choice depends on the size of the whole list, not on viewType, so every row of one
        // adapter uses the same layout.
        if (mDatas.size() > 3) {
            v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_child2, parent, false);
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_child, parent, false);
        }
        return new ViewHolder(v);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ImageViewUtils.loadImageByUrl(holder.iv_icon, mDatas.get(position).getImage_url(), mContext);

        // A single image gets the screen width, and its height keeps the image's aspect ratio,
        // less 30 px. For example, 750x300 on a 1080 px screen gives 300 / (750/1080) = 432, so
        // the height is 402. A width that is not a positive number leaves the height to the
        // layout.
        if (mDatas.size() == 1 && Double.valueOf(mDatas.get(position).getWidth()) > 0) {
            ViewGroup.LayoutParams layoutParams = holder.iv_icon.getLayoutParams();
            double AD_width = Double.valueOf(mDatas.get(position).getWidth());
            double AD_height = Double.valueOf(mDatas.get(position).getHeight());
            // Ratio of the image's width to the screen width in pixels; dividing the image height
            // by it scales the height to a full-width image.
            double divisorValue = AD_width/(My.screen.w()+0);
            double value = AD_height/divisorValue;
            // DecimalFormat with pattern "0" rounds to a whole number (half-even by default), and
            // the resulting string is parsed back to an int.
            String str = new DecimalFormat("0").format(value);
            int i = Integer.parseInt(str);
            layoutParams.height = i-30;
            holder.iv_icon.setLayoutParams(layoutParams);
        }

        if (mDatas.size() == 2) {
            ViewGroup.LayoutParams layoutParams = holder.iv_icon.getLayoutParams();
            // For example, on a 1080 px screen the height becomes 360 px less 10 dp in pixels; the
            // width is left to the layout, and the parent sets up two grid columns for this case.
            layoutParams.height = My.screen.w()/3 - Utils.dp2px(10);
            holder.iv_icon.setLayoutParams(layoutParams);
        }

        if (mDatas.size() >= 3) {
            ViewGroup.LayoutParams layoutParams = holder.iv_icon.getLayoutParams();
            // Copying the width into the height makes the image square; with four or more children
            // the parent lays them out in a horizontal strip instead of a grid.
            layoutParams.width = My.screen.w()/3 - Utils.dp2px(10);
            layoutParams.height = layoutParams.width;
            holder.iv_icon.setLayoutParams(layoutParams);
        }

        //点击事件
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so setting it after the adapter is
                // attached still works; the zone adapter sets it that way.
                if(onViewClickListener != null) {
                    onViewClickListener.onActivityBannerChild(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;


        public ViewHolder(View view){
            super(view);

            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

        }

    }

    /**
     * Callback for a tap on a child image, given that child's position in this adapter's list.
     */
    public interface OnViewClickListener {
        void onActivityBannerChild(int position);
    }

    private OnViewClickListener onViewClickListener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public HomeActivityBannerChildAdapter setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

}
