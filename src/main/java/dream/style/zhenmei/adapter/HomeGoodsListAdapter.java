/*
 * Lists products with two row kinds, picked per item from getItem_Type: value 1 gives a
 * picture-only tile, any other value a full product card. onCreateViewHolder picks the holder
 * class by view type, and onBindViewHolder dispatches on that holder class. The full card shows
 * image, prices, title, new-type badge and promotion label. setData swaps in a new list and
 * redraws everything, and clicks go to the nested OnItemClickListener interface.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.HomeGoodsListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

/**
 * 商品列表
 */
public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeGoodsListBean.DataBean.ListBean> mDatas;

    public static final int ITEM_NORMAL = 1;
    /**
     * Any item type other than 1 falls back to ITEM_NORMAL.
     */
    public static final int ITEM_ONLY_PIC = 2;

    @Override
    public int getItemViewType(int position) {
        // Unlike a single-type adapter, the view type is decided per item, so one list can mix
        // both row kinds.
        HomeGoodsListBean.DataBean.ListBean bean = mDatas.get(position);
        if (bean.getItem_Type() == 1) {
            return ITEM_ONLY_PIC;
        } else {
            return ITEM_NORMAL;
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * Replaces the list reference and triggers a full rebind of all visible rows; no per-item
     * change events are sent.
     */
    public void setData(List<HomeGoodsListBean.DataBean.ListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public HomeGoodsListAdapter(Context context, List<HomeGoodsListBean.DataBean.ListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, parent, false);
            return new NormalHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_only_pic, parent, false);
            return new OnlyPicHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeGoodsListBean.DataBean.ListBean bean = mDatas.get(position);
        // The holder class always matches the view type chosen in onCreateViewHolder, so this
        // check picks the right binding.
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;

            // Both option objects apply together: full disk caching and the icon_default
            // placeholder. The image is decoded at 250x250 px, so a larger source is not kept in
            // memory at full size.
            Glide.with(mContext)
                    .asDrawable()
                    .load(bean.getImage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default))
                    .override(250, 250)//指定解码大小
                    .into(normalHolder.iv_icon);

            // The leading "" forces string concatenation, so the yen sign is joined as text rather
            // than added to the price as a char value, e.g. 99 becomes "￥99".
            normalHolder.tv_price.setText("" + '￥' + bean.getPrice());
            normalHolder.oldPrice.setText("" + '￥' + bean.getMarket_price());

            normalHolder.tv_title.setText(bean.getProduct_name());


            normalHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

            // The badge is shown only when the flag equals 1 and is hidden otherwise, so reused
            // rows reset it.
            if(bean.getIs_show_new_type()==1){
                normalHolder.iv_show_type.setVisibility(View.VISIBLE);
            }else{
                normalHolder.iv_show_type.setVisibility(View.GONE);
            }

            // A null or empty label hides the promotion image; any other value is loaded as a URL.
            if(bean.getPromote_label()!=null&&!bean.getPromote_label().equals("")){
                ((NormalHolder) holder).iv_promote_label.setVisibility(View.VISIBLE);
                ImageViewUtils.loadImageByUrl(((NormalHolder) holder).iv_promote_label,bean.getPromote_label(), mContext);

            }else{
                // Clearing the Glide request first keeps a late-finishing load from a previously
                // bound item from showing in this reused row.
                Glide.with(mContext).clear(((NormalHolder) holder).iv_promote_label);
                ((NormalHolder) holder).iv_promote_label.setVisibility(View.GONE);
            }
            //设置圆角
            ((NormalHolder) holder).content_Rl.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The 5dp radius uses the view's current size, so the rounded card stays right
                    // after layout changes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dp2px(5));
                }
            });
            ((NormalHolder) holder).content_Rl.setClipToOutline(true);

        } else {
            OnlyPicHolder onlyPicHolder = (OnlyPicHolder) holder;

            // Picture-only items read getImage_url rather than getImage, with a corner radius of
            // 5.
            ImageViewUtils.filletImage(onlyPicHolder.iv_icon, bean.getImage_url(), 5, mContext);

            // Only the image itself is clickable in this row kind, and the bind-time position is
            // reported.
            onlyPicHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

        }


    }


    @Override
    public int getItemCount() {
        // Requires a non-null list, including after setData.
        return mDatas.size();
    }


    /**
     * The strike-through is set once here because paint flags stay on the view when the holder is
     * recycled.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon,iv_show_type;
        TextView oldPrice;
        TextView tv_title;
        TextView tv_price;
        RelativeLayout content_Rl;
        RecyclerView label_recyclerview;
        ImageView  iv_promote_label;

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            oldPrice = itemView.findViewById(R.id.tv_old_price);
            content_Rl = itemView.findViewById(R.id.content_Rl);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            label_recyclerview = itemView.findViewById(R.id.label_recyclerview);
            iv_show_type = itemView.findViewById(R.id.iv_show_type);

            iv_promote_label =itemView.findViewById(R.id.iv_promote_label);
        }
    }

    static class OnlyPicHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;

        public OnlyPicHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }


    /**
     * Declared inside this adapter, so callers implement this nested type for this adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
