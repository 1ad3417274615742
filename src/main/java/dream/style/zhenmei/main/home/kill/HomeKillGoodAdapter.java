/*
 * BaseQuickAdapter for flash-sale goods rows. convert fills each row with an image, a name and a
 * price pair chosen by points value and membership. It also sets a sold-percentage progress bar
 * and a buy button whose look depends on kill_statusId and that percentage. kill_statusId comes
 * from the constructor or from setKillStatus and is shared by every row. Card taps go to the
 * listener set with setOnViewClickListener.
 */
package dream.style.zhenmei.main.home.kill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinProBar;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.util.play.GlideUtil;

public class HomeKillGoodAdapter extends BaseQuickAdapter<SecKillGoodsListBean.DataBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Session status: 3 selects the upcoming layout and any other value the progress layout. It
     * stays 0 when the one-argument constructor is used.
     */
    private int kill_statusId;
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        super.setOnItemClickListener(onItemClickListener);
    }

    public HomeKillGoodAdapter( Context mContext) {
        super(R.layout.layout_item_zone_kill_today);
        this.mContext = mContext;
    }

    public HomeKillGoodAdapter( Context mContext,int kill_statusId) {
        super(R.layout.layout_item_zone_kill_today);
        this.mContext = mContext;
        this.kill_statusId = kill_statusId;
    }

    private Context mContext;

    @Override
    protected void convert(BaseViewHolder holder, SecKillGoodsListBean.DataBean dataBean) {

        ImageView ivIcon = holder.getView(R.id.iv_icon);
        LinearLayout ll_center = holder.getView(R.id.ll_center);
        LinProBar lpb = holder.getView(R.id.lpb);
        TextView tvProcess = holder.getView(R.id.tv_process);
        TextView tv_detail = holder.getView(R.id.tv_detail);
        LinearLayout card_view = holder.getView(R.id.card_view);
        TextView tvPresalePrice = holder.getView(R.id.tv_presale_price);
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        TextView tvBuyNow = holder.getView(R.id.tv_buy_now);

        //销售百分比
        String percent_sold = dataBean.getPercent_sold();

        GlideUtil.loadCenterCropPhoto(mContext, ivIcon,dataBean.getImage(),0);
        tv_detail.setText(dataBean.getProduct_name());

        // Rows are recycled, so the original text colors are saved in a tag on first bind and
        // restored, and the strike-through is cleared, before each row applies its own style.
        // Without this, a struck grey price would carry over into reused views.
        if (tvOriginalPrice.getTag(R.id.tv_original_price) == null) {
            tvOriginalPrice.setTag(R.id.tv_original_price, tvOriginalPrice.getTextColors());
        }
        tvOriginalPrice.setTextColor((ColorStateList) tvOriginalPrice.getTag(R.id.tv_original_price));
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // Double.valueOf throws if pv is null or not numeric. Rows with points above zero show
        // points. Otherwise members see the earn amount and non-members see the market price,
        // struck through in grey.
        if (Double.valueOf(dataBean.getPv()) > 0) {
            tvPresalePrice.setText(dataBean.getSeckill_price());
            tvOriginalPrice.setText(mContext.getResources().getString(R.string.integral) + dataBean.getPv());
        } else {
            if (SpGo.user().getIsMember()) {
                tvPresalePrice.setText(dataBean.getSeckill_price());
                tvOriginalPrice.setText(mContext.getResources().getString(R.string.earn_)+dataBean.getPreferential_price());
            } else {
                tvPresalePrice.setText(dataBean.getSeckill_price());
                tvOriginalPrice.setText("\uFFE5" + dataBean.getMarket_price());
                tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOriginalPrice.setTextColor(Color.parseColor("#ff999999"));
            }
        }

        //进度progress
        if (kill_statusId==3){
            lpb.setVisibility(View.VISIBLE);
            tvProcess.setVisibility(View.VISIBLE);
            tvBuyNow.setBackgroundResource(R.drawable.jianbian_killl);
            tvBuyNow.setText(R.string.coming_soon);
            // The percent sign is added only when missing: "30" and "30%" both end up as "30%".
            tvProcess.setText(mContext.getString(R.string.sold)+(percent_sold.endsWith("%") ? percent_sold : percent_sold+"%"));
        }else {
            lpb.setVisibility(View.VISIBLE);
            tvProcess.setVisibility(View.VISIBLE);
            lpb.setProgressBackgroundColor(Utils.greyOfHexDigit(9)).setProgressBarColor(0xffe81758)
                    .setBackgroundResource(R.drawable.bg_progress_r2);

            // The text before the first percent sign is parsed: "95%" gives 95. A decimal such as
            // "95.5" makes Integer.valueOf throw NumberFormatException.
            String numStr = percent_sold.split("%")[0];

            int num = Integer.valueOf(numStr);
            // 100 or more shows sold out, 90 to 99 the second sold-out text, and anything below 90
            // the buy text. For example, 92 takes the middle branch.
            if (num >= 100) {
                tvProcess.setText(R.string.sold_out);
                tvBuyNow.setBackgroundResource(R.drawable.bg_r10_fccc);
                tvBuyNow.setText(R.string.sold_out);
            } else if (num >= 90) {
                tvProcess.setText(mContext.getString(R.string.sold)+numStr+"%");
                tvBuyNow.setBackgroundResource(R.drawable.bg_r10_red);
                tvBuyNow.setText(R.string.sold_out2);
            } else {
                tvProcess.setText(mContext.getString(R.string.sold)+numStr+"%");
                tvBuyNow.setBackgroundResource(R.drawable.jianbian_killl);
                if (kill_statusId==1|kill_statusId==3){
                    tvBuyNow.setText(R.string.buy_now);
                }else {
                    tvBuyNow.setText(R.string.snap_up_now);
                }

                // This call replaces the gradient set above, so rows below 90 percent end with the
                // red background.
                tvBuyNow.setBackgroundResource(R.drawable.bg_r10_red);
            }
            // The bar's progress is updated only in this branch. In status 3 the bar is made
            // visible without an update here.
            lpb.updateProgress(num);
        }

        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before any card is tapped, because it is called without a
                // null check.
                onViewClickListener.onClickGood(dataBean);
            }
        });
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their look until they
     * are rebound.
     */
    public void setKillStatus(int kill_statusId){
        this.kill_statusId=kill_statusId;
    }

    public interface OnViewClickListener {
        void onClickGood(SecKillGoodsListBean.DataBean dataBean);
    }

    private OnViewClickListener onViewClickListener;


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
