/*
 * Renders one coupon row per list item, styling every row according to the list type fixed at
 * construction ("get", "unused", "used" or "expired"). convert first applies the default gold
 * colours, then the type-specific backgrounds, texts and greyed colours, then the scope badge and
 * label from the item. The action button forwards its item to an OnViewClickListener that the
 * owning fragment installs; without one, taps do nothing.
 */
package dream.style.zhenmei.user.com.coupon;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.PersonalCenterCouponBean;

public class PersonalCenterCouponAdapter extends BaseQuickAdapter<PersonalCenterCouponBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Compared with equals in convert, so it must not be null. A type matching none of the cases
     * gets only the default styling.
     */
    private String type = "";

    PersonalCenterCouponAdapter(String type) {
        super(R.layout.item_coupon_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonalCenterCouponBean.DataBean.ListBean item) {
        TextView tv_number = helper.getView(R.id.tv_coupon_number);
        // Colours set before the type switch are defaults that the used and expired cases
        // overwrite. Every row in one adapter takes the same type branch, so a recycled row
        // receives the same styling again.
        tv_number.setTextColor(Color.parseColor("#FFC18F64"));
        // Font size shrinks as the price text gets longer: "5" gets 50, "20" gets 40, "100" gets
        // 30 and "1000" gets 26. Any other length, including empty, keeps whatever size the view
        // already had. getDesc_price must not return null, or length() throws.
        switch (item.getDesc_price().length()) {
            case 1:
                tv_number.setTextSize(50);
                break;
            case 2:
                tv_number.setTextSize(40);
                break;
            case 3:
                tv_number.setTextSize(30);
                break;
            case 4:
                tv_number.setTextSize(26);
                break;
        }
        tv_number.setText(item.getDesc_price());
        TextView tv_get = helper.getView(R.id.tv_get);
        helper.setText(R.id.tv_title1, item.getName());
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getTime_str());
        RelativeLayout left_layout = helper.getView(R.id.left_layout);
        RelativeLayout right_layout = helper.getView(R.id.right_layout);
        TextView tv_coupon_title = helper.getView(R.id.tv_coupon_title);
        tv_coupon_title.setTextColor(Color.parseColor("#FFC18F64"));
        TextView tv_use_type = helper.getView(R.id.tv_use_type);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        TextView tv_status = helper.getView(R.id.tv_status);
        // Used and expired rows show a stamp image here, and unused rows get theirs in the switch
        // below. Get rows leave iv_flag as the layout or a recycled view has it.
        if (type.equals("used")) {
            iv_flag.setVisibility(View.VISIBLE);
            iv_flag.setBackgroundResource(R.drawable.icon_user);
        } else if (type.equals("expired")) {
            iv_flag.setVisibility(View.VISIBLE);
            iv_flag.setBackgroundResource(R.drawable.icon_expired);
        }
        helper.setTextColor(R.id.tv_label_title, Color.parseColor("#FFC18F64"));
        // The used and expired cases apply the same greyed palette and backgrounds. They differ
        // only in where the button text comes from and in the status text.
        switch (type) {
            case "get":
                helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon_get);
                tv_get.setBackgroundResource(R.drawable.icon_background_1);
                tv_get.setText("立即领取");
                break;
            case "used":
                left_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_3);
                right_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_4);
                tv_get.setText("已使用");
                tv_get.setTextColor(Color.parseColor("#FFFFFFFF"));
                helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon3);
                tv_get.setBackgroundResource(R.drawable.icon_background_4);
                tv_number.setTextColor(Color.parseColor("#FF929292"));
                tv_coupon_title.setTextColor(Color.parseColor("#FF929292"));
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFFFF"));
                tv_use_type.setBackgroundResource(R.drawable.bg_btn_r20_ffc9c9c9);
                tv_use_type.setTextColor(Color.parseColor("#FFC9C9C9"));
                helper.setTextColor(R.id.tv_title1, Color.parseColor("#FFDEDEDE"));
                tv_time.setTextColor(Color.parseColor("#FFE1E1E1"));
                helper.setBackgroundRes(R.id.iv_label, R.drawable.icon_coupon_label_1);
                helper.setTextColor(R.id.tv_label_title, Color.parseColor("#FF929292"));
                helper.setText(R.id.tv_status, "已使用");
                break;
            case "expired":
                left_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_3);
                right_layout.setBackgroundResource(R.drawable.icon_coupon_backgound_4);
                tv_get.setText(mContext.getResources().getString(R.string.expired));
                tv_get.setTextColor(Color.parseColor("#FFFFFFFF"));
                helper.setBackgroundRes(R.id.iv_status, R.drawable.icon_background_coupon3);
                helper.setText(R.id.tv_status, "已过期");
                tv_get.setBackgroundResource(R.drawable.icon_background_4);
                tv_number.setTextColor(Color.parseColor("#FF929292"));
                tv_coupon_title.setTextColor(Color.parseColor("#FF929292"));
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFFFF"));
                tv_use_type.setBackgroundResource(R.drawable.bg_btn_r20_ffc9c9c9);
                tv_use_type.setTextColor(Color.parseColor("#FFC9C9C9"));
                helper.setTextColor(R.id.tv_title1, Color.parseColor("#FFDEDEDE"));
                tv_time.setTextColor(Color.parseColor("#FFE1E1E1"));
                helper.setBackgroundRes(R.id.iv_label, R.drawable.icon_coupon_label_1);
                helper.setTextColor(R.id.tv_label_title, Color.parseColor("#FF929292"));
                break;
            case "unused":
                iv_flag.setVisibility(View.VISIBLE);
                iv_flag.setBackgroundResource(R.drawable.icon_get_coupon);
                tv_status.setText("可使用");
                tv_get.setText("立即使用");
                break;
        }
        // A new listener is set on every bind, so a click always carries the item currently shown
        // in this row. onViewClickListener is read at click time, so a listener set after binding
        // still applies.
        tv_get.setOnClickListener(v -> {
            if (onViewClickListener == null) return;
            onViewClickListener.onUserCoupon(item);
        });
        helper.setText(R.id.tv_time, item.getTime_str());
        // use_type 1 to 5 picks the scope text. A value of 0 hides the badge, and any other value
        // shows it with whatever text it already held.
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
        }
        if (item.getUse_type() == 0) {
            tv_use_type.setVisibility(View.GONE);
        } else {
            tv_use_type.setVisibility(View.VISIBLE);
        }
        FrameLayout label_layout = helper.getView(R.id.label_layout);
        ImageView iv_label = helper.getView(R.id.iv_label);
        // A null or empty label hides both the label frame and its caption. Otherwise the caption
        // wraps the label in fixed text before and after it.
        if (item.getLabel() == null || item.getLabel().equals("")) {
            label_layout.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_label_title, false);
        } else {
            iv_label.setBackgroundResource(R.drawable.icon_coupon_label);
            label_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, item.getLabel());
            helper.setVisible(R.id.tv_label_title, true);
            helper.setText(R.id.tv_label_title, "只限" + item.getLabel() + "使用");
        }
    }

    /**
     * Null until the fragment installs one; the click handler checks for null before calling it.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean listBean);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
