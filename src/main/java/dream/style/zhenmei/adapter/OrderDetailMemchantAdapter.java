/*
 * Shows an order's products grouped by merchant. Each row sets the merchant name and fills a
 * nested vertical list with an OrderDetailAdapter built from the same order status. Product taps
 * and logistics requests from that nested list are passed up through this adapter's
 * OnViewClickListener.
 */
package dream.style.zhenmei.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderDetailBean;

public class OrderDetailMemchantAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.ProductInfoBean, BaseViewHolder> {
    /**
     * Order status given at construction and handed to every nested OrderDetailAdapter.
     */
    int order_status;
    private OnViewClickListener onViewClickListener;

    public OrderDetailMemchantAdapter(int order_status) {
        super(R.layout.item_order_detail_memchant);
        this.order_status = order_status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.ProductInfoBean item) {
        helper.setText(R.id.tv_memchant_name, item.getMerchant_info().getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never shows the previous merchant's products.
        OrderDetailAdapter adapter = new OrderDetailAdapter(order_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getOrder_product());
        // The tapped position indexes the same order_product list passed to setNewData, so it maps
        // back to the bean shown in that nested row.
        adapter.setOnItemClickListener((adapter1, view, position) -> onViewClickListener.onProductOnClick(item.getOrder_product().get(position)));
        adapter.setOnViewClickListener(new OrderDetailAdapter.OnViewClickListener() {
            @Override
            public void checkLogist(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean bean) {
                // Logistics requests are dropped when no listener has been set.
                if (onViewClickListener != null) {
                    onViewClickListener.checkLogist(bean);
                }
            }

            // Apply taps from the nested list are not forwarded, because this adapter's interface
            // has no matching callback.
            @Override
            public void onApplyClick(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean bean) {

            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void checkLogist(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean bean);

        void onProductOnClick(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean bean);

    }
}
