/*
 * Cashier screen for the order named by the master_order_sn extra. initData builds two payment
 * rows, WeChat at index 0 and Alipay at index 1, registers with EventBus and fetches the order
 * detail to show the amount due. The pay button checks that the order's time has not run out, then
 * opens the pay activity for selPosition. The result comes back as a PayEvent, which leads to the
 * group result screen or the order detail screen. The back key and the back arrow both go through
 * a confirm dialog instead of closing.
 */
package dream.style.zhenmei.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.bean.PlayBanner;
import dream.style.zhenmei.dialog.MyCommonDialog;
import dream.style.zhenmei.event.PayEvent;
import dream.style.zhenmei.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.pay.AliPayActivity;
import dream.style.zhenmei.pay.WinXinPayActivity;
import dream.style.zhenmei.util.adapter.BaseViewHolder;
import dream.style.zhenmei.util.adapter.ShowBaseAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    /**
     * Index into paymentlist of the chosen method. It starts at 0, the WeChat row, and decides
     * both the radio icons and which pay activity opens.
     */
    private int selPosition = 0;
    /**
     * Stays null until the order detail arrives, so labels built before then carry no amount.
     */
    String payPrice;
    ArrayList<PlayBanner> paymentlist;
    String master_order_sn;

    @Override
    protected int setLayoutId() {
        return R.layout.onlinepayment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {

        // Pairs with the register call in initData, so the finished screen stops receiving
        // PayEvent.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.cash_register));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Must be filled before the adapter is attached, because getItemCount and onBindView read
        // it; the row order fixes the indexes tested in onClick.
        paymentlist = new ArrayList<>();
        paymentlist.add(method(getResources().getString(R.string.wechat_payment), R.drawable.weixin, true));
        paymentlist.add(method(getResources().getString(R.string.alipay_payment), R.drawable.zhifubao, false));
        recyclerView.setAdapter(methodBaseAdapter);
        ll_top_back.setOnClickListener(this);
        tv_payment.setOnClickListener(this);
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        getOrderDetail();
    }

   /**
    * Null until a 200 reply arrives; while it is null, onClick skips the time check.
    */
   OrderDetailBean orderBean;
    private void getOrderDetail() {
        HttpUtil.GetOrderDetail("",master_order_sn, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Only status 200 fills orderBean and the labels; other statuses leave them
                    // untouched, and a parse failure shows a toast.
                    if (status == 200) {
                        orderBean = GsonUtil.getInstance().fromJson(body, OrderDetailBean.class);
                        payPrice = orderBean.getData().getPay_price();
                        tv_money.setText("¥"+payPrice);
                        tv_payment.setText(paymentlist.get(selPosition).getPayment()+"￥"+ payPrice);
                    }
                } catch (Exception e) {
                    toast(R.string.operation_failed);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never closes the screen directly; leaving takes the
        // dialog's right button.
        leaveDialog();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payment:
                // Example: a remaining time of "0" or "-5" shows a toast and stops here, "120"
                // goes on to pay, and text that is not a number is caught and also goes on.
                if (orderBean!=null&&orderBean.getData()!=null&&orderBean.getData().getRemaining_time()!=null){
                    try {
                        Long   remainingTime = Long.valueOf(orderBean.getData().getRemaining_time());
                        if (remainingTime <= 0) {
                           toast(getResources().getString(R.string.title2));
                           return;
                        }
                    } catch (Exception e) {
                    }
                }
                // 0 and 1 are the WeChat and Alipay rows added in initData, and both pay screens
                // receive only the order number.
                if (selPosition==0){
                    startActivity(new Intent(getApplicationContext(),WinXinPayActivity.class)
                            .putExtra("master_order_sn",master_order_sn));
                }

                if (selPosition==1){
                    startActivity(new Intent(getApplicationContext(), AliPayActivity.class)
                            .putExtra("master_order_sn",master_order_sn));
                }
                break;

            case R.id.ll_top_back:
                leaveDialog();
                break;


        }
    }
    private void leaveDialog(){
        MyCommonDialog myCommonDialog = new MyCommonDialog(getSupportFragmentManager());
        myCommonDialog.setTile(getResources().getString(R.string.confirm_to_leave_the_cashier));
        myCommonDialog.setLeftTitle(getResources().getString(R.string.continue_payment));
        myCommonDialog.setRightTitle(getResources().getString(R.string.confirm_leave));
        myCommonDialog.show();
        // The left handler is empty; the right one opens the order detail for the same order and
        // finishes the cashier.
        myCommonDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {

            }

            @Override
            public void onRightBrn() {
                Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("master_order_sn", master_order_sn);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The field initializer runs at construction, before paymentlist exists, but its methods only
     * read paymentlist once initData has attached the adapter.
     */
    private final ShowBaseAdapter methodBaseAdapter = new ShowBaseAdapter() {
        @Override
        public int getLayoutID(int viewType) {
            return R.layout.payment_list_time;
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            TextView tv_method = (TextView) holder.getView(R.id.tv_method);
            ImageView radio = (ImageView) holder.getView(R.id.radio);
            PlayBanner paymentMethod = paymentlist.get(position);
            iv_icon.setImageDrawable(getResources().getDrawable(paymentMethod.getMipmap()));
            tv_method.setText(paymentMethod.getPayment());
            // Each row compares its own position with selPosition, so only the chosen row shows
            // the selected icon.
            if (selPosition == position) {
                radio.setImageDrawable(getResources().getDrawable(R.drawable.icon_shopingcart_select));
            } else {
                radio.setImageDrawable(getResources().getDrawable(R.drawable.icon_shopingcart_select_false));
            }

        }

        @Override
        public void onItemClick(View itemView, int position) {
            // Updates the choice and the button label, then redraws every row so the previously
            // chosen row loses its selected icon.
            selPosition = position;
            tv_payment.setText(paymentlist.get(selPosition).getPayment()+
                    "￥"+
                    payPrice);
            notifyDataSetChanged();
            super.onItemClick(itemView, position);
        }
        @Override
        public int getItemCount() {
            return paymentlist.size();
        }

        @Override
        public boolean clickable() {
            return true;
        }

    };

    /**
     * Builds one row; select is stored through setValue, but the drawn selection comes from
     * selPosition.
     */
    private PlayBanner method(String text, int src, boolean select) {
        PlayBanner entity = new PlayBanner();
        entity.setPayment(text);
        entity.setMipmap(src);
        entity.setValue(select);
        return entity;
    }

    //支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // A payCode of 0 counts as paid. An is_group extra of 1 leads to the group result with
        // groupFlag passed on, 0 if absent; otherwise it leads to the order detail. Either way the
        // cashier finishes.
        if (event.getPayCode() == 0) { //支付成功
            if(getIntent().getIntExtra("is_group",0)==1){
                    startActivity(new Intent(getApplicationContext(), AssembleResultActivity.class)
                            .putExtra("master_order_sn", master_order_sn)
                            .putExtra("groupFlag",getIntent().getIntExtra("groupFlag",0)));
                    finish();
            }else {
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("master_order_sn", master_order_sn));
                finish();
            }
        } else {
            // Any other code only shows a toast and keeps the cashier open, so another method can
            // be tried.
            toast(getResources().getString(R.string.title3));
        }

    }

}
