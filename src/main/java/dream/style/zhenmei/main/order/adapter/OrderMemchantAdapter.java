/*
 * Renders the merchant rows inside one order, with one row per ProductInfoBean. Each row holds a
 * nested product list and a status label. The order, its countdown list and its return flags are
 * fixed in the constructor and shared by every row. Each row derives the same status label from
 * the order's status and group status, then lets the after-sale return status override that text.
 * Product clicks travel up through two levels of OnViewClickListener without any data attached.
 */
package dream.style.zhenmei.main.order.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.OrderProductAdapter;
import dream.style.zhenmei.bean.OrderBean;
import dream.style.zhenmei.bean.OrderTimeDownBean;

import java.util.List;

public class OrderMemchantAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean.ProductInfoBean, BaseViewHolder> {
    /**
     * The parent order, shared by all merchant rows of this adapter; every label decision reads
     * it, not the row item.
     */
    OrderBean.DataBean.ListBean orderBean;
    List<OrderTimeDownBean> orderTimeDownBeans;
    String has_return,return_status;
    /**
     * has_return and return_status are stored as given; convert calls equals on has_return, so it
     * must not be null.
     */
    public OrderMemchantAdapter(OrderBean.DataBean.ListBean orderBean, List<OrderTimeDownBean> orderTimeDownBeans, String has_return,String return_status) {
        super(R.layout.item_order_memchant);
        this.orderBean = orderBean;
        this.orderTimeDownBeans = orderTimeDownBeans;
        this.has_return = has_return;
        this.return_status = return_status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean.ProductInfoBean item) {
        // The code is masked by replacing its first four characters, so "AB12345" becomes
        // "SN：****345". A code of four characters or fewer, or a null code, leaves the text as the
        // layout or a recycled row had it.
        if (orderBean.getUser_code_dw() != null && orderBean.getUser_code_dw().length() > 4){
            helper.setText(R.id.tv_memchant_name, "SN：****" + orderBean.getUser_code_dw().substring(4, orderBean.getUser_code_dw().length()));
        }
        // The product adapter is built with the merchant's own product list and the order-wide
        // countdown list, so it does not get a list sliced for this merchant.
        OrderProductAdapter productAdapter = new OrderProductAdapter(mContext, item.getOrder_product(), orderBean, orderTimeDownBeans);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(productAdapter);
        // Forwards product clicks to this adapter's listener, which must be set before the
        // products are tapped.
        productAdapter.setOnViewClickListener(new OrderProductAdapter.OnViewClickListener() {
            @Override
            public void onClickItem() {
                onViewClickListener.onClickItem();
            }

            @Override
            public void onClickProduct() {
                onViewClickListener.onClickProduct();
            }
        });

        TextView order_type = helper.getView(R.id.order_type);
        ImageView iv_ic_delete = helper.getView(R.id.iv_ic_delete);
        // The branches mirror the button logic in OrderAdapter, so a change to the status or
        // group-status codes has to be made in both adapters.
        if (orderBean.getGroup_info() == null) {
            //不是拼团订单
            setOrder(orderBean, iv_ic_delete, order_type);
        } else {
            // 是拼团订单
            iv_ic_delete.setVisibility(View.GONE);
            // A cancelled group order shows the cancelled label in grey whatever its group status
            // is.
            if (orderBean.getStatus() == 6) {
                // 已取消
                order_type.setText(mContext.getResources().getString(R.string.canncelled));
                order_type.setTextColor(Color.parseColor("#999999"));
                iv_ic_delete.setVisibility(View.GONE);
            } else {
                // Group status 1 also uses the cancelled text, and any value outside 0 to 3 leaves
                // the label as it was.
                switch (orderBean.getGroup_status()) {
                    case 0:
                        if (orderBean.getStatus() == 1) {
                            order_type.setText(mContext.getResources().getString(R.string.waiting_for_payment));
                            iv_ic_delete.setVisibility(View.GONE);
                            order_type.setTextColor(Color.parseColor("#FF5F8E"));
                        } else {
                            order_type.setText(mContext.getResources().getString(R.string.pending_share));
                            order_type.setTextColor(Color.parseColor("#FF5F8E"));
                        }
                        break;
                    case 1:
                        order_type.setText(mContext.getResources().getString(R.string.canncelled));
                        order_type.setTextColor(Color.parseColor("#999999"));
                        break;
                    case 2:
                        setOrder(orderBean, iv_ic_delete, order_type);
                        break;
                    case 3:
                        order_type.setText(mContext.getResources().getString(R.string.subsidiespaid));
                        order_type.setTextColor(Color.parseColor("#FF5F8E"));
                        break;
                }
            }
        }
        RelativeLayout top_layout = helper.getView(R.id.top_layout);
        // The top layout shows only on the first merchant row, so the shared order header appears
        // once per order.
        if (helper.getAdapterPosition() == 0) {
            top_layout.setVisibility(View.VISIBLE);
        } else {
            top_layout.setVisibility(View.GONE);
        }
        // This runs last, so a return status replaces the text chosen above while keeping its
        // color. A null return_status, or a value other than 0 to 3, leaves the text unchanged.
        if (has_return.equals("1")){
            Log.e("adsf","是在售后");
            if (return_status != null){
                switch (return_status){
                    case "0":
                        order_type.setText("退款中");
                        break;
                    case "1":
                        order_type.setText("已退款");
                        // Return status "1" is the only case that shows the delete icon.
                        iv_ic_delete.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        order_type.setText("拒绝");
                        break;
                    case "3":
                        order_type.setText("取消");
                        break;
                }
            }
        }else{
            Log.e("adsf","不是在售后");

        }
    }


    public interface OnViewClickListener {
        void onClickItem();

        void onClickProduct();
    }


    /**
     * This field stays null until setOnViewClickListener is called, and the product click bridge
     * dereferences it.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    /**
     * Maps each order status to a label string and color, and hides the delete icon for every
     * listed status; an unlisted status changes neither view.
     */
    private void setOrder(OrderBean.DataBean.ListBean item, ImageView iv_ic_delete, TextView order_type) {
        switch (item.getStatus()) {
            case 1:
                // 待支付
                order_type.setText(mContext.getResources().getString(R.string.waiting_for_payment));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#FF5F8E"));
                break;
            case 2:
                // 待发货
                order_type.setText(mContext.getResources().getString(R.string.to_be_shipped));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#FF5F8E"));
                break;
            case 3:
                // 待收货
                order_type.setText(mContext.getResources().getString(R.string.good_to_be_received));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#FF5F8E"));
                break;
            case 4:
                // 待评价
                order_type.setText(mContext.getResources().getString(R.string.pending_comment));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#FF5F8E"));
                break;
            case 5:
                // 已评价
                order_type.setText(mContext.getResources().getString(R.string.already_evaluated));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#FF5F8E"));

                break;
            case 6:
                // 已取消
                order_type.setText(mContext.getResources().getString(R.string.canncelled));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#999999"));
                break;
            case 100:
                // 已完成
                order_type.setText(mContext.getResources().getString(R.string.completed));
                iv_ic_delete.setVisibility(View.GONE);
                order_type.setTextColor(Color.parseColor("#FF5F8E"));

                break;
        }
    }
}
