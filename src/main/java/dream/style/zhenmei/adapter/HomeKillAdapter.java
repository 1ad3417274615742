/*
 * Binds seckill product rows for a RecyclerView. Each row shows a rounded-corner image, the
 * product name, a price pair chosen by points value and membership, a styled progress bar, and a
 * buy button whose look depends on one status fixed for the whole adapter. The caller passes the
 * list and that status to the constructor; RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder. Row taps go to the optional OnItemClickListener as the row position. Because
 * holders are recycled, every bind first restores the original-price view to its layout defaults
 * before choosing a price branch.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinProBar;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.util.RoundedCornersTransform;
import dream.style.zhenmei.util.play.ViewUtil;

import java.util.List;

public class HomeKillAdapter extends RecyclerView.Adapter<HomeKillAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Backing list held by reference and read directly by getItemCount and onBindViewHolder, so
     * the caller must call a notify method after changing it.
     */
    private List<SecKillGoodsListBean.DataBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Seckill status shared by every row: values 1, 2 and 3 pick the buy button's background and
     * label in onBindViewHolder. Nothing in this class changes it after construction.
     */
    private int kill_statusId;

    /**
     * May be called at any time, since taps read the field when they happen and skip the call
     * while it is null.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeKillAdapter(Context mContext, List<SecKillGoodsListBean.DataBean> mDatas, int kill_statusId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.kill_statusId = kill_statusId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_kill_today, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SecKillGoodsListBean.DataBean bean = mDatas.get(position);
        // A new transform is built on each bind with a 5 dp radius converted to pixels; the four
        // flags given to setNeedCorner select which corners are rounded.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext,
                ViewUtil.dp2px(5.0f));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions()
                .transform(roundedCornersTransform);
        Glide.with(mContext)
                .asBitmap()
                .load(bean.getImage())
                .apply(requestOptions)
                .into(holder.iv_icon);

        holder.tv_detail.setText(bean.getProduct_name());
        // Clears strike-through and restores the layout's original text colors first. Without
        // this, a recycled holder last bound in the non-member branch would keep the grey
        // struck-through style on a points or member row.
        holder.tv_original_price.setPaintFlags(holder.tv_original_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_original_price.setTextColor(holder.original_price_colors);
        // A pv above zero selects the points layout: the seckill price with a currency sign, and
        // the integral label followed by pv in place of the original price.
        if (Double.valueOf(bean.getPv()) > 0) {
            holder.tv_presale_price.setText("￥" + bean.getSeckill_price());
            holder.tv_original_price.setText(mContext.getResources().getString(R.string.integral) + bean.getPv());
            holder.tv_preferential.setText("");

        } else {
            // With no points, members see the seckill price and the earn label with the
            // preferential price. Other users see the market price as the original price, struck
            // through in grey.
            if (SpGo.user().getIsMember()) {
                holder.tv_presale_price.setText("" + bean.getSeckill_price());
                holder.tv_original_price.setText(mContext.getResources().getString(R.string.earn_) + bean.getPreferential_price());
                holder.tv_preferential.setText("");
            } else {
                holder.tv_presale_price.setText("" + bean.getSeckill_price());
                holder.tv_original_price.setText("" + bean.getMarket_price());
                holder.tv_original_price.setPaintFlags(holder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_original_price.setTextColor(Color.parseColor("#ff999999"));
            }

        }
        // Restyles the progress bar on every bind through chained setters, using fixed colors and
        // a background drawable.
        holder.lpb.setProgressBackgroundColor(Utils.greyOfHexDigit(0x9))
                .setProgressBarColor(0xFFE81758)
                .setBackgroundResource(R.drawable.bg_progress_r2);
        bean.getPercent_sold();
        // All rows share kill_statusId, so every button in the list gets the same background and
        // label. A value outside 1 to 3 leaves whatever the layout or an earlier binding set.
        switch (kill_statusId) {
            case 1:
                holder.tv_buy_now.setBackgroundResource(R.drawable.bg_r10_fccc);
                holder.tv_buy_now.setText("已结束");
                break;
            case 2:
                holder.tv_buy_now.setBackgroundResource(R.drawable.bg_r10_red);
                holder.tv_buy_now.setText("去抢购");
                break;
            case 3:
                holder.tv_buy_now.setBackgroundResource(R.drawable.bg_r10_00);
                holder.tv_buy_now.setText("未开始");
                break;
        }
        // The position is captured at bind time and passed to the listener, which must look the
        // item up in the list itself.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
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

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        LinearLayout ll_center;
        LinProBar lpb;
        TextView tv_process, tv_detail;

        TextView tv_what;
        RelativeLayout rl;
        LinearLayout card_view;
        TextView tv_preferential;
        TextView tv_presale_price;
        TextView tv_original_price;
        /**
         * Text colors read once from the inflated layout, so onBindViewHolder can put them back
         * after a row was greyed.
         */
        ColorStateList original_price_colors;
        TextView tv_buy_now;

        public ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            ll_center = view.findViewById(R.id.ll_center);
            lpb = view.findViewById(R.id.lpb);
            tv_process = view.findViewById(R.id.tv_process);
            tv_detail = view.findViewById(R.id.tv_detail);
            card_view = view.findViewById(R.id.card_view);
            tv_presale_price = view.findViewById(R.id.tv_presale_price);
            tv_original_price = view.findViewById(R.id.tv_original_price);
            original_price_colors = tv_original_price.getTextColors();
            tv_preferential = view.findViewById(R.id.tv_preferential);
            tv_buy_now = view.findViewById(R.id.tv_buy_now);
        }
    }

}
