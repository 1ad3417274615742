/*
 * Binds the products of one order into rows showing image, price with a yuan sign, quantity,
 * attribute text, return count, consumption value and a name that may carry an inline badge image.
 * The order status passed to the constructor decides, for every row, whether the logistics check
 * layout shows. Taps on that layout are forwarded with the item to OnViewClickListener. The name
 * is first set by the discount check and may then be overwritten by the barter badge.
 */
package dream.style.zhenmei.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean, BaseViewHolder> {
    /**
     * Fixed for the life of the adapter; only the value 3 reveals check_layout.
     */
    int order_status;

    public OrderDetailAdapter(int itemStatus) {
        super(R.layout.order_payment_list_time);
        order_status = itemStatus;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item) {

        ImageViewUtils.loadImageByUrl((ImageView) holder.getView(R.id.iv_icon), item.getProduct_image(), mContext);

        holder.setText(R.id.tv_price, "￥" + item.getItem_price());
        // Concatenating with an empty string turns the number into text, so setText treats it as a
        // string rather than a resource id.
        holder.setText(R.id.tv_number, "" + item.getNum());
        holder.setText(R.id.tv_style, item.getProduct_attr_value());
        LinearLayout returnLayout = holder.getView(R.id.return_layout);
        // The return layout shows only when the return count is above zero, so 0 hides it and 2
        // shows it.
        if (Integer.valueOf(item.getReturn_num()) > 0) {
            returnLayout.setVisibility(View.VISIBLE);
        } else {
            returnLayout.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_return_number, "" + item.getReturn_num());


        LinearLayout checkLayout = holder.getView(R.id.check_layout);
        if (order_status == 3) {
            checkLayout.setVisibility(View.VISIBLE);
        } else {
            checkLayout.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.check_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.checkLogist(item);
                }
            }
        });
        // The consumption text appears only when the parsed value is above zero, so 1.5 shows
        // "获得消费值:1.5" and 0 shows an empty string.
        if (Double.valueOf(item.getPv()) > 0) {
            holder.setText(R.id.tv_pv, "获得消费值:" + item.getPv());
        } else {
            holder.setText(R.id.tv_pv, "");
        }
        if (item.getDiscount_activity_id() > 0) {
            // Three leading spaces give the span a character to replace. The badge covers index 0
            // only, which leaves two spaces between the badge and the name.
            SpannableString spannableString = new SpannableString("   " + item.getProduct_name());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_disscount_activity);
            // The badge is sized at 54 by 16 dp, converted to pixels before the span draws it.
            drawable.setBounds(0, 0, Utils.dp2px(54), Utils.dp2px(16));
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_name, spannableString);
        } else {
            holder.setText(R.id.tv_name, item.getProduct_name());
        }

        // This check runs after the discount branch, so when both apply, the barter badge (one
        // leading space, 30 by 16 dp) replaces the discount badge.
        if (item.getIs_barter_change() == 1) {
            SpannableString spannableString = new SpannableString(" " + item.getProduct_name());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_barter);
            drawable.setBounds(0, 0, Utils.dp2px(30), Utils.dp2px(16));
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_name, spannableString);
        }


    }


    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {


        void onApplyClick(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item);

        void checkLogist(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean item);

    }
}
