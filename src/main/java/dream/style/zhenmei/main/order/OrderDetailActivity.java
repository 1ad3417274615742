/*
 * Shows one order's detail page. getOrderDetail fetches the order from the server and parses it
 * into orderBean, then setView fills the page: group orders go through setGroupStatus and ordinary
 * orders through switchStatus. An unpaid order goes to waitPay, which starts a per-second payment
 * countdown. onClick handles the page's buttons, and most of them read orderBean, so they rely on
 * a load having succeeded. Cancelling, balance payment behind a password dialog, confirming
 * receipt, sharing and opening the support chat each call the server and often open another screen
 * and finish this one. Two Handlers drive the group and payment countdowns, onDestroy clears both,
 * and onActivityResult reloads the order.
 */
package dream.style.zhenmei.main.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.model.VisEvt;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.GroupChildrenListAdapter;
import dream.style.zhenmei.adapter.OrderDetailMemchantAdapter;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.bean.MyHeaderBean;
import dream.style.zhenmei.bean.OrderAbleCommentBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.OrderPayBean;
import dream.style.zhenmei.bean.ShareGroupBean;
import dream.style.zhenmei.bean.ShareProductBean;
import dream.style.zhenmei.dialog.BankCardUnbindPwdDialog;
import dream.style.zhenmei.dialog.CancelGroupOrderDialog;
import dream.style.zhenmei.dialog.CommodityShareDialog;
import dream.style.zhenmei.dialog.MyCommonDialog;
import dream.style.zhenmei.dialog.OrderPaymentDialog;
import dream.style.zhenmei.dialog.OrderPaymentDialogInterface;
import dream.style.zhenmei.dialog.PayPasswordErroDialog;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.zhenmei.main.assemble.assemble_result.AssembleResultAdapter;
import dream.style.zhenmei.main.bus.ForgotPasswordActivity;
import dream.style.zhenmei.main.classification.PaymentActivity;
import dream.style.zhenmei.main.evaluation.OrderProductEvaluationListActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.order.logistics.CheckLogisticsActvity;
import dream.style.zhenmei.main.order.order_evaluation.OrderEvaluationListActivity;
import dream.style.zhenmei.main.payresult.PaymentResultsActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.TimeUtils;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.util.retrofit.exception.ErrorCode;
import dream.style.zhenmei.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every view registered in setView and as the OrderPaymentDialog
 * callback target, so a chosen cancel reason arrives in onCancelReasonChosen.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderPaymentDialogInterface {
    ImageView iv_top_back, iv_top_right;
    RecyclerView recyclerView;
    OrderDetailMemchantAdapter orderDetailMemchantAdapter;
    /**
     * All of these are bound by id in initView. tvtime1 to tvtime3 show the group countdown driven
     * by runnable, and tv_time1 to tv_time3 show the payment countdown driven by payCountdown.
     */
    TextView tv_cancel, tv_buy_again, tv_payment, tv_logistics, tv_refund, tv_cancel_progress, tv_invite_friends,
            tv_commodity_evaluation, tv_receiving, tv_state, tv_tv1, tv_money, tv_countdown, tv_back_home,
            tv_again_join_group, title2, title3, tv_name, tv_phone, tv_address,
            tv_order_code, tv_add_time, tv_pay_type, tv_order_product_price,
            tv_shipping_price, tv_deduction_price, tv_pay_price, tv_reminder_shipment,
            tvtime1, tvtime2, tvtime3, tv_check_group_all, tv_time1, tv_time2, tv_time3;
    TextView check_comment, tv_pv, tv_order_type, tv_message, tv_user_code_dw;
    /**
     * money_layout holds the amount due and the payment countdown and is visible only while
     * waitPay has last set it. address_layout is hidden for type 2 orders and for an empty
     * address.
     */
    LinearLayout money_layout, order_code_layout, address_layout, group_layout, back_layout;
    /**
     * Runs the group countdown and every payment tick after the first, which is why onDestroy must
     * clear it.
     */
    Handler handler = new Handler();
    /**
     * Group countdown started by setGroupStatus from remaining_to_end. It formats the shrinking
     * time field into the three tvtime views once a second.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The decrement comes before the display, so the first tick, one second after posting,
            // already shows one second less than remaining_to_end.
            time -= 1;
            String[] stringsTime = TimeUtils.formatLongToTimeStr(time);
            // Only indexes 0 to 2 are written. A shorter array leaves the later views as they
            // were, and any extra entries are ignored.
            for (int i = 0; i < stringsTime.length; i++) {
                if (i == 0) {
                    tvtime1.setText(stringsTime[0] + ":");
                }
                if (i == 1) {
                    tvtime2.setText(stringsTime[1] + ":");
                }
                if (i == 2) {
                    tvtime3.setText(stringsTime[2]);
                }

            }
            // Reposting stops once time reaches zero, so the zero value is the last one shown. For
            // example, a start of 2 gives one tick showing 1 and a second tick showing 0.
            if (time > 0) {
                handler.postDelayed(this, 1000);//递归调用本runnable对象，实现每隔一秒一次执行任务
            }

        }
    };
    /**
     * Set only by getOrderDetail after a status 200 response and null before that. setView,
     * onClick and every server callback below read it.
     */
    OrderDetailBean orderBean;
    /**
     * Filled from the launch intent in initData, then overwritten with the loaded order id when
     * the pay button is tapped. pay() forwards that value. getOrderDetail reads the intent
     * directly instead of this field.
     */
    String orderId;
    /**
     * Created on the first cancel tap and reused on later taps. Its reason choice comes back
     * through onCancelReasonChosen.
     */
    OrderPaymentDialog orderPaymentDialog;
    /**
     * Replaced with a new dialog on every showPayPasswordDialog call. passwordError and onForget
     * clear the input of whichever dialog was stored last.
     */
    BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * Shown while a balance payment request is in flight. It is closed on a non-200 status and on
     * a network error.
     */
    LoadingDialog loadingDialog;
    /**
     * Seconds left for the group countdown, taken from remaining_to_end and decremented by
     * runnable.
     */
    long time;
    /**
     * Carries only the first payment tick posted by waitPay. The reposts go to handler instead.
     */
    Handler payCountdownHandler = new Handler();
    /**
     * Payment countdown for unpaid orders, counting payRemainingSeconds down from remaining_time.
     * At zero the order is reloaded so the page shows the state the server now reports, and the
     * amount row is hidden.
     */
    Runnable payCountdown = new Runnable() {

        @Override
        public void run() {
            // Decremented before display, like the group countdown. A remaining_time of "120"
            // first shows 119, one second after waitPay posts the tick.
            payRemainingSeconds -= 1;
            String[] stringsTime = TimeUtils.formatLongToTimeStr(payRemainingSeconds);
            for (int i = 0; i < stringsTime.length; i++) {
                if (i == 0) {
                    // Each view is null-checked here, unlike the group countdown, so a layout
                    // without these ids skips the text instead of throwing.
                    if (tv_time1 != null) {
                        tv_time1.setText(stringsTime[0] + ":");
                    }

                }
                if (i == 1) {
                    if (tv_time2 != null) {
                        tv_time2.setText(stringsTime[1] + ":");
                    }

                }
                if (i == 2) {
                    if (tv_time3 != null) {
                        tv_time3.setText(stringsTime[2]);
                    }

                }

            }
            if (payRemainingSeconds > 0) {
                // Later ticks are posted on handler, not payCountdownHandler; only the first post,
                // from waitPay, sits on payCountdownHandler. onDestroy clears handler, which stops
                // these later ticks.
                handler.postDelayed(this, 1000);//递归调用本runnable对象，实现每隔一秒一次执行任务
            }
            if (payRemainingSeconds <= 0) {
                // This branch does not repost, so clearing payCountdownHandler here only drops what
                // is still queued on it.
                payCountdownHandler.removeCallbacksAndMessages(null);
                // If the server still reports the order unpaid, setView reaches waitPay again and
                // restarts the countdown when the new remaining_time is positive.
                getOrderDetail();
                // This runs right after the reload is only requested, so the amount row disappears
                // at once. If the reloaded order is still unpaid, waitPay makes it visible again.
                money_layout.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Set to "1" for group orders and null otherwise. It is passed on to PaymentActivity and
     * decides which result screen pay() opens.
     */
    String is_group;
    /**
     * Parsed from the remaining_time string in waitPay and counted down by payCountdown.
     */
    long payRemainingSeconds;

    @Override
    protected int setLayoutId() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(0);
        }

        return R.layout.order_payment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        orderId = getIntent().getStringExtra("orderId");
        ButterKnife.bind(this);
        getOrderDetail();
    }

    /**
     * Binds every field view by id. Note that tv_phone comes from R.id.phone. Views used only in
     * one branch, such as the avatar grid or the subsidy row, are looked up locally where they are
     * needed.
     */
    private void initView() {
        iv_top_back = (ImageView) findViewById(R.id.iv_top_back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_buy_again = (TextView) findViewById(R.id.tv_buy_again);
        tv_payment = (TextView) findViewById(R.id.tv_payment);
        tv_logistics = (TextView) findViewById(R.id.tv_logistics);
        tv_refund = (TextView) findViewById(R.id.tv_refund);
        tv_cancel_progress = (TextView) findViewById(R.id.tv_cancel_progress);
        tv_invite_friends = (TextView) findViewById(R.id.tv_invite_friends);
        tv_commodity_evaluation = (TextView) findViewById(R.id.tv_commodity_evaluation);
        tv_receiving = (TextView) findViewById(R.id.tv_receiving);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_tv1 = (TextView) findViewById(R.id.tv_tv1);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        tv_back_home = (TextView) findViewById(R.id.tv_back_home);
        tv_again_join_group = (TextView) findViewById(R.id.tv_again_join_group);
        title2 = (TextView) findViewById(R.id.title2);
        title3 = (TextView) findViewById(R.id.title3);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_order_code = (TextView) findViewById(R.id.tv_order_code);
        tv_add_time = (TextView) findViewById(R.id.tv_add_time);
        check_comment = (TextView) findViewById(R.id.check_comment);
        money_layout = (LinearLayout) findViewById(R.id.money_layout);
        order_code_layout = (LinearLayout) findViewById(R.id.order_code_layout);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_order_product_price = (TextView) findViewById(R.id.tv_order_product_price);
        tv_shipping_price = (TextView) findViewById(R.id.tv_shipping_price);
        tv_deduction_price = (TextView) findViewById(R.id.tv_deduction_price);
        tv_pay_price = (TextView) findViewById(R.id.tv_pay_price);
        tv_reminder_shipment = (TextView) findViewById(R.id.tv_reminder_shipment);
        address_layout = (LinearLayout) findViewById(R.id.address_layout);
        group_layout = (LinearLayout) findViewById(R.id.group_layout);
        tvtime1 = (TextView) findViewById(R.id.tvtime1);
        tvtime2 = (TextView) findViewById(R.id.tvtime2);
        tvtime3 = (TextView) findViewById(R.id.tvtime3);
        tv_check_group_all = (TextView) findViewById(R.id.tv_check_group_all);
        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);
        back_layout = (LinearLayout) findViewById(R.id.back_layout);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_user_code_dw = (TextView) findViewById(R.id.tv_user_code_dw);
        iv_top_right = (ImageView) findViewById(R.id.iv_top_right);
        tv_pv = (TextView) findViewById(R.id.tv_pv);
        tv_order_type = (TextView) findViewById(R.id.tv_order_type);
    }


    /**
     * Chooses the lookup key from the launch intent on every call. When the orderId extra is
     * missing or "0", it sends a null id plus the master_order_sn extra; otherwise it sends the id
     * plus null. For example, orderId "0" with master_order_sn "M1" sends (null, "M1"). A status
     * other than 200 leaves the page unchanged. Any exception from parsing or from setView is
     * caught and dropped, and so is a network error. The payment countdown and onActivityResult
     * call this again, and each call redraws through setView.
     */
    private void getOrderDetail() {

        HttpUtil.GetOrderDetail(getIntent().getStringExtra("orderId") == null || getIntent().getStringExtra("orderId").equals("0") ? null : getIntent().getStringExtra("orderId"),
                getIntent().getStringExtra("orderId") == null || getIntent().getStringExtra("orderId").equals("0") ? getIntent().getStringExtra("master_order_sn") : null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject object = new JSONObject(json);
                            // Only a body whose status field is 200 is mapped onto
                            // OrderDetailBean. A body without a status field throws JSONException,
                            // which the catch absorbs.
                            if (object.getInt("status") == 200) {
                                orderBean = GsonUtil.getInstance().fromJson(json, OrderDetailBean.class);
                                setView();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * Picks the group or ordinary layout first, then fills the shared fields, attaches listeners
     * and builds a fresh product adapter. Because of that, a repeated call on reload replaces the
     * product list instead of appending to it. A null head_info marks an ordinary order, so
     * group_info itself must be present for every order.
     */
    private void setView() {
        if (orderBean.getData().getGroup_info().getHead_info() == null) {//不是拼团订单
            is_group = null;
            switchStatus();
            group_layout.setVisibility(View.GONE);
        } else {
            // The group block is hidden on both paths. For group orders, setGroupStatus may toggle
            // it first, but this earlier call and its own cases keep it hidden.
            group_layout.setVisibility(View.GONE);
            setGroupStatus();
            is_group = "1";
            // The avatar row is built unless the group has succeeded (group_status 2).
            if (orderBean.getData().getGroup_status() != 2) {
                List<String> urls = new ArrayList<>();
                // The leader's picture comes first. A missing picture is replaced by an empty
                // string, so the slot still takes up one column.
                if (orderBean.getData().getGroup_info().getHead_info().getHead_pic() != null) {
                    urls.add(orderBean.getData().getGroup_info().getHead_info().getHead_pic());
                } else {
                    urls.add("");
                }
                if (orderBean.getData().getGroup_info().getChild_list().size() > 0) {
                    // At most three member avatars follow the leader. Five members give the leader
                    // plus three, which is four columns. No members give the leader plus an empty
                    // slot, which is two columns.
                    int num = orderBean.getData().getGroup_info().getChild_list().size() > 3 ? 3 : orderBean.getData().getGroup_info().getChild_list().size();
                    for (int i = 0; i < num; i++) {
                        urls.add(orderBean.getData().getGroup_info().getChild_list().get(i).getHead_pic());
                    }
                } else {
                    urls.add("");
                }

                RecyclerView group_recyclerview = findViewById(R.id.group_recyclerview);
                // The span count equals the number of URLs, which ranges from 2 to 4, so all
                // avatars sit in a single row.
                group_recyclerview.setLayoutManager(new GridLayoutManager(this, urls.size()));
                AssembleResultAdapter assembleAdapter = new AssembleResultAdapter();//新建适配器

                group_recyclerview.setAdapter(assembleAdapter);
                assembleAdapter.setNewData(urls);
                TextView tv_difference_num = findViewById(R.id.tv_difference_num);
                // Shows the number of people still missing, followed by the localized "people"
                // string.
                tv_difference_num.setText(orderBean.getData().getGroup_info().getDifference_num() + getResources().getString(R.string.people));
            }
            tv_buy_again.setText(getResources().getString(R.string.again_add_group));
            // For a cancelled group order, this overrides the texts that switchStatus wrote
            // through setGroupStatus and leaves only the back-home button visible.
            if (orderBean.getData().getStatus() == 6) {
                tv_state.setText("已取消");
                tv_invite_friends.setVisibility(View.GONE);
                title3.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_logistics.setVisibility(View.GONE);
                tv_back_home.setVisibility(View.VISIBLE);
                tv_again_join_group.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.GONE);
                // cancel_reason must be non-null here. A non-empty reason is shown as it is. An
                // empty reason with group_status 1 shows the failed-group refund message, and any
                // other group_status shows the payment timeout text.
                if (!orderBean.getData().getCancel_reason().equals("")) {
                    title2.setText(orderBean.getData().getCancel_reason());
                    title3.setVisibility(View.GONE);
                } else {
                    if (orderBean.getData().getGroup_status() != 1) {
                        title2.setText("订单超时未支付");
                        title3.setVisibility(View.GONE);
                    } else {
                        title3.setVisibility(View.VISIBLE);
                        title2.setText("很抱歉，您的团队在规定时间内未能成功开团");
                        title3.setText("已支付金额将会原路返回");
                    }
                }
                tv_invite_friends.setVisibility(View.GONE);
            }
            // The invite button is shown only while the group is in progress and the order is
            // neither unpaid nor cancelled. This runs after the cancelled branch, which may have
            // hidden it.
            if (orderBean.getData().getGroup_status() == 0 && orderBean.getData().getStatus() != 1 && orderBean.getData().getStatus() != 6) {
                tv_invite_friends.setVisibility(View.VISIBLE);
            }
            LinearLayout join_group_list_layout = findViewById(R.id.join_group_list_layout);
            join_group_list_layout.setVisibility(View.VISIBLE);
            List<MyHeaderBean> dataList = new ArrayList<>();
            // The full member grid lists the leader, if a picture exists, and then every member
            // with no cap, four per row. This differs from the avatar row above, which is capped
            // at three members.
            if (orderBean.getData().getGroup_info().getHead_info().getHead_pic() != null) {
                MyHeaderBean myHeaderInfo = new MyHeaderBean();
                myHeaderInfo.setName(orderBean.getData().getGroup_info().getHead_info().getNickname());
                myHeaderInfo.setUrl(orderBean.getData().getGroup_info().getHead_info().getHead_pic());
                dataList.add(myHeaderInfo);
            }
            for (int i = 0; i < orderBean.getData().getGroup_info().getChild_list().size(); i++) {
                MyHeaderBean myHeaderInfo = new MyHeaderBean();
                myHeaderInfo.setName(orderBean.getData().getGroup_info().getChild_list().get(i).getNickname());
                myHeaderInfo.setUrl(orderBean.getData().getGroup_info().getChild_list().get(i).getHead_pic());
                dataList.add(myHeaderInfo);
            }
            RecyclerView recyclerview = findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new GridLayoutManager(OrderDetailActivity.this, 4));
            GroupChildrenListAdapter groupChildrenListAdapter = new GroupChildrenListAdapter();
            recyclerview.setAdapter(groupChildrenListAdapter);
            groupChildrenListAdapter.setNewData(dataList);
        }


        // These shared fields are filled for both ordinary and group orders, after the
        // status-specific layout has been applied.
        tv_name.setText(orderBean.getData().getConsignee());
        tv_phone.setText(orderBean.getData().getMobile());
        tv_address.setText(orderBean.getData().getAddress());
        tv_order_code.setText(orderBean.getData().getOrder_sn());
        tv_add_time.setText(orderBean.getData().getAdd_time());
        // This class attaches its click listeners only here. Until the first successful load, no
        // button reaches onClick, which keeps its orderBean reads away from a null bean.
        iv_top_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_logistics.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        tv_buy_again.setOnClickListener(this);
        tv_cancel_progress.setOnClickListener(this);
        tv_invite_friends.setOnClickListener(this);
        tv_commodity_evaluation.setOnClickListener(this);
        tv_receiving.setOnClickListener(this);
        tv_payment.setOnClickListener(this);
        check_comment.setOnClickListener(this);
        tv_reminder_shipment.setOnClickListener(this);
        tv_again_join_group.setOnClickListener(this);
        tv_back_home.setOnClickListener(this);
        tv_check_group_all.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off, so the product list does not scroll by itself inside its
        // parent. The fixed size flag is set because the list is filled once per load.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        back_layout.setOnClickListener(this);
        iv_top_right.setOnClickListener(this);
        findViewById(R.id.iv_copy).setOnClickListener(this);
        // A new adapter is built on every load and given the order status, which it receives at
        // construction.
        orderDetailMemchantAdapter = new OrderDetailMemchantAdapter(orderBean.getData().getStatus());
        recyclerView.setAdapter(orderDetailMemchantAdapter);
        orderDetailMemchantAdapter.setNewData(orderBean.getData().getProduct_info());
        // Tapping a product opens its goods page. The logistics link on an item opens
        // OrderInformationActivity with that item's id.
        orderDetailMemchantAdapter.setOnViewClickListener(new OrderDetailMemchantAdapter.OnViewClickListener() {
            @Override
            public void onProductOnClick(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean bean) {
                GoodsHelper.launch(OrderDetailActivity.this, bean.getProduct_id());
            }

            @Override
            public void checkLogist(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean bean) {
                startActivity(new Intent(getApplication(), OrderInformationActivity.class).putExtra("id", bean.getId()));
            }
        });
        // The raw number is written first and then replaced for types 0 to 4, so any other value
        // stays on screen as the plain number. Type 0 (no method chosen) also hides the row.
        tv_pay_type.setText(orderBean.getData().getPay_type() + "");
        switch (orderBean.getData().getPay_type()) {
            case 0://未选择支付方式
                tv_pay_type.setText(getResources().getString(R.string.no_select_payment));
                tv_pay_type.setVisibility(View.GONE);
                break;
            case 1:
                tv_pay_type.setText(getResources().getString(R.string.wechat_payment));
                break;
            case 2:
                tv_pay_type.setText(getResources().getString(R.string.alipay_payment));
                break;
            case 3:
                tv_pay_type.setText("美美豆全额支付");
                break;
            case 4:
                tv_pay_type.setText("线下支付");
                break;
        }
        // Amounts are shown exactly as the server sends them. Shipping gets a "￥" prefix, and
        // deductions get a "-￥" prefix to mark them as subtracted.
        tv_order_product_price.setText(orderBean.getData().getOrder_product_price());
        tv_shipping_price.setText("￥" + orderBean.getData().getShipping_price());
        tv_deduction_price.setText("-￥" + orderBean.getData().getDeduction_price());
        tv_pay_price.setText(orderBean.getData().getPay_price());
        if (orderBean.getData().getType() == 2) {
            address_layout.setVisibility(View.GONE);
        }
        TextView tv_purchase_price = findViewById(R.id.tv_purchase_price);
        tv_purchase_price.setText("-￥" + orderBean.getData().getPurchase_price());
        // Only an empty address hides the address block. A null address leaves it visible unless
        // the order is type 2.
        if (orderBean.getData().getAddress() != null) {
            if (orderBean.getData().getAddress().equals("")) {
                address_layout.setVisibility(View.GONE);
            }
        }

        // The discount rows are filled only when the values are non-null; otherwise the text from
        // the layout stays.
        if (orderBean.getData().getFull_discount_price() != null) {
            TextView tv_full_discount_price = findViewById(R.id.tv_full_discount_price);
            tv_full_discount_price.setText("-￥" + orderBean.getData().getFull_discount_price());
        }
        if (orderBean.getData().getCoupon_discount_price() != null) {
            TextView tv_coupon_discount_price = findViewById(R.id.tv_coupon_discount_price);
            tv_coupon_discount_price.setText("-￥" + orderBean.getData().getCoupon_discount_price());
        }
        if (orderBean.getData().getMessage() != null && !orderBean.getData().getMessage().equals("")) {
            tv_message.setText(orderBean.getData().getMessage());
        }

        // Masks the code by replacing its first four characters with "****". For example,
        // "AB12345" becomes "****345". A code of four characters or fewer is not shown at all.
        if (orderBean.getData().getUser_code_dw() != null && orderBean.getData().getUser_code_dw().length() > 4) {
            String s = orderBean.getData().getUser_code_dw().substring(4, orderBean.getData().getUser_code_dw().length());
            tv_user_code_dw.setText("****" + s);
        }
        tv_pv.setText(orderBean.getData().getPv());
        // Labels the order types 0 to 5. Any other type leaves the view's default text.
        switch (orderBean.getData().getType()) {
            case 0:
                tv_order_type.setText("普通订单");
                break;
            case 1:
                tv_order_type.setText("秒杀订单");
                break;
            case 2:
                tv_order_type.setText("企业会员开通订单");
                break;
            case 3:
                tv_order_type.setText("拼团订单");
                break;
            case 4:
                tv_order_type.setText("员工订单");
                break;
            case 5:
                tv_order_type.setText("任选订单");
                break;
        }
    }

    /**
     * 根据订单状态切换页面样式
     */
    private void switchStatus() {
        // Handles status values 1 to 6, and any other value changes nothing. It is used directly
        // for ordinary orders, and by setGroupStatus for cancelled group orders and for groups
        // that have succeeded.
        switch (orderBean.getData().getStatus()) {
            case 1://待付款
                // An unpaid order goes to waitPay, which shows the amount due and starts the
                // payment countdown.
                waitPay();
                break;
            case 2://已支付
                // The paid state offers reminder-shipment and back-home buttons and keeps the
                // logistics button hidden.
                tv_state.setText(getResources().getString(R.string.successful_payment));
                money_layout.setVisibility(View.GONE);
                title2.setVisibility(View.VISIBLE);
                title2.setText("");
                tv_back_home.setVisibility(View.VISIBLE);
                tv_logistics.setVisibility(View.VISIBLE);
                tv_logistics.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.VISIBLE);
                break;
            // In the shipped state, the logistics button and the confirm-receipt button, which
            // calls receiptOrder, are visible.
            case 3:
                tv_state.setText(getResources().getString(R.string.goods_distrbution));
                money_layout.setVisibility(View.GONE);
                title2.setVisibility(View.VISIBLE);
                title2.setText(getResources().getString(R.string.waiting_for_goods_deliveredtoyou));
                tv_logistics.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                break;
            // After receipt, the buy-again button is replaced by the product evaluation button,
            // and the order code row is shown.
            case 4:
                tv_buy_again.setVisibility(View.GONE);
                tv_commodity_evaluation.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_state.setText(getResources().getString(R.string.confrm_receipt));
                title2.setText(getResources().getString(R.string.title4));
                order_code_layout.setVisibility(View.VISIBLE);
                break;
            // In the finished state, the evaluation link is hidden along with every action button.
            case 5:
                tv_buy_again.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_state.setText(getResources().getString(R.string.order_end));
                title2.setText(getResources().getString(R.string.title5));
                check_comment.setVisibility(View.GONE);
                break;
            // In the cancelled state, the reason is appended to the cancel-reason label.
            case 6:
                tv_buy_again.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_state.setText(getResources().getString(R.string.canncelled));
                title2.setText(getResources().getString(R.string.cancel_reason) + orderBean.getData().getCancel_reason());
                title2.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 根据订单状态及拼团状态切换页面样式
     */
    private void setGroupStatus() {
        // Group orders branch first on status and then on group_status. A cancelled order (status
        // 6) always takes the ordinary cancelled layout, whatever its group_status.
        if (orderBean.getData().getStatus() == 1) {
            group_layout.setVisibility(View.GONE);
        }
        if (orderBean.getData().getStatus() == 6) {
            group_layout.setVisibility(View.GONE);
            switchStatus();
        } else {
            // group_status values 0 to 3 are handled here. Any other value leaves the layout
            // untouched.
            switch (orderBean.getData().getGroup_status()) {
                case 0://拼团中
                    // An unpaid group order shows the payment countdown instead of the group
                    // countdown.
                    if (orderBean.getData().getStatus() == 1) {
                        waitPay();
                    } else {
                        LinearLayout groupTimeLayout = findViewById(R.id.group_time_layout);
                        title2.setVisibility(View.GONE);
                        tv_cancel.setVisibility(View.GONE);
                        tv_back_home.setVisibility(View.VISIBLE);
                        tv_state.setText(getResources().getString(R.string.pending_share));
                        if (orderBean.getData().getGroup_status() == 0 && orderBean.getData().getStatus() != 1 && orderBean.getData().getGroup_status() != 6) {
                            tv_invite_friends.setVisibility(View.VISIBLE);
                        }
                        // The group countdown starts only when members are still missing and time
                        // remains. removeCallbacks runs before posting, so a reload does not leave
                        // two tickers running and counting twice a second.
                        if (orderBean.getData().getGroup_info().getDifference_num() != 0) {
                            if (orderBean.getData().getGroup_info().getRemaining_to_end() > 0) {
                                groupTimeLayout.setVisibility(View.VISIBLE);
                                time = orderBean.getData().getGroup_info().getRemaining_to_end();
                                handler.removeCallbacks(runnable);
                                handler.postDelayed(runnable, 1000);
                            } else {
                                groupTimeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            groupTimeLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // The group failed: the refund note is shown in title3 and the invite button
                    // is hidden.
                    tv_state.setText(getResources().getString(R.string.group_flase));
                    title2.setText(getResources().getString(R.string.title43));
                    title3.setVisibility(View.VISIBLE);
                    title3.setText(getResources().getString(R.string.title44));
                    tv_invite_friends.setVisibility(View.GONE);
                    group_layout.setVisibility(View.GONE);
                    break;
                case 2://拼团成功
                    // A group that has succeeded shows the ordinary layout for its order status.
                    switchStatus();
                    group_layout.setVisibility(View.GONE);
                    break;
                case 3:
                    // This group_status shows the congratulation and subsidy texts, the subsidy
                    // row with its amount, and the back-home and join-again buttons.
                    tv_state.setText(getResources().getString(R.string.congratulations) + "," + getResources().getString(R.string.get_subsidies));
                    title2.setText(getResources().getString(R.string.title45));
                    title3.setVisibility(View.VISIBLE);
                    title3.setText(getResources().getString(R.string.title46));
                    tv_back_home.setVisibility(View.VISIBLE);
                    tv_again_join_group.setVisibility(View.VISIBLE);
                    tv_invite_friends.setVisibility(View.GONE);
                    group_layout.setVisibility(View.GONE);
                    RelativeLayout subsidy_layout = findViewById(R.id.subsidy_layout);
                    subsidy_layout.setVisibility(View.VISIBLE);
                    TextView tv_subsidy_money = findViewById(R.id.tv_subsidy_money);
                    tv_subsidy_money.setText("￥" + orderBean.getData().getSubsidy_money());
                    break;
            }
        }
    }

    /**
     * 未付款状态
     */
    private void waitPay() {
        // Shows the amount due. When is_ppay is 1, the deduction price is shown under a
        // balance-payment label; otherwise the pay price is shown.
        money_layout.setVisibility(View.VISIBLE);
        tv_state.setText(getResources().getString(R.string.waiting_for_payment));
        tv_tv1.setText(getResources().getString(R.string.demand_payment));
        tv_cancel.setVisibility(View.VISIBLE);
        tv_payment.setVisibility(View.VISIBLE);
        title2.setVisibility(View.GONE);
        if (orderBean.getData().getIs_ppay() == 1) {
            tv_money.setText("支付美美豆" + orderBean.getData().getDeduction_price());
        } else {
            tv_money.setText(orderBean.getData().getPay_price());
        }
        // remaining_time must be a decimal string. A null or non-numeric value throws here, and
        // getOrderDetail's catch then skips the rest of setView.
        payRemainingSeconds = Long.parseLong(orderBean.getData().getRemaining_time());
        // Clears both handlers, because a pending tick can sit on either one. Without this, a
        // reload during the countdown would run two ticks per second.
        handler.removeCallbacks(payCountdown);
        payCountdownHandler.removeCallbacks(payCountdown);
        // For zero or a negative value, no tick is posted and the countdown digits keep their
        // previous text.
        if (payRemainingSeconds > 0) {
            payCountdownHandler.postDelayed(payCountdown, 1000);
        }
        title3.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
            case R.id.back_layout:
                finish();
                break;

            // Opens the product evaluation list with request code 10000. Whatever comes back,
            // onActivityResult reloads the order.
            case R.id.check_comment:
                startActivityForResult(new Intent(getApplicationContext(), OrderProductEvaluationListActivity.class)
                        .putExtra("orderId", orderBean.getData().getId() + ""), 10000);
                break;
            // Ordinary orders, and group orders still unpaid, cancel through OrderPaymentDialog.
            // It is created once and reused, and its callback is onCancelReasonChosen. Other group
            // orders get CancelGroupOrderDialog, which has no callback wired here.
            case R.id.tv_cancel://取消订单
                if (orderBean.getData().getGroup_info().getHead_info() == null) {
                    if (orderPaymentDialog == null) {
                        orderPaymentDialog = OrderPaymentDialog.init(getSupportFragmentManager());
                        orderPaymentDialog.setOrderPaymentDialogInterface(OrderDetailActivity.this);
                    }
                    orderPaymentDialog.setstate(1);
                    orderPaymentDialog.setTile(getResources().getString(R.string.confirm_order_cancellation));
                    orderPaymentDialog.show();
                } else {
                    //判断拼团状态
                    if (orderBean.getData().getStatus() == 1) {
                        //可以直接取消
                        if (orderPaymentDialog == null) {
                            orderPaymentDialog = OrderPaymentDialog.init(getSupportFragmentManager());
                            orderPaymentDialog.setOrderPaymentDialogInterface(OrderDetailActivity.this);
                        }
                        orderPaymentDialog.setstate(1);
                        orderPaymentDialog.setTile(getResources().getString(R.string.confirm_order_cancellation));
                        orderPaymentDialog.show();
                    } else {
                        // A new CancelGroupOrderDialog is created on every tap, unlike the reused
                        // OrderPaymentDialog.
                        CancelGroupOrderDialog cancelGroupOrderDialog = new CancelGroupOrderDialog(getSupportFragmentManager());
                        cancelGroupOrderDialog.show();
                    }
                }


                break;
            case R.id.tv_cancel_progress://取消进度
                // Opens the cancel progress page without any extras.
                startActivity(new Intent(OrderDetailActivity.this, CancelProgressActivity.class));
                break;
            case R.id.tv_commodity_evaluation://商品评价
                // Asks the server which products can still be reviewed. A non-empty list opens the
                // evaluation list, sets result 1000 with the integer extra flag 1, and finishes
                // this page. An empty list shows an after-sales toast, and any other status shows
                // the server's message.
                HttpUtil.OrderAbleComment(orderBean.getData().getId() + "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject object = new JSONObject(json);
                            if (object.getInt("status") == 200) {
                                OrderAbleCommentBean bean = GsonUtil.getInstance().fromJson(json, OrderAbleCommentBean.class);
                                if (bean.getData().size() > 0) {
                                    Intent intent1 = new Intent(getApplicationContext(), OrderEvaluationListActivity.class).putExtra("order_id", orderBean.getData().getId() + "");
                                    startActivityForResult(intent1, 1000);
                                    Intent intent = getIntent();
                                    intent.putExtra("flag", 1);
                                    setResult(1000, intent);
                                    finish();
                                } else {
                                    toast("商品售后处理中");
                                }
                            } else {
                                toast(object.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;
            case R.id.iv_copy:
                // Copies the order number as plain text to the clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", orderBean.getData().getOrder_sn()));
                ToastUtil.showSuccessShortToastCenter("复制成功");
                break;
            case R.id.iv_top_right:
                // Maps the status to the text shown in the chat card. An unknown status leaves the
                // text empty.
                String status = "";
                switch (orderBean.getData().getStatus()) {
                    case 1:
                        status = "待付款";
                        break;
                    case 2:
                        status = "付款成功";
                        break;
                    case 3:
                        status = "待收货";
                        break;
                    case 4:
                        status = "待评价";
                        break;
                    case 5:
                        status = "已评价";
                        break;
                    case 6:
                        status = "已取消";
                        break;
                }
                // The link given to the chat uses master_order_sn when it is non-empty and the
                // order id otherwise, with the status appended as a query parameter.
                String invites_friends_url = (orderBean.getData().getMaster_order_sn() != null) &&
                        !orderBean.getData().getMaster_order_sn().equals("") ? "http://m.shop.example/#/pages/orderStatus/orderStatusWaitPay?id=" + orderBean.getData().getMaster_order_sn() + "&status=" + orderBean.getData().getStatus() :
                        "http://m.shop.example/#/pages/orderStatus/orderStatusWaitPay?id=" + orderBean.getData().getId() + "&status=" + orderBean.getData().getStatus();
                // Builds the HTML card body with the status, consignee, address and mobile number,
                // colored inline.
                String content = "<div style='color:#666;line-height:20px'>订单状态：<span style='color:#FF5F8E'>" + status + "</span></div>" +
                        "<div style='color:#666;line-height:20px'>收货人：<span>" + orderBean.getData().getConsignee() + "</span></div>" +
                        "<div style='color:#666;line-height:20px'>地址：<span style='color:red'> " + orderBean.getData().getAddress() + "</span></div>" +
                        "<div style='color:#666;line-height:20px'>手机号：<span style='color:red'> " + orderBean.getData().getMobile() + "</span></div>";
                // Walks every merchant group and each product in it. A logistics block is appended
                // only when the product has a deliver object with a non-null delivery_sn.
                for (int i = 0; i < orderBean.getData().getProduct_info().size(); i++) {
                    for (int i1 = 0; i1 < orderBean.getData().getProduct_info().get(i).getOrder_product().size(); i1++) {
                        if (orderBean.getData().getProduct_info().get(i).getOrder_product().get(i1).getDeliver() != null) {
                            if (orderBean.getData().getProduct_info().get(i).getOrder_product().get(i1).getDeliver().getDelivery_sn() != null)
                                content += "<div style='color:black;text-align:center'>物流信息</div>" +
                                        "<div style='border:1px solid #e6e6e6;border-radius:3px;padding:3px;'>" +
                                        "<div>商品：<span style='color:#666'>" + orderBean.getData().getProduct_info().get(i).getOrder_product().get(i1).getProduct_name() + "(" + orderBean.getData().getProduct_info().get(i).getOrder_product().get(i1).getProduct_id() + ")" + "</span></div>" +
                                        "<div>物流公司：<span style='color:#666'>" + orderBean.getData().getProduct_info().get(i).getOrder_product().get(i1).getDeliver().getShipper_name() + "</span></div>" +
                                        "<div>物流单号：<span style='color:red'>" + orderBean.getData().getProduct_info().get(i).getOrder_product().get(i1).getDeliver().getDelivery_sn() + "</span></div>" +
                                        "</div>";
                        }
                    }

                }
                // Effectively final copies, so the anonymous callback below can capture them.
                String finalInvites_friends_url = invites_friends_url;
                String finalContent = content;
                // First fetches signed metadata for the chat. If the bean or its data is null, the
                // chat is not opened and nothing is shown.
                HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EchantSignBean bean = GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // A small JSON string built by concatenation from the stored access token
                        // and user id. For example, token "t" and id "7" give
                        // {"token":"t","id":"7"}.
                        String myData="{\"token\":\""+SpGo.user().getAccessToken()+"\",\"id\":\""+SpGo.user().getUserId()+"\"}";
                        VisEvt visEvt = new VisEvt();
                        visEvt.setContent(finalContent);
                        visEvt.setTitle(orderBean.getData().getOrder_sn());
                        // The card image is the first product of the first merchant group, so both
                        // lists must be non-empty.
                        visEvt.setImageUrl(orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_image());
                        visEvt.setMemo("下单时间:" + orderBean.getData().getAdd_time());
                        // The visitor link is wrapped as http('<link>','inner') before it is
                        // passed to the chat.
                        visEvt.setUrlForVisitor("http('"+ finalInvites_friends_url + "','inner')");
                        visEvt.setEventId(orderBean.getData().getMaster_order_sn() );
                        ChatParamConfig param = new ChatParamConfig();
                        param.setMetaData(bean.getData().getMetadata());
                        param.setMyData(myData);
                        param.setEchatTag("app_android");
                        param.setLan("zh");
                        param.setVisEvt(visEvt);
                        EChatSDK.openEChatActivity(OrderDetailActivity.this, param);
                    }
                });
                break;
            // Both buttons open the goods page for the first product of the first merchant group.
            case R.id.tv_buy_again://再次购买
            case R.id.tv_again_join_group://再参团
                GoodsHelper.launch(this, orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
                break;
            case R.id.tv_payment:
                // orderId is refreshed from the loaded order, because pay() forwards it. Pay type
                // 3 stays on this page and uses the password dialog; every other type hands off to
                // PaymentActivity and finishes this page straight after launching it.
                orderId = orderBean.getData().getId() + "";
                if (orderBean.getData().getPay_type() == 3) {
                    showPayPasswordDialog();
                    return;
                }
                startActivityForResult(new Intent(getApplicationContext(), PaymentActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                        .putExtra("is_group", is_group)
                        .putExtra("groupFlag", 2), 1000);

                finish();
                break;
            case R.id.tv_back_home:
                // Only posts the event that switches the main screen to its first tab. This page
                // itself stays open.
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_receiving:
                // Asks for confirmation. The left button confirms receipt, and the right button
                // only closes the dialog.
                MyCommonDialog newCommonDialog = new MyCommonDialog(getSupportFragmentManager());
                newCommonDialog.setTile(getResources().getString(R.string.title55));
                newCommonDialog.show();
                newCommonDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
                    @Override
                    public void onLefBtn() {
                        HttpUtil.receiptOrder(orderBean.getData().getId(), null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                try {
                                    JSONObject object = new JSONObject(json);
                                    if (object.getInt("status") == 200) {
                                        toast(getResources().getString(R.string.receiptOrderSuccess));
                                        // On success, reopens this page for the same order with
                                        // finishFlag 1, so that the new instance sets a result
                                        // when it is destroyed, and then finishes the current one.
                                        startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("orderId", orderBean.getData().getId() + "").putExtra("finishFlag", 1));
                                        finish();
                                    } else {
                                        toast(object.getString("msg"));
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }

                    @Override
                    public void onRightBrn() {

                    }
                });

                break;
            case R.id.tv_reminder_shipment:
                // Shows a local toast only; no request is sent.
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.title22));
                break;
            case R.id.tv_check_group_all:
                // Opens the group results page with groupFlag 0 and finishes this page.
                startActivity(new Intent(getApplicationContext(), AssembleResultActivity.class)
                        .putExtra("orderId", orderBean.getData().getId() + "")
                        .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                        .putExtra("groupFlag", 0)
                );
                finish();
                break;
            case R.id.tv_invite_friends://邀请好友
                inviteFriends();//分享弹出框
                break;
            case R.id.tv_logistics://查看物流
                startActivity(new Intent(OrderDetailActivity.this, CheckLogisticsActvity.class).putExtra("orderId", orderBean.getData().getId() + ""));
                break;
        }
    }

    /**
     * Ordinary orders share the first product, and group orders share the group record.
     */
    private void inviteFriends() {
        if (orderBean.getData().getGroup_info().getHead_info() == null) {//不是拼团订单
            shareProductInfo();
        } else {
            shareGroupInfo();
        }
    }

    /**
     * Fetches share data for this order's record_id. Status 200 opens the share dialog, the
     * login-required code opens the login page, and any other status does nothing.
     */
    private void shareGroupInfo() {
        HttpUtil.shareGroup(orderBean.getData().getRecord_id(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ShareGroupBean shareGroupBean = GsonUtil.getInstance().fromJson(json, ShareGroupBean.class);
                        ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean is_fridend) {
                                // The shared thumbnail is always the launcher icon converted to a
                                // Bitmap. is_fridend is passed through unchanged to select the
                                // share target.
                                Bitmap bitmap = ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_logo_launcher));
                                WxTool.shareTextBitmap(shareGroupBean.getData().getShare_title(), shareGroupBean.getData().getProduct_name(), shareGroupBean.getData().getShare_url(), bitmap, is_fridend);
                            }
                        }).show();

                    } else if (object.getInt("status") == ErrorCode.CODE_TO_LOGIN) {
                        HelloActivity.launch(OrderDetailActivity.this);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fetches share data for the first product of the first merchant group and shows it in
     * CommodityShareDialog with the NiceDialog style. The login-required code opens the login
     * page.
     */
    private void shareProductInfo() {
        HttpUtil.shareProductInfo(orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ShareProductBean shareProductBean = GsonUtil.getInstance().fromJson(json, ShareProductBean.class);
                        CommodityShareDialog commodityShareDialog = new CommodityShareDialog(getSupportFragmentManager(), orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), shareProductBean);
                        commodityShareDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialog);
                        commodityShareDialog.show();


                    } else if (object.getInt("status") == ErrorCode.CODE_TO_LOGIN) {
                        HelloActivity.launch(OrderDetailActivity.this);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Builds a new password dialog on each call. When the password is complete, it shows the
     * loading dialog, sends a balance payment ("ppay") for master_order_sn, and passes a status
     * 200 response to pay().
     */
    private void showPayPasswordDialog() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager())
                .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                    @Override
                    public void onCompleted(String password) {

                        loadingDialog = new LoadingDialog(OrderDetailActivity.this);
                        loadingDialog.setLoadingText("请等待");
                        loadingDialog.show();
                        // The password is RSA-encrypted through EncryptUtils before it goes into
                        // the request. Only the encrypted form is stored in the bean.
                        String payPassword = EncryptUtils.toRSA(password);
                        OrderPayBean orderPayBean = new OrderPayBean();
                        orderPayBean.setFrom("android");
                        orderPayBean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                        orderPayBean.setPay_password(payPassword);
                        orderPayBean.setPaytype("ppay");
                        // The bean is serialized to JSON with the shared Gson instance and sent as
                        // the request body.
                        HttpUtil.OrderPay(GsonUtil.getInstance().toJson(orderPayBean), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                try {
                                    JSONObject object = new JSONObject(json);
                                    if (object.getInt("status") == 200) {
                                        pay(response);
                                    } else {
                                        loadingDialog.close();
                                        passwordError();
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                loadingDialog.close();
                            }
                        });
                    }

                    @Override
                    public void onForget() {
                        // Clears the digits already entered before opening the password reset
                        // page.
                        unbindPwdDialog.clearPassword();
                        startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        unbindPwdDialog.show();
    }

    /**
     * Retry opens a fresh password dialog through showPayPasswordDialog. Forget clears the last
     * stored dialog and opens the password reset page.
     */
    private void passwordError() {
        PayPasswordErroDialog payPasswordErroDialog = new PayPasswordErroDialog(getSupportFragmentManager());
        payPasswordErroDialog.setTile(getResources().getString(R.string.paypassword_erro));
        payPasswordErroDialog.show();
        payPasswordErroDialog.setOnCompletedListener(new PayPasswordErroDialog.OnCompletedListener() {
            @Override
            public void forgetPassword() {
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }

            @Override
            public void retry() {
                showPayPasswordDialog();
            }
        });
    }


    /**
     * Called by OrderPaymentDialog with the chosen reasonId, which is passed to cancelOrder
     * unchanged. On success the page reopens with master_order_sn only, so the new instance loads
     * through that branch of getOrderDetail.
     */
    @Override
    public void onCancelReasonChosen(int reasonId) {
        //取消订单
        HttpUtil.cancelOrder(orderBean.getData().getMaster_order_sn(), reasonId, new StringCallback() {
            // The new page is started before finish, and the toast still shows because finish only
            // schedules this activity's destruction.
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        startActivityForResult(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn() + ""), 1000);
                        finish();
                        toast(getResources().getString(R.string.order_cancelled_successfully));
                    } else {
                        // A status other than 200 keeps this page and shows the server's message.
                        toast(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    // Only JSONException is caught here, unlike the other callbacks, which catch
                    // every Exception.
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Reloads the order after any returning activity, whatever the request or result code, so the
     * page reflects changes made elsewhere.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getOrderDetail();
    }

    /**
     * Parses the payment response again and checks its status once more. Group orders go to the
     * group results page and others to the payment results page, both with master_order_sn and
     * orderId, and this page then finishes.
     */
    private void pay(Response<String> response) {
        String json = response.body();
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("status") == 200) {
                toast(getResources().getString(R.string.pay_result));

                if (is_group != null) {
                    startActivity(new Intent(getApplicationContext(), AssembleResultActivity.class)
                            .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                            .putExtra("orderId", orderId)
                    );
                    finish();
                } else {
                    startActivity(new Intent(getApplicationContext(), PaymentResultsActivity.class).
                            putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                            .putExtra("orderId", orderId));
                    finish();
                }
            } else {
                // A non-200 status shows the server's message and keeps this page.
                toast(object.getString("msg"));
            }
        } catch (
                Exception e) {

        }
    }

    /**
     * Read from the launch intent in onDestroy. It is 1 only for the instance that was opened
     * after a receipt confirmation.
     */
    int finishFlag = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishFlag = getIntent().getIntExtra("finishFlag", 0);
        if (finishFlag == 1) {
            Intent intent = getIntent();
            intent.putExtra("flag", "1");
            setResult(1000, intent);
        }
        // Stops the group countdown and every payment tick, including the first on
        // payCountdownHandler.
        handler.removeCallbacksAndMessages(null);
        payCountdownHandler.removeCallbacksAndMessages(null);
    }
}
