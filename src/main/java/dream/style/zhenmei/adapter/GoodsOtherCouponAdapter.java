/*
 * Binds product coupons to coupon cards. The amount text is sized by its length, and the card
 * switches between a held and a not-held look. The scope text comes from use_type, and a label
 * badge appears only when the label is non-empty. The action button passes unheld coupons to the
 * listener's onGetCoupon. For held coupons it shows a toast only when use_status is 0.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.util.ToastUtil;

public class GoodsOtherCouponAdapter extends BaseQuickAdapter<MyProductCouponBean, BaseViewHolder> {

    public GoodsOtherCouponAdapter() {
        super(R.layout.item_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProductCouponBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);
        TextView tv_coupon_number = helper.getView(R.id.tv_coupon_number);
        TextView tv_coupon_title = helper.getView(R.id.tv_coupon_title);
        TextView tv_use_type = helper.getView(R.id.tv_use_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        RelativeLayout left_layout = helper.getView(R.id.left_layout);
        RelativeLayout right_layout = helper.getView(R.id.right_layout);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        // Shorter amounts get larger text, in sp as TextView.setTextSize(float) uses. For example,
        // "20" has length 2 and gets size 40, while "1000" gets 26. Any length other than 1 to 4
        // leaves the current size unchanged.
        int length = item.getDesc_price().length();
        switch (length) {
            case 1:
                tv_coupon_number.setTextSize(50);
                break;
            case 2:
                tv_coupon_number.setTextSize(40);
                break;
            case 3:
                tv_coupon_number.setTextSize(30);
                break;
            case 4:
                tv_coupon_number.setTextSize(26);
                break;
            default:
                break;

        }
        tv_coupon_number.setText(item.getDesc_price());
        helper.setText(R.id.tv_time, item.getTime_str());

        TextView tv_get = helper.getView(R.id.tv_get);

        // Held coupons show the flag image and clear the uncollected backgrounds and status image
        // that a recycled row may carry. Unheld ones get those, and the flag is hidden.
        if (item.isIs_have()) {
            // A resource id of 0 clears the background. This removes the uncollected artwork a
            // recycled row may still carry.
            left_layout.setBackgroundResource(0);
            right_layout.setBackgroundResource(0);
            helper.setBackgroundRes(R.id.iv_status, 0);
            iv_flag.setVisibility(View.VISIBLE);
            iv_flag.setBackgroundResource(R.drawable.icon_get_coupon);
            tv_status.setText("可使用");
            tv_get.setText("立即使用");
        } else {
            // Unheld coupons restore the two half backgrounds and the status image, and hide the
            // held flag.
            left_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_1);
            right_layout.setBackgroundResource(R.drawable.icon_coupon_background_2);
            tv_status.setText(mContext.getResources().getString(R.string.uncollected));
            tv_get.setText("立即领取");
            helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon1);
            iv_flag.setVisibility(View.GONE);
        }
        // A new handler replaces the old one on each bind and captures this bind's item, so a
        // recycled row always acts on its current coupon. A held coupon whose use_status is not 0
        // does nothing when tapped.
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isIs_have()) {
                    if (item.getUse_status() == 0) {
                        ToastUtil.showSuccessShortToastCenter("已经领取");
                    }
                } else {
                    // Called without a null check, so the listener must be set before an unheld
                    // coupon's button can be tapped.
                    onViewClickListener.onGetCoupon(item);
                }
            }
        });

        helper.setText(R.id.tv_title1, item.getName());

        // Each use_type from 1 to 5 sets a fixed scope text. Any other value leaves the text view
        // as it was.
        switch (item.getUse_type()) {
            case 1:
                tv_use_type.setText("全网");
                break;
            case 2:
                tv_use_type.setText("店铺");
                break;
            case 3:
                tv_use_type.setText("分类");
                break;
            case 4:
                tv_use_type.setText("单品");
                break;
            case 5:
                tv_use_type.setText("专区");
                break;
            default:
                break;
        }
        //是否显示标签
        FrameLayout label_layout = helper.getView(R.id.label_layout);
        ImageView iv_label = helper.getView(R.id.iv_label);
        // A null or empty label hides the whole badge. Otherwise the badge background and text are
        // set and it is shown.
        if (item.getLabel() != null && !item.getLabel().equals("")) {
            iv_label.setBackgroundResource(R.drawable.icon_coupon_label);
            label_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, item.getLabel());
        } else {
            label_layout.setVisibility(View.GONE);
        }

    }


    /**
     * Set through setOnViewClickListener. The click handler in convert reads it.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onGetCoupon(MyProductCouponBean bean);

        void onUseCoupon(MyProductCouponBean bean);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
