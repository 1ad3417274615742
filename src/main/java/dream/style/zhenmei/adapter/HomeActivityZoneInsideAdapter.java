/*
 * Renders one activity zone's products in a single layout chosen by the type passed to the
 * constructor, so every row in a list shares one view type. getItemViewType maps that type to a
 * view-type value, and onCreateViewHolder inflates the matching layout. onBindViewHolder branches
 * on the same type to show or hide the title, the price, the struck-through market price and the
 * card background. It then loads the image, adds rounded-corner clipping, and passes clicks by
 * position to an optional listener.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.Color;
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

import dream.style.club.zm.com.My;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.play.GlideUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

/**
 * 首页
 * 活动专区的内部适配器
 * 类型：
 * 1、左图右文 2、网格 3、左文右图 4、横向滚动 5、卡片 6、三分屏宽
 */
public class HomeActivityZoneInsideAdapter extends RecyclerView.Adapter<HomeActivityZoneInsideAdapter.BaseHolder> {

    //样式
    public static final int ITEM_PIC_LEFT = 1;
    /**
     * These constants double as view types and values of mType; type 6 has no constant and appears
     * as a bare literal in all three methods.
     */
    public static final int ITEM_GRID = 2;
    public static final int ITEM_PIC_RIGHT = 3;
    public static final int ITEM_HOR = 4;
    public static final int ITEM_CARD = 5;

    private Context mContext;
    private List<HomeBean.DataBean.ActivityBean.ListBeanX> mDatas;
    /**
     * Fixed for the adapter's lifetime; getItemViewType turns 2 and any unrecognised value into
     * ITEM_GRID, e.g. a type of 7 gets the grid layout.
     */
    private int mType;

    /**
     * May stay null; every click handler checks before calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on mType, never on position, so all rows are laid out alike.
        if (mType == 1) {
            return ITEM_PIC_LEFT;
        } else if (mType == 3) {
            return ITEM_PIC_RIGHT;
        } else if (mType == ITEM_CARD) {
            return ITEM_CARD;
        } else if (mType == ITEM_HOR) {
            return ITEM_HOR;
        } else if (mType == 6) {
            return 6;
        } else {
            return ITEM_GRID;
        }
    }

    public HomeActivityZoneInsideAdapter(Context context, List<HomeBean.DataBean.ActivityBean.ListBeanX> datas, int type) {
        this.mContext = context;
        this.mDatas = datas;
        mType = type;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only ITEM_HOR reaches the final else in practice, since getItemViewType returns no value
        // other than 1 to 6.
        if (viewType == ITEM_PIC_LEFT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_1, parent, false);
            return new BaseHolder(view);
        } else if (viewType == ITEM_GRID) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_2, parent, false);
            return new BaseHolder(view);
        } else if (viewType == ITEM_PIC_RIGHT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_3, parent, false);
            return new BaseHolder(view);
        } else if (viewType == ITEM_CARD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_4, parent, false);
            return new BaseHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_6, parent, false);
            return new BaseHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_zone, parent, false);
            return new BaseHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, final int position) {
        HomeBean.DataBean.ActivityBean.ListBeanX bean = mDatas.get(position);
        // The three text layouts hide the card background and show title, price and a grey
        // struck-through market price, e.g. "￥199".
        if (mType == 1 || mType == 2 || mType == 3) {
            holder.bg_iv.setVisibility(View.GONE);
            holder.tv_title.setText(bean.getProduct_name());
            holder.tv_price.setText(bean.getPrice());
            holder.tv_tip.setText("￥" + bean.getMarket_price());
            // Strike-through is added to the paint's existing flags, so anti-aliasing and the
            // other defaults are kept.
            holder.tv_tip.setPaintFlags(holder.tv_tip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_tip.setTextColor(Color.parseColor("#ff999999"));

            // The badge shows only when the flag is exactly 1; any other value, including 0, hides
            // it, so a recycled row never keeps a stale badge.
            if(bean.getIs_show_new_type()==1) {
                holder.iv_new_type.setVisibility(View.VISIBLE);
            }else{
                holder.iv_new_type.setVisibility(View.GONE);
            }


            // Visibility is set back explicitly because a recycled holder may have had these views
            // hidden by another branch.
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
        } else if (mType == ITEM_CARD) {
            //背景图卡牌
            holder.bg_iv.setVisibility(View.VISIBLE);
            // The card type shows only the rounded background image and hides all three text
            // views.
            ImageViewUtils.filletImage(holder.bg_iv, bean.getCard_image(), 3, mContext);
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_tip.setVisibility(View.GONE);
            holder.tv_title.setVisibility(View.GONE);
        } else {
            // Types 4 and 6, and any type outside 1 to 6, bind here: title and struck-through
            // market price, but no new-type badge handling.
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(bean.getProduct_name());
            holder.tv_tip.setText("￥" + bean.getMarket_price());
            holder.tv_tip.setPaintFlags(holder.tv_tip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_tip.setTextColor(Color.parseColor("#ff999999"));
        }
        // Every type except 6, the card type included, loads a centre-cropped product image; type
        // 6 uses the rounded-corner loader with radius 2 instead.
        if (mType != 6) {
            GlideUtil.loadCenterCropPhoto(mContext, holder.iv_icon, bean.getImage(), 0);
        } else {
            ImageViewUtils.filletImage(holder.iv_icon, bean.getImage(), 2, mContext);
        }
        // The listener captures the position at bind time and reports that index to
        // mOnItemClickListener.
        holder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // Type 6 sizes each row to roughly a third of the screen width and hides the market price.
        // The later assignment, width / 3 minus 12dp, is the one left in effect. For example, on a
        // 1080px-wide screen where 12dp is 36px, each row is 360 - 36 = 324px wide.
        if (mType == 6) {

            ViewGroup.LayoutParams layoutParams = holder.content_rl.getLayoutParams();
            layoutParams.width = My.screen.w() / 3 - Utils.dp2px(15);
            holder.content_rl.setLayoutParams(layoutParams);
            holder.tv_tip.setVisibility(View.GONE);
            holder.tv_price.setText(bean.getPrice());

            ViewGroup.LayoutParams layoutParamsTwo = holder.content_rl.getLayoutParams();
            layoutParamsTwo.width = My.screen.w() / 3 - Utils.dp2px(12);
            holder.content_rl.setLayoutParams(layoutParamsTwo);

            holder.tv_title.setText(bean.getProduct_name());
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            // Concatenating with "" turns whatever getPrice returns into text before it is set.
            holder.tv_price.setText("" + bean.getPrice());
        }

        holder.content_rl.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is computed from the view's size each time the outline is requested,
                // so the 5dp corners stay right after the row is measured or resized.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dp2px(5));
            }
        });
        // Without clip-to-outline the provider would only shape shadows; this makes children,
        // including images, respect the rounded corners.
        holder.content_rl.setClipToOutline(true);
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked here, so the adapter needs a non-null list.
        return mDatas.size();
    }

    /**
     * Looks up the same ids in whichever layout was inflated; an id missing from that layout
     * leaves its field null.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        ImageView bg_iv, iv_icon,iv_new_type;
        TextView tv_title, tv_price, tv_tip;
        RelativeLayout content_rl;
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            bg_iv = itemView.findViewById(R.id.bg_iv);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_tip = itemView.findViewById(R.id.tv_tip);
            content_rl = itemView.findViewById(R.id.content_rl);
            iv_new_type =itemView.findViewById(R.id.iv_new_type);
        }
    }
}
