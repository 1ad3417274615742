package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ZoneProductListBean;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the products of one activity-zone section, and one type value set on the adapter decides
 * the layout for every row. getItemViewType turns that type into a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the shared holder fields for product
 * types 1 to 3 or card type 5. Callers should call setType before setData, because setType does
 * not refresh the list itself. Clicks are reported by position through an OnItemClickListener.
 */
public class ActivityZoneBottomAdapter extends RecyclerView.Adapter<ActivityZoneBottomAdapter.BaseHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<ZoneProductListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Defaults to 0, which getItemViewType maps to ITEM_GRID.
     */
    private int mType;

    private OnItemClickListener mOnItemClickListener;

    public ActivityZoneBottomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The position is ignored, so every row has the same view type. Type 1 gives left picture, 3
     * right picture, 5 card, 4 horizontal, 6 stays 6, and anything else, such as 0 or 2, gives
     * grid.
     */
    @Override
    public int getItemViewType(int position) {
        if (mType == 1) {
            return ITEM_PIC_LEFT;
        }
        if (mType == 3) {
            return ITEM_PIC_RIGHT;
        }
        if (mType == 5) {
            return ITEM_CARD;
        }
        if (mType == 4) {
            return ITEM_HOR;
        }
        if (mType == 6) {
            return 6;
        }
        return ITEM_GRID;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = null;

        // ITEM_HOR (4) has no branch of its own and reaches the last else, so it inflates
        // layout_item_activity_zone.
        if (viewType == ITEM_PIC_LEFT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_1, viewGroup, false);
            return new BaseHolder(view);
        } else if (viewType == ITEM_GRID) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_2, viewGroup, false);
            return new BaseHolder(view);
        } else if (viewType == ITEM_PIC_RIGHT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_3, viewGroup, false);
            return new BaseHolder(view);
        } else if (viewType == ITEM_CARD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_4, viewGroup, false);
            return new BaseHolder(view);
        }  else if (viewType == 6) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_6, viewGroup, false);
            return new BaseHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_zone, viewGroup, false);
            return new BaseHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder baseHolder, int position) {
        ZoneProductListBean.DataBean bean = mDatas.get(position);

        // Types 1, 2 and 3 share one binding: product image, name, price, and the market price
        // struck through in grey. Each visibility is set in both this branch and the card branch,
        // so a reused holder is always reset.
        if (mType == 1 || mType == 2 || mType == 3) {

            baseHolder.bg_iv.setVisibility(View.GONE);
            ImageViewUtils.filletImage(baseHolder.iv_icon, bean.getImage(), 5, mContext);
            baseHolder.tv_title.setText(bean.getProduct_name());
            baseHolder.tv_price.setText(bean.getPrice());
            baseHolder.tv_tip.setText("￥" + bean.getMarket_price());
            baseHolder.tv_tip.setPaintFlags(baseHolder.tv_tip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            baseHolder.tv_tip.setTextColor(Color.parseColor("#ff999999"));
            // Shows the new-type badge only when the flag is exactly 1; any other value hides it.
            if (bean.getIs_show_new_type() == 1) {
                baseHolder.iv_new_type.setVisibility(View.VISIBLE);
            }else {
                baseHolder.iv_new_type.setVisibility(View.GONE);
            }
            baseHolder.tv_price.setVisibility(View.VISIBLE);
            baseHolder.tv_tip.setVisibility(View.VISIBLE);
            baseHolder.tv_title.setVisibility(View.VISIBLE);
        } else if (mType == 5) {
            //卡卷
            baseHolder.bg_iv.setVisibility(View.VISIBLE);
            ImageViewUtils.filletImage(baseHolder.bg_iv, bean.getCard_image(), 10, mContext);
            baseHolder.tv_price.setVisibility(View.GONE);
            baseHolder.tv_tip.setVisibility(View.GONE);
            baseHolder.tv_title.setVisibility(View.GONE);
        }

        // The listener captures the position from this bind, which is the index passed to
        // onItemClick.
        baseHolder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * One holder serves every layout, and findViewById gives null for any id that the inflated
     * layout lacks.
     */
    class BaseHolder extends RecyclerView.ViewHolder {

        ImageView bg_iv;
        ImageView iv_icon;
        ImageView iv_new_type;
        TextView tv_title;
        TextView tv_price;
        TextView tv_tip;
        RelativeLayout content_rl;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            bg_iv = itemView.findViewById(R.id.bg_iv);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_tip = itemView.findViewById(R.id.tv_tip);
            content_rl = itemView.findViewById(R.id.content_rl);
            iv_new_type = itemView.findViewById(R.id.iv_new_type);
        }
    }

    /**
     * View-type constants. getItemViewType compares them with the type value set on the adapter.
     */
    public static final int ITEM_PIC_LEFT = 1;  //图片在左边
    public static final int ITEM_GRID = 2;  //九宫格
    public static final int ITEM_PIC_RIGHT = 3; //图片在右边
    public static final int ITEM_HOR = 4; //横向滑动
    public static final int ITEM_CARD = 5; //卡卷类型


    /**
     * Keeps a reference to the caller's list rather than a copy, and redraws every row.
     */
    public void setData(List<ZoneProductListBean.DataBean> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Changes the layout choice for all rows but does not call notify, so existing rows keep their
     * old view type until the next data change.
     */
    public void setType(int type) {
        mType = type;
    }


}
