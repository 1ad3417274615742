/*
 * Renders each full-reduction offer of a product detail into the shared coupon item layout and
 * marks every one as already added. Each row gets the reduce amount, the validity text, a title
 * built from the full and reduce prices, the use type and an optional label. No click handler is
 * attached, and the amount text keeps the layout's size.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;

public class ProductCouponFullAdapter extends BaseQuickAdapter<CommodityDetailBean.DataBean.AllFullReduction, BaseViewHolder> {

    public ProductCouponFullAdapter() {
        super(R.layout.item_coupon_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.DataBean.AllFullReduction item) {
        helper.setText(R.id.tv_coupon_number, item.getReduce_price());
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTime.setText(item.getTime_str());
        // The title is the full text + full_price + yuan text + "," + reduce text + reduce_price.
        // For example, full_price 100 and reduce_price 10 give the three resource texts around
        // "100", "," and "10".
        helper.setText(R.id.tv_title1, mContext.getResources().getString(R.string.full)+
                item.getFull_price()+mContext.getResources().getString(R.string.yuan)+","+
                mContext.getResources().getString(R.string.reduce)+
                item.getReduce_price());
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        ImageView ivStatus= (ImageView) helper.getView(R.id.iv_status);
        ivStatus.setBackgroundResource(R.drawable.icon_coupon_top_three);
        TextView tvUseType = (TextView) helper.getView(R.id.tv_use_type);
        // Codes 1 to 5 map to fixed texts. Other codes leave whatever text the view held before.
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
        // Only 0 hides the type. Any other value, including codes outside 1 to 5, stays visible
        // with the text it already has.
        if (item.getUse_type()==0){
            tvUseType.setVisibility(View.GONE);
        }else {
            tvUseType.setVisibility(View.VISIBLE);
        }
        TextView tvGet = (TextView) helper.getView(R.id.tv_get);
        // The button colour, background and text are fixed on every bind, and the same text goes
        // into the status view, so all rows look alike whatever the offer's data.
        tvGet.setTextColor(Color.parseColor("#8D231F"));
        tvGet.setBackgroundResource(R.drawable.icon_background_1);
        tvGet.setText("\u5df2\u6dfb\u52a0");
        tvStatus.setText("\u5df2\u6dfb\u52a0");
        FrameLayout labelLayout = (FrameLayout) helper.getView(R.id.label_layout);
        ImageView ivLabel = (ImageView) helper.getView(R.id.iv_label);
        // The label block shows only for a non-null, non-empty label. Otherwise GONE collapses it.
        if (item.getLabel()!=null && !item.getLabel().equals("")){
            ivLabel.setBackgroundResource(R.drawable.icon_coupon_label);
            labelLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label,item.getLabel());
        }else {
            labelLayout.setVisibility(View.GONE);
        }
    }
}
