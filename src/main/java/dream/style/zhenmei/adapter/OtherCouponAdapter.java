/*
 * Renders coupon cards and routes claim taps. Each row sizes the discount amount by its character
 * count. It picks the background and status texts from whether the user holds the coupon and
 * whether it is used. It labels the coupon's scope from use_type and shows an optional label
 * badge. Tapping the action text on an unheld coupon calls onGetCoupon; a held, unused coupon only
 * shows a toast.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.util.ToastUtil;

public class OtherCouponAdapter extends BaseQuickAdapter<MyProductCouponBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public OtherCouponAdapter() {
        super(R.layout.item_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProductCouponBean item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);
        TextView tv_coupon_number = helper.getView(R.id.tv_coupon_number);
        // Shorter amounts get larger text: 1 character 50, 2 characters 40, 3 characters 30, 4
        // characters 26. Longer strings have no case and keep the view's current size.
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
        }
        tv_coupon_number.setText(item.getDesc_price());
        helper.setText(R.id.tv_time, item.getTime_str());

        TextView tv_get = helper.getView(R.id.tv_get);
        // Held coupons share one background and differ only in text by use_status (0 means
        // usable). Unheld coupons get the other background and the uncollected text.
        if (item.isIs_have()) {
            if (item.getUse_status() == 0){
                iv_status.setBackgroundResource(R.drawable.icon_background_coupon2);
                tv_status.setText("可使用");
                tv_get.setText("立即使用");
            }else{
                iv_status.setBackgroundResource(R.drawable.icon_background_coupon2);
                tv_status.setText("已使用");
                tv_get.setText("已使用");
            }
        } else {
            tv_get.setText("立即抢劵");
            iv_status.setBackgroundResource(R.drawable.icon_background_coupon1);
            tv_status.setText(mContext.getResources().getString(R.string.uncollected));
        }
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap repeats the display checks: held and unused shows a toast, held and used
                // does nothing, and not held asks the listener to claim the coupon.
                if (item.isIs_have()) {
                    if (item.getUse_status() == 0){
                        ToastUtil.showSuccessShortToastCenter("已经领取");
                    }
                } else {
                    onViewClickListener.onGetCoupon(item);
                }
            }
        });
        helper.setText(R.id.tv_title1, item.getName());
        TextView tv_use_type = helper.getView(R.id.tv_use_type);
        int use_type = item.getUse_type();
        // use_type values 1 to 5 each map to a scope label; any other value leaves the text
        // unchanged.
        switch (use_type) {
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
        }

        FrameLayout label_layout = helper.getView(R.id.label_layout);
        ImageView iv = helper.getView(R.id.iv_label);
        // A null or empty label hides the badge.
        if (item.getLabel() == null || item.getLabel().equals("")) {
            label_layout.setVisibility(View.GONE);
        } else {
            iv.setBackgroundResource(R.drawable.icon_coupon_label);
            label_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, item.getLabel());
        }

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * onUseCoupon is not called from this adapter.
     */
    public interface OnViewClickListener {
        void onUseCoupon(MyProductCouponBean bean);

        void onGetCoupon(MyProductCouponBean bean);
    }
}
