/*
 * Renders each order in the order list as one row, with a nested list of merchant rows inside it
 * and a set of action buttons beneath. convert first builds one countdown entry per ordered
 * product for unfinished group orders. It hands that list, the order and its return flags to an
 * OrderMemchantAdapter. It then picks which buttons show from the order status, the group status
 * and the return flag, in that order, with later checks overriding earlier ones. Every click is
 * reported through OnViewClickListener with the bound order, so a listener must be set before any
 * row can be tapped.
 */
package dream.style.zhenmei.main.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderBean;
import dream.style.zhenmei.bean.OrderTimeDownBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is bound from an OrderBean.DataBean.ListBean; a bind only changes the views its
 * branches touch, so a view that no branch updates keeps whatever the recycled holder showed
 * before.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Every order row inflates the same layout, which holds the nested recyclerview and all the
     * action buttons looked up in convert.
     */
    public OrderAdapter() {
        super(R.layout.my_order_list_time);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean item) {
        // The countdown list is rebuilt on every bind and stays empty unless the condition below
        // holds, so the nested adapters get an empty list for most orders.
        List<OrderTimeDownBean> orderTimeDownBeans = new ArrayList<>();

        // A countdown is built only for a group order whose group status is 0 and whose status is
        // neither 1 nor 6.
        if (item.getGroup_info() != null && item.getGroup_status() == 0 && item.getStatus() != 1 && item.getStatus() != 6) {
            for (int k = 0; k < item.getProduct_info().size(); k++) {
                for (int m = 0; m < item.getProduct_info().get(k).getOrder_product().size(); m++) {
                    // One entry is added per order product across all merchants, so an order with
                    // two merchants of 2 and 3 products gets 5 entries, each holding
                    // remaining_to_end times 1000 (for example 90 becomes 90000).
                    orderTimeDownBeans.add(new OrderTimeDownBean(item.getGroup_info().getRemaining_to_end() * 1000));
                }
            }
        }
        //拿订单的状态去判断显示什么东西
        OrderMemchantAdapter memchantAdapter = new OrderMemchantAdapter(item, orderTimeDownBeans,item.getHas_return(),item.getReturn_status());
        // A fresh OrderMemchantAdapter is created on every bind, and it receives the order itself
        // plus the same countdown list built above.
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // Setting all four animation durations to 0 and switching off change animations stops the
        // nested list from animating when an outer row is rebound.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new LinearLayoutManager is attached on each bind because the nested RecyclerView is
        // reused across different orders.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(memchantAdapter);
        // Each ProductInfoBean of the order becomes one merchant row in the nested list.
        memchantAdapter.setNewData(item.getProduct_info());
        // Nested clicks carry no data, so this bridge adds the bound order before passing them to
        // the outer listener; it dereferences onViewClickListener, which must already be set.
        memchantAdapter.setOnViewClickListener(new OrderMemchantAdapter.OnViewClickListener() {
            @Override
            public void onClickItem() {
                onViewClickListener.onClickItem(item);
            }

            @Override
            public void onClickProduct() {
                onViewClickListener.onClickProduct(item);
            }
        });
        TextView order_btn_left = helper.getView(R.id.order_btn_left);//左按钮
        TextView order_btn_right = helper.getView(R.id.order_btn_right);//  右按钮
        TextView tv_reminder_shipment = helper.getView(R.id.tv_reminder_shipment);//提醒发货
        LinearLayout order_bottom_layout = helper.getView(R.id.layout);//底部
        TextView tv_again_buy = helper.getView(R.id.tv_again_buy);//再次购买
        TextView tv_invite_friends = helper.getView(R.id.tv_invite_friends);//邀请朋友
        TextView tv_again_join_group = helper.getView(R.id.tv_again_join_group);//重新参团
        TextView tv_check_logisics = helper.getView(R.id.tv_check_logisics);//查看物流
        TextView tv_shipping_price = helper.getView(R.id.tv_shipping_price);//运费
        TextView tv_check_evaluate = helper.getView(R.id.tv_check_evaluate);//查看评价
        // shipping_price arrives as a string, and Double.parseDouble throws NumberFormatException
        // on a non-numeric value and NullPointerException on null. A value of 0 or less hides the
        // label, while "12.00" shows it with the yuan sign.
        if (Double.parseDouble(item.getShipping_price()) > 0) {
            tv_shipping_price.setText("(含运费：" + "¥" + item.getShipping_price() + ")");
            tv_shipping_price.setVisibility(View.VISIBLE);
        } else {
            tv_shipping_price.setVisibility(View.GONE);
        }
        LinearLayout pv_layout = helper.getView(R.id.pv_layout);
        // pv is parsed the same way, and the text is cleared when the layout is hidden so a
        // recycled row does not carry an old value.
        if (Double.parseDouble(item.getPv()) > 0) {//pv
            helper.setText(R.id.tv_pv, item.getPv());
            pv_layout.setVisibility(View.VISIBLE);

        } else {
            helper.setText(R.id.tv_pv, "");
            pv_layout.setVisibility(View.GONE);
        }
        //按状态区分
        if (item.getGroup_info() == null) {
            //不是拼团订单
            setOrder(item, helper, order_btn_left, order_btn_right, order_bottom_layout, tv_reminder_shipment, tv_invite_friends, tv_again_join_group, tv_check_logisics,tv_again_buy,tv_check_evaluate);

        } else {
            // 是拼团订单
            order_btn_left.setVisibility(View.GONE);
            // In a group order the four standard buttons start hidden, and only the cases below
            // may show them again.
            order_btn_right.setVisibility(View.GONE);
            tv_reminder_shipment.setVisibility(View.GONE);
            tv_check_logisics.setVisibility(View.GONE);
            // Status 6 hides the whole bottom layout whatever the group status is.
            if (item.getStatus() == 6) {
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                order_bottom_layout.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
            } else {

                // A group status outside 0 to 3 adds nothing, so only the hides above apply.
                switch (item.getGroup_status()) {
                    case 0:
                        // An unpaid group order (status 1) shows only the right button, whose text
                        // is set to the pay label.
                        if (item.getStatus() == 1) {
                            order_btn_left.setText(mContext.getResources().getString(R.string.cancel_of_order));
                            order_btn_right.setText(mContext.getResources().getString(R.string.to_pay));
                            order_btn_left.setVisibility(View.GONE);
                            order_btn_right.setVisibility(View.VISIBLE);
                            order_bottom_layout.setVisibility(View.VISIBLE);
                            tv_reminder_shipment.setVisibility(View.GONE);
                            tv_check_logisics.setVisibility(View.GONE);
                        } else {
                            // Inside case 0 this check is always true, so a paid group order still
                            // waiting shows invite friends.
                            if (item.getGroup_status() == 0)
                                tv_invite_friends.setVisibility(View.VISIBLE);
                            else
                                tv_invite_friends.setVisibility(View.GONE);
                            tv_again_join_group.setVisibility(View.GONE);
                        }
                        break;
                    // Cases 1 and 3 only hide the two group buttons and leave the bottom layout in
                    // its previous state.
                    case 1:
                        tv_again_join_group.setVisibility(View.GONE);
                        tv_invite_friends.setVisibility(View.GONE);
                        break;
                    // Group status 2 is laid out like an ordinary order, and setOrder hides the
                    // group buttons again at its end.
                    case 2:
                        setOrder(item, helper, order_btn_left, order_btn_right, order_bottom_layout, tv_reminder_shipment, tv_invite_friends, tv_again_join_group, tv_check_logisics,tv_again_buy,tv_check_evaluate);
                        break;
                    case 3:
                        tv_again_join_group.setVisibility(View.GONE);
                        tv_invite_friends.setVisibility(View.GONE);
                        break;
                }
            }
        }


        //是否有再次购买
        boolean isAgain = true;
        // isAgain becomes false as soon as any order product has overseas_purchase_type 1, and it
        // stays false for the rest of the loop.
        for (int i = 0; i < item.getProduct_info().size(); i++) {
            for (int j = 0; j < item.getProduct_info().get(i).getOrder_product().size(); j++) {
                if (item.getProduct_info().get(i).getOrder_product().get(j).getOverseas_purchase_type() == 1) {
                    isAgain = false;
                }
            }
        }
        // For a type 0 order whose status is 1 or 6, this block leaves tv_again_buy untouched.
        // Every other path here sets it to GONE.
        if (item.getType() == 0) {
            if (item.getStatus() != 1 & item.getStatus() != 6) {
                if (isAgain) {
                    tv_again_buy.setVisibility(View.GONE);

                } else {
                    tv_again_buy.setVisibility(View.GONE);
                }
            }
        } else {
            tv_again_buy.setVisibility(View.GONE);
        }

        // Group orders always hide tv_again_buy, and this runs after the type check above.
        if (item.getGroup_info() != null) {
            tv_again_buy.setVisibility(View.GONE);
        }
        // The left and right buttons both report onClickItem with the whole order, so the listener
        // decides what to do from the order's status and not from which button was tapped.
        helper.setOnClickListener(R.id.order_btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //右边按钮
                onViewClickListener.onClickItem(item);
            }
        });
        helper.setOnClickListener(R.id.order_btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左边按钮
                onViewClickListener.onClickItem(item);
            }
        });
        helper.setOnClickListener(R.id.tv_reminder_shipment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onReminderShipment(item);
            }
        });
        tv_again_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次购买
                onViewClickListener.onAgainBuy(item);
            }
        });

        LinearLayout p_layout = helper.getView(R.id.p_layout);
        // The deduction row shows only when is_ppay is 1.
        if (item.getIs_ppay() == 1) {
            p_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_p_currency, item.getDeduction_price());
        } else {
            // INVISIBLE keeps the deduction row's space in the layout, unlike the GONE used
            // elsewhere, so row heights stay the same.
            p_layout.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_pay_price, item.getPay_price());//支付 金额
        helper.setOnClickListener(R.id.tv_invite_friends, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.inviteFriend(item);
            }
        });

        helper.setOnClickListener(R.id.tv_check_logisics, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.checklogisics(item);
            }
        });

        helper.setOnClickListener(R.id.tv_check_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.checkEvaluate(item);
            }
        });
        // This runs after the status switch, so an expired or zero countdown hides invite friends
        // even when case 0 showed it.
        if (item.getGroup_info() != null&& item.getGroup_info().getRemaining_to_end() <= 0){
            tv_invite_friends.setVisibility(View.GONE);
        }
        // has_return is compared as a string, and a null value throws here. As the last step, "1"
        // hides every action button, but the bottom layout and tv_check_evaluate stay as set
        // earlier.
        if(item.getHas_return().equals("1")){
            order_btn_left.setVisibility(View.GONE);
            order_btn_right.setVisibility(View.GONE);
            tv_reminder_shipment.setVisibility(View.GONE);
            tv_invite_friends.setVisibility(View.GONE);
            tv_again_join_group.setVisibility(View.GONE);
            tv_check_logisics.setVisibility(View.GONE);
            tv_again_buy.setVisibility(View.GONE);

        }
    }

    /**
     * Lays out the buttons for a non-group order, or for a group order whose group status is 2,
     * from the order status alone. An unknown status changes nothing except hiding the group
     * buttons at the end.
     */
    private void setOrder(OrderBean.DataBean.ListBean item, BaseViewHolder helper, TextView order_btn_left, TextView order_btn_right, LinearLayout order_bottom_layout, TextView tv_reminder_shipment, TextView tv_invite_friends, TextView tv_again_join_group, TextView tv_check_logisics, TextView tv_again_buy, TextView tv_check_evaluate) {
        switch (item.getStatus()) {
            // The left button gets its text and color here but is then hidden, so the order shows
            // only the pay button.
            case 1:
                // 待支付
                order_btn_left.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                order_btn_left.setText(mContext.getResources().getString(R.string.cancel_of_order));
                order_btn_right.setText(mContext.getResources().getString(R.string.to_pay));
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.VISIBLE);
                order_bottom_layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_check_evaluate.setVisibility(View.GONE);
                break;
            case 2:
                // 待发货
                order_bottom_layout.setVisibility(View.VISIBLE);
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.VISIBLE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_invite_friends.setVisibility(View.GONE);
                tv_check_evaluate.setVisibility(View.GONE);
                break;
            case 3:
                // 待收货
                order_btn_right.setText(mContext.getResources().getString(R.string.confrm_receipt));
                order_bottom_layout.setVisibility(View.VISIBLE);
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.VISIBLE);
                tv_check_evaluate.setVisibility(View.GONE);
                break;
            // Status 4 is the only case that shows the left button, with a literal label and
            // color, and the only one here that hides tv_again_buy.
            case 4:
                // 待评价
                order_btn_left.setTextColor(Color.parseColor("#FFFF5F8E"));
                order_btn_left.setText("评价商品");
                order_btn_left.setVisibility(View.VISIBLE);
                order_btn_right.setVisibility(View.GONE);
                order_bottom_layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_again_buy.setVisibility(View.GONE);
                tv_check_evaluate.setVisibility(View.GONE);
                break;
            case 5:
                // 已评价
                tv_check_evaluate.setVisibility(View.VISIBLE);
                order_btn_left.setText("查看评价");
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                order_bottom_layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                break;
            case 6:
                // 已取消

                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                order_bottom_layout.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_check_evaluate.setVisibility(View.GONE);
                break;
            // Status 100 keeps the bottom layout visible but hides every action button handled in
            // this method.
            case 100:
                // 已完成
                order_btn_left.setVisibility(View.GONE);
                order_btn_right.setVisibility(View.GONE);
                order_bottom_layout.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                tv_check_logisics.setVisibility(View.GONE);
                tv_check_evaluate.setVisibility(View.GONE);
                break;
        }
        // The group buttons are hidden after every status, including unknown ones, because
        // setOrder is also reached from group status 2.
        hideGroupView(tv_invite_friends, tv_again_join_group);
    }

    /**
     * Hides the two group buttons, invite friends and join the group again; it is shared by
     * setOrder so every non-group layout ends without them.
     */
    private void hideGroupView(TextView tv_invite_friends, TextView tv_again_join_group) {
        tv_invite_friends.setVisibility(View.GONE);
        tv_again_join_group.setVisibility(View.GONE);
    }
    /**
     * Callbacks through which the host screen handles taps; each one receives the order bound to
     * the tapped row.
     */
    public interface OnViewClickListener {
        //再次购买
        void onAgainBuy(OrderBean.DataBean.ListBean item);

        //提醒发货
        void onReminderShipment(OrderBean.DataBean.ListBean item);

        //单击recyclerview整条条目
        void onClickRecyView(OrderBean.DataBean.ListBean item);

        //单击商品完整条目
        void onClickItem(OrderBean.DataBean.ListBean item);

        //单击商品的单独
        void onClickProduct(OrderBean.DataBean.ListBean item);

        //删除订单(已取消)
        void onDeleteOrder(OrderBean.DataBean.ListBean item);


        void inviteFriend(OrderBean.DataBean.ListBean item);

        void checklogisics(OrderBean.DataBean.ListBean item);

        void checkEvaluate(OrderBean.DataBean.ListBean item);
    }

    /**
     * This field stays null until setOnViewClickListener is called, and every click handler and
     * the nested bridge dereference it.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
