/*
 * Binds each order product to the same item_order_evalutaion_list row used for commentable orders:
 * the image loaded from its URL, the product name, and the item price with a yuan sign.
 */
package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderProductBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class OrderProductEvalutaionListAdapter extends BaseQuickAdapter<OrderProductBean.DataBean, BaseViewHolder> {
    public OrderProductEvalutaionListAdapter() {
        super(R.layout.item_order_evalutaion_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProductBean.DataBean item) {
        ImageViewUtils.loadImageByUrl((ImageView) helper.getView(R.id.iv_image), item.getProduct_image(), mContext);
        helper.setText(R.id.tv_name, item.getProduct_name());
        // Unlike the commentable-order list, this row uses the item price rather than the order
        // product price.
        helper.setText(R.id.tv_price, "￥" + item.getItem_price());

    }
}
