/*
 * Binds each received coupon into the shared coupon item layout. It sizes the amount text by its
 * length, fills fixed status and button texts, maps the use-type code to a text and shows or hides
 * the corner label. Tapping the button in a row hands that row's coupon to the OnViewClickListener
 * set by the host. The click handler calls that listener directly, so setOnViewClickListener must
 * be called before any button can be tapped.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ReceiveCouponBean;

public class PaymentResultCouponAdapter extends BaseQuickAdapter<ReceiveCouponBean.DataBean.ListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public PaymentResultCouponAdapter() {
        super(R.layout.item_coupon_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReceiveCouponBean.DataBean.ListBean item) {
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        ImageView ivStatus= (ImageView) helper.getView(R.id.iv_status);
        TextView tvCouponNumber = (TextView) helper.getView(R.id.tv_coupon_number);
        // Shorter amounts get larger text so the figure fills the same space: "5" is set to 50 sp
        // and "199" to 30 sp. Five or more characters leave the size the view already had, which
        // on a recycled view is the size chosen for an earlier row.
        switch (item.getDesc_price().length()) {
            case 1:
                tvCouponNumber.setTextSize(50);
                break;
            case 2:
                tvCouponNumber.setTextSize(40);
                break;
            case 3:
                tvCouponNumber.setTextSize(30);
                break;
            case 4:
                tvCouponNumber.setTextSize(26);
                break;
            default:
                break;
        }
        tvCouponNumber.setText(item.getDesc_price());
        helper.setText(R.id.tv_time, item.getTime_str());
        TextView tvGet = (TextView) helper.getView(R.id.tv_get);
        // Every row gets the same status background and the same fixed status and button texts,
        // whatever the coupon's own fields hold.
        ivStatus.setBackgroundResource(R.drawable.icon_background_coupon2);
        tvStatus.setText("\u53ef\u4f7f\u7528");
        tvGet.setText("\u7acb\u5373\u4f7f\u7528");
        // A new click handler is set on every bind and replaces the one from the row this view
        // showed before, so the captured item always matches the displayed coupon.
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.userCoupon(item);
            }
        });
        helper.setText(R.id.tv_title1, item.getName());
        TextView tvUseType = (TextView) helper.getView(R.id.tv_use_type);
        // Codes 1 to 5 select one of five fixed texts. Any other code leaves the text the view
        // already holds, so a recycled row can keep the previous row's type.
        switch (item.getUse_type()) {
            case 1:
                tvUseType.setText("\u5168\u7f51");
                break;
            case 2:
                tvUseType.setText("\u5e97\u94fa");
                break;
            case 3:
                tvUseType.setText("\u5206\u7c7b");
                break;
            case 4:
                tvUseType.setText("\u5355\u54c1");
                break;
            case 5:
                tvUseType.setText("\u4e13\u533a");
                break;
            default:
                break;
        }
        FrameLayout labelLayout = (FrameLayout) helper.getView(R.id.label_layout);
        ImageView ivLabel = (ImageView) helper.getView(R.id.iv_label);
        // The label block appears only for a non-null, non-empty label. Otherwise GONE removes it
        // from layout entirely.
        if (item.getLabel() != null && !item.getLabel().equals("")) {
            ivLabel.setBackgroundResource(R.drawable.icon_coupon_label);
            labelLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, item.getLabel());
        } else {
            labelLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Holds a single receiver; a later call replaces the earlier one.
     */
    public void setOnViewClickListener(PaymentResultCouponAdapter.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void userCoupon(ReceiveCouponBean.DataBean.ListBean btn);

    }
}
