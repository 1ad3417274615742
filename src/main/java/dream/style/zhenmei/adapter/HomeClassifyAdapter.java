/*
 * Fills the top category strip. Each entry shows a centre-cropped icon, with a default category
 * icon while loading, and the part of its name before the first hyphen. Taps are forwarded by
 * position to an optional listener, and a null list is shown as empty.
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

/**
 * 顶部分类适配器
 */
public class HomeClassifyAdapter extends RecyclerView.Adapter<HomeClassifyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and may be null, which getItemCount treats as zero rows.
     */
    private List<HomeBean.DataBean.ProductCateBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public HomeClassifyAdapter(Context context, List<HomeBean.DataBean.ProductCateBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_top_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        HomeBean.DataBean.ProductCateBean bean = mDatas.get(position);
        // default_classify_icon shows while the icon loads.
        GlideUtil.loadCenterCropPhoto(mContext, holder.iv_type_icon, bean.getIcon(), R.drawable.default_classify_icon);
        // Only the text before the first "-" is shown, e.g. "Shoes-Men" becomes "Shoes"; a name
        // without a hyphen is shown whole, and "-Men" shows as empty.
        holder.tv_type_name.setText(bean.getName().split("-")[0]);

        // The position is captured at bind time and handed to the listener when the row is tapped.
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
        // The only adapter here that guards against a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        ImageView iv_type_icon;
        TextView tv_type_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content_Rl = itemView.findViewById(R.id.content_Rl);
            iv_type_icon = itemView.findViewById(R.id.iv_type_icon);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
