/*
 * Lists the products of one order and, for a group-buy order that is still forming, shows a
 * countdown and how many people are still needed. The countdown state lives in the caller's
 * mTimeDownBeanList, indexed by adapter position. A Timer started from the constructor takes 1000
 * ms off each entry every second on the UI thread and asks that row to rebind. convert then
 * renders the remaining time through setTime and setTimeShow. The timer cancels itself once the
 * hosting Activity is finishing.
 */
package dream.style.zhenmei.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderBean;
import dream.style.zhenmei.bean.OrderTimeDownBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情商品的列表
 */
public class OrderProductAdapter extends BaseQuickAdapter<OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean, BaseViewHolder> {

    /**
     * Same list that is passed to the base adapter as its data.
     */
    List<OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean> orderProductBeans;
    private OnViewClickListener onViewClickListener;
    private OrderBean.DataBean.ListBean orderBean;
    /**
     * Must be an Activity, because the timer casts it to check isFinishing and to post work to the
     * UI thread.
     */
    private Context context;
    /**
     * One countdown entry per row, indexed by adapter position, with useTime in milliseconds;
     * shared with the caller and changed by the timer.
     */
    private List<OrderTimeDownBean> mTimeDownBeanList;

    public OrderProductAdapter(Context context, List<OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean> orderProductBeans,
                               OrderBean.DataBean.ListBean orderBean, List<OrderTimeDownBean> mTimeDownBeanList) {
        super(R.layout.layout_item_order_product, orderProductBeans);
        this.orderProductBeans = orderProductBeans;
        this.orderBean = orderBean;
        this.mTimeDownBeanList = mTimeDownBeanList;
        this.context = context;
        // The timer starts only under the condition convert uses to show the group layout: group
        // info present, group status 0, and order status neither 1 nor 6.
        if (orderBean.getGroup_info() != null && orderBean.getGroup_status() == 0 && orderBean.getStatus() != 1 && orderBean.getStatus() != 6) {
            startTime();
        }
    }

    private void startTime() {
        // Declared final so the task can cancel its own timer.
        final Timer timer = new Timer();
        // The first tick runs immediately, then one runs every 1000 ms on the timer's background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer thread before each tick; once the Activity is finishing,
                // the timer is cancelled and no further ticks run.
                if (((Activity) context).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each entry above 1000 ms loses 1000 ms per tick. Entries at or below
                        // 1000 ms are skipped, so a row stops refreshing once its countdown
                        // reaches one second.
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            if (mTimeDownBeanList.get(i).getUseTime() > 1000) {
                                long time = (mTimeDownBeanList.get(i).getUseTime() - 1000);
                                mTimeDownBeanList.get(i).setUseTime(time);
                                // For example, 1500 ms becomes 500 ms: a true flag is cleared,
                                // otherwise the flag is set true. Both branches call
                                // notifyItemChanged, so every decremented row rebinds each second.
                                if (mTimeDownBeanList.get(i).getUseTime() <= 1000 && mTimeDownBeanList.get(i).isTimeFlag()) {
                                    mTimeDownBeanList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    mTimeDownBeanList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }

                            }

                        }

                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ListBean.ProductInfoBean.OrderProductBean item) {
        ImageViewUtils.loadImageByUrl((ImageView) helper.getView(R.id.image), item.getProduct_image(), mContext);
        helper.setText(R.id.product_name, item.getProduct_name());
        helper.setText(R.id.price, "￥" + item.getItem_price());
        // The whole product layout reports a tap without saying which product was tapped.
        helper.setOnClickListener(R.id.layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.onClickProduct();
            }
        });

        helper.setText(R.id.tv_number, "x" + item.getNum());
        LinearLayout ll_group_info = helper.getView(R.id.group_layout);
        // Each branch sets visibility explicitly, so a recycled row does not keep the group layout
        // from an earlier bind.
        if (orderBean.getGroup_info() == null) {
            ll_group_info.setVisibility(View.GONE);
        } else {
            if (orderBean.getGroup_status() == 0) {
                if (orderBean.getStatus() == 1 || orderBean.getStatus() == 6) {
                    ll_group_info.setVisibility(View.GONE);
                } else {
                    ll_group_info.setVisibility(View.VISIBLE);
                    setGroupLayout(helper);
                }
            } else {
                ll_group_info.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_pv, item.getPv());
        TextView tv_refund_status = helper.getView(R.id.tv_return_status);
        // Status "0" hides the return label; any other non-null code is shown as text mapped by
        // Utils.getOrderReturnStatus.
        if (item.getStatus() != null) {
            if (item.getStatus().equals("0")) {
                tv_refund_status.setVisibility(View.GONE);
            } else {
                tv_refund_status.setVisibility(View.VISIBLE);
                tv_refund_status.setText(Utils.getOrderReturnStatus(item.getStatus()));
            }
        }

        LinearLayout ll_refund = helper.getView(R.id.pv_layout);
        // The pv string is parsed as a number, and a value of zero or less hides the pv layout.
        if (Double.valueOf(item.getPv()) <= 0) {
            ll_refund.setVisibility(View.GONE);
        } else {
            ll_refund.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置拼团信息
     */
    private void setGroupLayout(BaseViewHolder helper) {
        // A ParseException from setTime is printed, and the row keeps whatever was rendered before
        // it.
        try {
            setTime(helper);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 剩余拼团时间
     */
    private void setTime(BaseViewHolder helper) throws ParseException {
        TextView tv_time = helper.getView(R.id.tv_time1);
        LinearLayout ll_time = helper.getView(R.id.time_layout);
        // The countdown is looked up by adapter position, so the list needs an entry at every row
        // position.
        OrderTimeDownBean orderTimeDownBean = mTimeDownBeanList.get(helper.getAdapterPosition());
        // Above one second the time views are shown; at 1000 ms or less both are hidden.
        if (orderTimeDownBean.getUseTime() > 1000) {
            tv_time.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.VISIBLE);
            // Milliseconds are truncated to whole seconds, e.g. 3,725,500 ms gives 3725 s.
            long seconds = orderTimeDownBean.getUseTime() / 1000;
            setTimeShow(seconds, tv_time);
        } else {
            tv_time.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_difference_num, orderBean.getGroup_info().getDifference_num() + mContext.getResources().getString(R.string.people));

    }

    private void setTimeShow(long useTime, TextView tv_time) {
        int hour, minute, second;
        int day;
        day = (int) (useTime / 3600 / 24);
        // Hour is the total number of hours, not hours within a day, so 90000 s yields 25.
        hour = (int) (useTime / 3600);
        minute = (int) ((useTime / 60) % 60);
        second = (int) (useTime % 60);

        // One second is taken off before display: 3725 s gives 1 h 2 min 5 s and shows 01:02:04:.
        // At 3600 s both second and minute wrap, giving 00:59:59:.
        second--;
        if (second < 0) {
            minute--;
            second = 59;
            if (minute < 0) {
                hour--;
                minute = 59;
            }
        }

        // Values under 10 get a leading zero.
        String hourStr = hour >= 10 ? hour + "" : "0" + hour;
        String minuteStr = minute >= 10 ? minute + "" : "0" + minute;
        String secondStr = second >= 10 ? second + "" : "0" + second;

        tv_time.setText(hourStr + ":" + minuteStr + ":" + secondStr + ":");

    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Neither callback receives the product, and onClickItem is not called from this adapter.
     */
    public interface OnViewClickListener {
        void onClickProduct();

        void onClickItem();
    }

}
