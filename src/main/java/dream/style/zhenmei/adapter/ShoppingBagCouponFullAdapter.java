/*
 * Shows the full-reduction offers of the valid part of the cart, writing each offer's name into
 * the first title and its time text into the second. The adapter starts empty and receives its
 * data later.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberCartListBan;

public class ShoppingBagCouponFullAdapter extends BaseQuickAdapter<MemberCartListBan.DataBean.ValidBean.FullReductionListBean, BaseViewHolder> {


    public ShoppingBagCouponFullAdapter() {
        super(R.layout.item_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCartListBan.DataBean.ValidBean.FullReductionListBean item) {
        helper.setText(R.id.tv_title1,item.getName());
        helper.setText(R.id.tv_title2,item.getTime_str());
    }
}
