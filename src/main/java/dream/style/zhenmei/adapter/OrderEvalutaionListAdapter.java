/*
 * Binds each commentable order product to an item_order_evalutaion_list row: the product image
 * loaded from its URL, the name, and the order product price prefixed with a yuan sign.
 */
package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderAbleCommentBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class OrderEvalutaionListAdapter extends BaseQuickAdapter<OrderAbleCommentBean.DataBean, BaseViewHolder> {
    public OrderEvalutaionListAdapter() {
        super(R.layout.item_order_evalutaion_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAbleCommentBean.DataBean item) {
        ImageViewUtils.loadImageByUrl((ImageView) helper.getView(R.id.iv_image), item.getProduct_image(),mContext);
        helper.setText(R.id.tv_name, item.getProduct_name());
        // The price is concatenated as received, so any decimal formatting comes from the bean.
        helper.setText(R.id.tv_price, "￥" + item.getOrder_product_price());
    }
}
