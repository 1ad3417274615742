/*
 * Runs an order confirmation screen that asks the server to price an order, shows the result, then
 * creates the order and takes the user to payment. The launching intent supplies cart_ids, a mode
 * flag and optional ids, and getData turns them into request fields and calls confirmOrder. Each
 * successful response replaces confirmOrderBean, and the address, product list, currency
 * deduction, coupon, group-buy and identity sections are redrawn from it. A deduction change goes
 * through changePrice, and a coupon choice or a returning activity goes through getData; both send
 * the current addressId, member_coupon_ids and deduction again. Submitting checks the bound mobile
 * and purchase limits, then createOrder posts the order and branches on is_ppay into
 * PaymentActivity or a pay-password flow that ends in pay(). pay_success is shared by the password
 * dialogs and decides whether closing the password dialog offers to cancel payment.
 */
package dream.style.zhenmei.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jungly.gridpasswordview.Util;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FillOrderMemchantOrderAdapter;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.ConfirmOrderBean;
import dream.style.zhenmei.bean.CreateOrderBean;
import dream.style.zhenmei.bean.OrderCouponBean;
import dream.style.zhenmei.bean.OrderPayBean;
import dream.style.zhenmei.bean.PersonListBean;
import dream.style.zhenmei.dialog.BankCardUnbindPwdDialog;
import dream.style.zhenmei.dialog.MyCommonDialog;
import dream.style.zhenmei.dialog.NoProductDialog;
import dream.style.zhenmei.dialog.PayPasswordErroDialog;
import dream.style.zhenmei.dialog.SelectAddressDialog;
import dream.style.zhenmei.dialog.SelectContactDialog;
import dream.style.zhenmei.event.ShoppingCarEvent;
import dream.style.zhenmei.event.UpdateBusinessEvent;
import dream.style.zhenmei.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.zhenmei.main.bus.ForgotPasswordActivity;
import dream.style.zhenmei.main.bus.SetPayPswActivity;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.main.order_coupon.OrderCouponDialog;
import dream.style.zhenmei.main.payresult.PaymentResultsActivity;
import dream.style.zhenmei.user.com.AddressManagementActivity;
import dream.style.zhenmei.user.com.EditAddressActivity;
import dream.style.zhenmei.user.com.EditCommonPersonActivity;
import dream.style.zhenmei.user.com.SetPhoneActivity;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.util.view.DoubleAmountView;
import dream.style.zhenmei.util.view.tDialog.TDialog;
import dream.style.zhenmei.util.view.tDialog.base.BindViewHolder;
import dream.style.zhenmei.util.view.tDialog.listener.OnViewClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with EventBus in initData and unregisters in onDestroy. Every clickable view set up
 * here uses this one onClick, which dispatches on view id.
 */
public class FillOrderActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout ll_top_back;
    TextView tv_top_title;
    TextView tv_add_address;
    TextView select_address;
    RelativeLayout rl_city;
    TextView consent_to;
    TextView tv_city;
    TextView tv_complete_address;
    TextView tv_contacts;
    RecyclerView recyclerView;
    TextView p_currency;
    /**
     * Stepper that holds the currency deduction; getData passes it the member balance through
     * setGoods_storage, and createOrder reads its current value.
     */
    DoubleAmountView num_change;
    TextView tv_deduction;
    TextView tv_of_goods;
    TextView tv_freight_weight;
    TextView tv_freight_moeny;
    TextView tv_total_amount;
    TextView tv_submit;
    @BindView(R.id.p_currency_title)
    TextView p_currency_title;
    @BindView(R.id.fare_layout)
    RelativeLayout fare_layout;
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @BindView(R.id.discount_layout)
    LinearLayout discount_layout;
    @BindView(R.id.coupon_layout)
    RelativeLayout coupon_layout;
    @BindView(R.id.et_message)
    EditText et_message;
    /**
     * Latest coupon list from OrderCoupon; it is only used to build the coupon dialog.
     */
    OrderCouponBean orderCouponBean;
    /**
     * Replaced by each network action that shows a wait indicator; the matching callback closes
     * whichever instance is current at that time.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.full_discount_price_layout)
    RelativeLayout full_discount_price_layout;
    @BindView(R.id.pv_layout)
    RelativeLayout pv_layout;
    @BindView(R.id.tv_pv)
    TextView tv_pv;
    @BindView(R.id.tv_full_discount_price)
    TextView tv_full_discount_price;
    @BindView(R.id.tv_user_conpon)
    TextView tv_user_conpon;

    private RelativeLayout money_desc_layout;
    /**
     * Set only by getData as total price minus deduction price minus full-discount price;
     * changePrice does not update it, so the full-deduction button uses the figure from the last
     * full reload.
     */
    double pay_price;
    /**
     * Created by inputPassword on each call; passwordError and the forgot-password path clear its
     * input through this reference.
     */
    private BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * RSA form of the last password typed into the pay dialog, as sent in OrderPayBean.
     */
    String rsaPassword;

    /**
     * Read from the intent and switched on in getData, hideCouponLayout and createOrder. It must
     * be non-null, since a switch on a null String throws NullPointerException; a value outside
     * "0" to "3" matches no case there.
     */
    String flag;
    //个人身份信息 相关
    @BindView(R.id.rl_identity)
    RelativeLayout rl_identity; //常用联系人  底部布局
    @BindView(R.id.identity_layout)
    LinearLayout identity_layout;  //最外层布局
    @BindView(R.id.tv_add_identity)
    TextView tv_add_identity;     //添加按钮
    @BindView(R.id.tv_contant_defalust)
    TextView tv_contant_defalust;  //默认联系人
    @BindView(R.id.tv_identity_name)
    TextView tv_identity_name;
    @BindView(R.id.tv_identity_code)
    TextView tv_identity_code;

    //参数
    String city1 = "";
    /**
     * Region and street text of the server-chosen address, filled by getData's response and shown
     * in the address card.
     */
    String detailAddress = "";
    /**
     * Null means the gift-package path in getData. pay() only moves to a result page when this is
     * non-null.
     */
    String cart_ids;
    ConfirmOrderBean confirmOrderBean;
    /**
     * Zero means no delivery address. createOrder refuses to submit while it is zero, and
     * setAddressData or the confirmOrder response overwrite it.
     */
    int addressId = 0;
    FillOrderMemchantOrderAdapter adapter;
    /**
     * Starts at 0. pay() and the cancel dialog's left button set it to 2, and passwordError sets
     * it to 3; only the value 2 stops the password dialog's dismissal from opening
     * cancelPayDialog.
     */
    int pay_success = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.order_for_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ll_top_back = findViewById(R.id.ll_top_back);
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_add_address = findViewById(R.id.tv_add_address);
        select_address = findViewById(R.id.select_address);
        rl_city = findViewById(R.id.rl_city);
        consent_to = findViewById(R.id.consent_to);
        tv_city = findViewById(R.id.tv_city);
        tv_complete_address = findViewById(R.id.tv_complete_address);
        tv_contacts = findViewById(R.id.tv_contacts);
        recyclerView = findViewById(R.id.recyclerView);
        p_currency = findViewById(R.id.p_currency);
        num_change = findViewById(R.id.num_change);
        tv_deduction = findViewById(R.id.tv_deduction);
        tv_of_goods = findViewById(R.id.tv_of_goods);

        tv_freight_weight = findViewById(R.id.tv_freight_weight);
        tv_freight_moeny = findViewById(R.id.tv_freight_moeny);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        tv_submit = findViewById(R.id.tv_submit);
        money_desc_layout = findViewById(R.id.money_desc_layout);
        tv_top_title.setText(getResources().getString(R.string.fill_in_orders));
        rl_city.setOnClickListener(this);
        ll_top_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        select_address.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);
        findViewById(R.id.btn_deduction).setOnClickListener(this);
        iv_agree.setOnClickListener(this);
        cart_ids = getIntent().getStringExtra("cart_ids");
        flag = getIntent().getStringExtra("flag"); //0  1 组货  2 专卖店升级礼包  3 专卖店充值
        getData();

    }

    @BindView(R.id.tv_purchase_price)
    TextView tv_purchase_price;
    @BindView(R.id.purchase_price_layout)
    RelativeLayout purchase_price_layout;
    /**
     * Toggled between 1 and 0 by the iv_agree click, which also swaps the checkbox icon.
     */
    int flag_agree = 1;//默认同意
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    @BindView(R.id.deduction_layout)
    LinearLayout deduction_layout;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_discount_price_layout)
    RelativeLayout tv_discount_price_layout;

    int is_enterprise_upgrade = 0; //0 普通     1升级包
    /**
     * getData sets this to 0 on every call and no branch changes it, so confirmOrder always
     * receives 0 for it.
     */
    int is_enterprise_reward = 0;
    /**
     * Set only by setGroupLayout when is_group is 1: 1 when the group has no head picture, 2
     * otherwise. It is passed on to PaymentActivity and AssembleResultActivity.
     */
    int groupFlag = 0 ; // 普通  1 开团   2 参团

    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.gift_paytype_layout)
    RelativeLayout gift_paytype_layout;
    /**
     * Read from the intent only when flag is "2"; the other flag cases set it to 0.
     */
    private int agent_gift_id = 0;
    /**
     * Set to 1 only for flag "3"; createOrder sends it as a string in that case.
     */
    private int is_purchase = 0;
    /**
     * Deduction amount sent with confirmOrder. changePrice and the full-deduction button set it,
     * and getData reuses it, so a coupon change keeps the last deduction in the request.
     */
    double use_member_currency = 0;

    /**
     * Derives the request fields from cart_ids and flag, then calls confirmOrder. On status 200 it
     * replaces confirmOrderBean and rebuilds every section, including a new adapter. On any other
     * status it shows the server msg and closes the screen. Called from initData, after returns
     * for request codes 123 and 40000, and after a coupon is submitted.
     */
    private void getData() {
        is_enterprise_upgrade = 0;
        is_enterprise_reward = 0;
        // A null cart_ids starts the gift-package layout, but the flag switch below can undo it.
        // For example, flag "0" sets is_enterprise_upgrade back to 0 and shows fare_layout again.
        if (cart_ids == null) {
            is_enterprise_upgrade = 1;
            discount_layout.setVisibility(View.GONE);
            fare_layout.setVisibility(View.GONE);
            gift_layout.setVisibility(View.VISIBLE);
            tv_submit.setText(getResources().getString(R.string.exchange_gift_package));
            gift_paytype_layout.setVisibility(View.VISIBLE);

        }
        is_enterprise_reward =0;
        // Each case sets is_enterprise_upgrade, agent_gift_id and is_purchase together, so these
        // fields depend on flag and not on earlier calls; only visibility changes from the null
        // cart_ids block survive a case that does not touch them.
        switch (flag) {
            case "0":
                fare_layout.setVisibility(View.VISIBLE);
                is_enterprise_reward = 0;
                is_enterprise_upgrade = 0 ;
                agent_gift_id =0 ;
                is_purchase = 0;
                money_desc_layout.setVisibility(View.VISIBLE);
                break;
            case "1":
                is_enterprise_upgrade = 1;
                agent_gift_id =0 ;
                is_purchase = 0;
                discount_layout.setVisibility(View.GONE);
                gift_paytype_layout.setVisibility(View.GONE);

                money_desc_layout.setVisibility(View.GONE);
                coupon_layout.setVisibility(View.GONE);
                break;
            case "2":  //专卖店
                is_enterprise_upgrade = 0;
                agent_gift_id =  getIntent().getIntExtra("agent_gift_id",0);
                is_purchase = 0;
                discount_layout.setVisibility(View.VISIBLE);
                gift_paytype_layout.setVisibility(View.GONE);

                money_desc_layout.setVisibility(View.VISIBLE);
                fare_layout.setVisibility(View.VISIBLE);
                gift_layout.setVisibility(View.GONE);
                tv_submit.setText(getResources().getString(R.string.submit_orders));
                coupon_layout.setVisibility(View.GONE);
                break;
            case "3":  //专卖店 充值
                is_enterprise_upgrade = 0;
                agent_gift_id =0;
                is_purchase = 1;
                discount_layout.setVisibility(View.VISIBLE);
                gift_paytype_layout.setVisibility(View.GONE);

                money_desc_layout.setVisibility(View.VISIBLE);
                fare_layout.setVisibility(View.VISIBLE);
                gift_layout.setVisibility(View.GONE);
                tv_submit.setText(getResources().getString(R.string.submit_orders));

                coupon_layout.setVisibility(View.GONE);
                break;
        }

        // The address id from the launching intent is sent only while no address is known;
        // otherwise the current addressId is sent, which is then overwritten from the response's
        // address_info.
        if (addressId == 0) {
            addressId = getIntent().getIntExtra("address_id", 0);
        }
        // member_coupon_ids stays null until a coupon is submitted in the coupon dialog.
        // use_member_currency carries the last stepper or full-deduction amount.
        HttpUtil.confirmOrder(cart_ids, is_enterprise_upgrade, is_enterprise_reward,agent_gift_id,is_purchase,use_member_currency,member_coupon_ids, addressId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        confirmOrderBean = GsonUtil.getInstance().fromJson(body, ConfirmOrderBean.class);
                        // Worked example: total 120.00, deduction 10.00 and full discount 5.00
                        // give 105.0. These strings must parse as numbers, because
                        // NumberFormatException is not caught by the JSONException handler below.
                        pay_price = Double.parseDouble(confirmOrderBean.getData().getOrder_info().getTotal_price()) - Double.parseDouble(confirmOrderBean.getData().getOrder_info().getDeduction_price())-Double.parseDouble(confirmOrderBean.getData().getOrder_info().getFull_discount_price());
                        ConfirmOrderBean.DataBean.AddressInfoBean address_info = confirmOrderBean.getData().getAddress_info();
                        // An id of 0 means the server holds no address for this order. addressId
                        // is reset to 0 so createOrder blocks until the user adds one through
                        // tv_add_address.
                        if (address_info.getId() == 0) {
                            addressId = 0;
                            LogUtils.e(getResources().getString(R.string.current_address_is_empty));

                            rl_city.setVisibility(View.GONE);
                            select_address.setVisibility(View.GONE);
                            tv_add_address.setVisibility(View.VISIBLE);
                        } else {
                            // The address card rl_city is shown and opens showSelectAddressDialog
                            // when tapped; select_address stays hidden in both branches.
                            tv_add_address.setVisibility(View.GONE);
                            select_address.setVisibility(View.GONE);
                            rl_city.setVisibility(View.VISIBLE);
                            addressId = address_info.getId();
                            city1 = address_info.getRegion();
                            detailAddress = address_info.getAddress();
                            tv_city.setText(city1);
                            tv_complete_address.setText(detailAddress);
                            tv_contacts.setText(address_info.getConsignee() + "        " + address_info.getMobile());


                        }
                        // Parsed member balance, passed to the stepper and used below to choose
                        // the deduction text.
                        double currpcy = Double.parseDouble(confirmOrderBean.getData().getMember_info().getMember_currency());
                        num_change.setGoods_storage(currpcy);
                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        // A new adapter is built from each response, so the list always reflects
                        // the latest bean.
                        adapter = new FillOrderMemchantOrderAdapter(getApplicationContext(), confirmOrderBean);
                        recyclerView.setAdapter(adapter);
                        adapter.setNewData(confirmOrderBean.getData().getProduct_info());
                        p_currency.setText(confirmOrderBean.getData().getMember_info().getMember_currency());
                        // Every full reload puts the stepper back to 0 before the listener is
                        // attached.
                        num_change.setCurrentGoodsNum(0);
                        // The deduction label first shows the order total. It is replaced by the
                        // no-deduction text when the balance is zero or negative.
                        tv_deduction.setText(getResources().getString(R.string.deduction) + Double.valueOf(confirmOrderBean.getData().getOrder_info().getTotal_price()));
                        if (!(currpcy > 0)) {
                            tv_deduction.setText(getResources().getString(R.string.P_currency_without_deduction));
                        }
                        // Each stepper change shows the balance left and reprices through
                        // changePrice. For example, a balance of 50 and an amount of 20 show 30
                        // after formatting.
                        num_change.setOnAmountChangeListener(new DoubleAmountView.OnAmountChangeListener() {
                            @Override
                            public void onAmountChange(View view, double amount) {
                                String formatNum = ViewUtil.formatFloatNumber(Double.parseDouble(confirmOrderBean.getData().getMember_info().getMember_currency()) - amount); //扣减后 P 币
                                p_currency.setText(formatNum);
                                changePrice(amount);
                            }
                        });


                        tv_of_goods.setText("¥" + confirmOrderBean.getData().getOrder_info().getProduct_total_price());//商品总额
                        tv_freight_moeny.setText("¥" + confirmOrderBean.getData().getOrder_info().getShipping_price());
                        // Product total kept from the last full reload, alongside the label set
                        // above.
                        productTotalPrice = confirmOrderBean.getData().getOrder_info().getProduct_total_price();
                        tv_total_amount.setText("¥" + confirmOrderBean.getData().getOrder_info().getTotal_price());

                        tv_gift_money.setText("-¥"+confirmOrderBean.getData().getOrder_info().getGift_price());

                        String product_total_weight = confirmOrderBean.getData().getOrder_info().getProduct_total_weight();
                        tv_freight_weight.setText(String.format(getString(R.string.all_weight), product_total_weight));
                        // setGroupLayout hides the coupon and full-discount rows for group orders.
                        // setCouponLayout and setFullDiscount run after it and test is_group
                        // again, so those rows stay hidden for group orders.
                        setIdentity();
                        setGroupLayout();
                        // The default badge follows the response's address_info, even when the
                        // address was picked locally before this reload.
                        if (confirmOrderBean.getData().getAddress_info().getIs_default() == 0) {
                            consent_to.setVisibility(View.GONE);
                        } else {
                            consent_to.setVisibility(View.VISIBLE);
                        }
                        tv_purchase_price.setText("-￥" + confirmOrderBean.getData().getOrder_info().getPurchase_price());
                        setCouponLayout();

                        setFullDiscount();

                        tv_discount_price.setText("-￥" + confirmOrderBean.getData().getOrder_info().getDiscount_price());
                        // Only a balance of exactly 0 hides the stepper and the deduction row; any
                        // other value shows them.
                        if (Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()) == 0) {
                            p_currency_title.setText("无抵扣可用");
                            num_change.setVisibility(View.GONE);
                            deduction_layout.setVisibility(View.GONE);
                        } else {
                            num_change.setVisibility(View.VISIBLE);
                            deduction_layout.setVisibility(View.VISIBLE);
                        }
                        // A pv above 0 is shown as text; otherwise the row is hidden. The local
                        // lookup finds the same view as the bound pv_layout field.
                        if (Double.valueOf(confirmOrderBean.getData().getOrder_info().getPv()) > 0 ){
                            tv_pv.setText(confirmOrderBean.getData().getOrder_info().getPv());
                        }else{
                            RelativeLayout pv_layout = findViewById(R.id.pv_layout);
                            pv_layout.setVisibility(View.GONE);
                        }

                        //组合专属优惠
                        if(confirmOrderBean.getData().getOrder_info().getDiscount_activity_price()!=null
                                && Double.valueOf(confirmOrderBean.getData().getOrder_info().getDiscount_activity_price())>0){
                            RelativeLayout discount_activity_layout = findViewById(R.id.discount_activity_layout);
                            discount_activity_layout.setVisibility(View.VISIBLE);
                            TextView tv_discount_activity_price = findViewById(R.id.tv_discount_activity_price);
                            tv_discount_activity_price.setText("-"+confirmOrderBean.getData().getOrder_info().getDiscount_activity_price());
                        }



                    } else {
                        toast(jsonObject.getString("msg"));
                        finish();
                    }
                } catch (JSONException e) {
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
     * The full-discount row is visible for every order except group orders. Its text is set in
     * both cases.
     */
    private void setFullDiscount() {
        if(confirmOrderBean.getData().getIs_group()!=1){
            full_discount_price_layout.setVisibility(View.VISIBLE);
        }else{
            full_discount_price_layout.setVisibility(View.GONE);
        }
        tv_full_discount_price.setText("-￥" + confirmOrderBean.getData().getOrder_info().getFull_discount_price());

    }

    /**
     * A coupon_num above 0 styles the title as a pill. If a coupon discount is already applied,
     * the pill is replaced by the discount amount on white, with no padding, and tv_user_conpon is
     * shown. Zero coupons show the no-coupon text and let hideCouponLayout decide visibility by
     * flag. coupon_num must parse as an int.
     */
    private void setCouponLayout() {

        // Registered on every reload, replacing the previous listener.
        coupon_layout.setOnClickListener(this);
        if (Integer.parseInt(confirmOrderBean.getData().getOrder_info().getCoupon_num()) > 0) {
            if(confirmOrderBean.getData().getIs_group()!=1){
                coupon_layout.setVisibility(View.VISIBLE);
            }else{
                coupon_layout.setVisibility(View.GONE);
            }

            tv_coupon_title.setText(getResources().getText(R.string.title89));
            tv_coupon_title.setBackgroundResource(R.drawable.background_halfangle_e81758_r5);
            tv_coupon_title.setTextColor(getResources().getColor(R.color.white));
            tv_coupon_title.setPadding(Util.dp2px(getApplication(),9),Util.dp2px(getApplication(),5),Util.dp2px(getApplication(),9),Util.dp2px(getApplication(),5));
            if (Double.valueOf(confirmOrderBean.getData().getOrder_info().getCoupon_discount_price()) > 0) {
                tv_coupon_title.setText(getResources().getText(R.string.discount1) + "￥" + confirmOrderBean.getData().getOrder_info().getCoupon_discount_price());
                tv_coupon_title.setTextColor(getResources().getColor(R.color.black));
                tv_user_conpon.setVisibility(View.VISIBLE);
                tv_coupon_title.setBackgroundResource(R.drawable.background_halfangle_while_r5);
                tv_coupon_title.setPadding(0, 0, 0, 0);
            } else {
                tv_coupon_title.setText(getResources().getText(R.string.title89));
                tv_coupon_title.setTextColor(getResources().getColor(R.color.white));
                tv_user_conpon.setVisibility(View.GONE);
            }
        } else {
            if(confirmOrderBean.getData().getIs_group()!=1){
                coupon_layout.setVisibility(View.VISIBLE);
            }else{
                coupon_layout.setVisibility(View.GONE);
            }

            tv_coupon_title.setText("无优惠劵可用");
            tv_coupon_title.setTextColor(getResources().getColor(R.color.f999));
            hideCouponLayout(); //0张优惠券 隐藏优惠券栏
        }
    }

    /**
     * Flag "0" keeps the row visible with the no-coupon text; flags "1" to "3" hide it. Any other
     * value leaves it as setCouponLayout left it.
     */
    private void hideCouponLayout() {
        switch (flag) {
            case "0":
                break;
            case "1":
            case "2":
            case "3":
                coupon_layout.setVisibility(View.GONE);
                break;
        }
    }

    @BindView(R.id.join_group_layout)
    LinearLayout join_group_layout;
    @BindView(R.id.start_group_layout)
    LinearLayout start_group_layout;


    /**
     * For group orders, a null head picture means the user is starting a group (groupFlag 1) and
     * only the member's own avatar is loaded. Otherwise the user is joining (groupFlag 2), and the
     * missing-member count and both avatars are set. Both branches hide the start and join
     * layouts, and the discount, coupon, pv and currency-title rows are then hidden. groupFlag is
     * not reset for orders that are not group orders.
     */
    private void setGroupLayout() {
        if (confirmOrderBean.getData().getIs_group() == 1) { //是拼团商品 开团/参团

            if(confirmOrderBean.getData().getGroup_info().getHead_info().getHead_pic()==null){ //开团
                groupFlag =1;
                identity_layout.setVisibility(View.GONE);
                start_group_layout.setVisibility(View.GONE);
                join_group_layout.setVisibility(View.GONE);
                RoundedImageView iv_head_pic= findViewById(R.id.iv_member_head_pic);
                ImageViewUtils.loadImageByUrl(iv_head_pic, confirmOrderBean.getData().getMember_info().getHead_pic(),this);
            }else{//参团
                groupFlag =2;
                start_group_layout.setVisibility(View.GONE);
                join_group_layout.setVisibility(View.GONE);
                TextView tv_join_number =  findViewById(R.id.tv_join_number);
                tv_join_number.setText(confirmOrderBean.getData().getGroup_info().getDifference()+getResources().getString(R.string.people));
                ImageView iv_head_pic =  findViewById(R.id.iv_head_pic);
                ImageView iv_join_member_head_pic =  findViewById(R.id.iv_join_member_head_pic);
                ImageViewUtils.loadCircleImage(iv_head_pic, confirmOrderBean.getData().getGroup_info().getHead_info().getHead_pic(),getApplicationContext());
                ImageViewUtils.loadCircleImage(iv_join_member_head_pic, confirmOrderBean.getData().getMember_info().getHead_pic(),getApplicationContext());
            }

            full_discount_price_layout.setVisibility(View.GONE);
            coupon_layout.setVisibility(View.GONE);
            tv_discount_price_layout.setVisibility(View.GONE);
            pv_layout.setVisibility(View.GONE);

            p_currency_title.setVisibility(View.GONE);
        }else{
            start_group_layout.setVisibility(View.GONE);
            join_group_layout.setVisibility(View.GONE);
        }

    }

    @BindView(R.id.tv_gift_money)
    TextView tv_gift_money;

    /**
     * 判断是否展示个人身份信息
     */
    boolean isshowConstant = false;

    /**
     * Scans every item of every shop group. The section is shown if any item has a non-zero
     * overseas_purchase_type. isshowConstant is never set back to false, so once true it stays
     * true for later reloads.
     */
    private void setIdentity() {
        for (int i = 0; i < confirmOrderBean.getData().getProduct_info().size(); i++) {
            for (int j = 0; j < confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().size(); j++) {
                if (confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getOverseas_purchase_type() != 0) {
                    isshowConstant = true;
                }
            }
        }
        if (isshowConstant) {
            identity_layout.setVisibility(View.VISIBLE);
            identity_layout.setOnClickListener(this);
            tv_add_identity.setOnClickListener(this);
            // A contact id of 0 means none is attached, so only the add button shows; otherwise
            // setConstantData fills the card.
            if (confirmOrderBean.getData().getContact_info().getId() == 0) {
                tv_add_identity.setVisibility(View.VISIBLE);
                rl_identity.setVisibility(View.GONE);
            } else {
                setConstantData();

            }
        } else {
            identity_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the contact card from confirmOrderBean's contact_info. An is_default value other than
     * 0 or 1 leaves the badge's visibility unchanged.
     */
    private void setConstantData() {
        tv_add_identity.setVisibility(View.GONE);
        rl_identity.setVisibility(View.VISIBLE);
        if (confirmOrderBean.getData().getContact_info().getIs_default() == 0) {
            tv_contant_defalust.setVisibility(View.GONE);
        } else if (confirmOrderBean.getData().getContact_info().getIs_default() == 1) {
            tv_contant_defalust.setVisibility(View.VISIBLE);
        }
        tv_identity_name.setText(confirmOrderBean.getData().getContact_info().getReal_name());
        tv_identity_code.setText(confirmOrderBean.getData().getContact_info().getIdcard());
    }

    /**
     * Records the amount and reprices with it. On status 200 only confirmOrderBean and the total
     * label change; pay_price, the address and the other rows keep their values from the last
     * getData. Failed or non-200 responses change nothing.
     */
    private void changePrice(double member_currency) {

        //call confirmOrder接口
        use_member_currency = member_currency;

        HttpUtil.confirmOrder(cart_ids,is_enterprise_upgrade, is_enterprise_reward,agent_gift_id,is_purchase,member_currency,member_coupon_ids, addressId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        confirmOrderBean = GsonUtil.getInstance().fromJson(body, ConfirmOrderBean.class);
                        tv_total_amount.setText("¥" + confirmOrderBean.getData().getOrder_info().getTotal_price());
                    }
                } catch (JSONException e) {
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
     * Coupon ids chosen in OrderCouponDialog, sent with confirmOrder and with CreateOrderBean.
     */
    String member_coupon_ids;
    String productTotalPrice;

    /**
     * Request codes match the startActivityForResult calls here: 123 address list, 2000 set pay
     * password, 10000 add address from the picker, 3000 contact editor, 40000 add address or bind
     * phone. resultCode is never checked; only whether data is null decides the branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is present, setAddressData sets addressId first, so the reload that always
        // follows sends the picked address. The response's address_info then overwrites it.
        if (requestCode == 123) {
            if (data != null) {
                AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getSerializableExtra("addressBean");
                setAddressData(dataBean);
            }
            getData();
        }
        // A returned intent opens the order detail for master_order_sn and closes this screen. No
        // data reopens the password dialog.
        if (requestCode == 2000) {
            if (data != null) {
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("master_order_sn", master_order_sn));
                finish();
            } else {
                inputPassword();

            }

        }
        // An address added from the picker only updates addressId and the card; no reprice runs.
        if (requestCode == 10000) {
            if (data != null) {
                AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getSerializableExtra("addressBean");
                setAddressData(dataBean);
            }

        }
        // After the contact editor returns data, the contact list is fetched and shown again.
        if (requestCode == 3000) {
            if (data != null) {
                showSelectContactDialog();
            }
        }

        // A full reload picks up a newly added address or a freshly bound mobile.
        if(requestCode == 40000){
            getData();
        }

    }

    SelectContactDialog selectContactDialog;

    /**
     * 联系人选择弹窗
     */
    private void showSelectContactDialog() {

        net().get("https://api.example/api/v3_5/member/personList", PersonListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object resultBean) {

                // Only list results are handled; any other result type does nothing.
                if (resultBean instanceof List) {
                    List<PersonListBean.DataBean> data = (List<PersonListBean.DataBean>) resultBean;
                    if (data.size() == 0) {
                        EditCommonPersonActivity.launchForResult(FillOrderActivity.this, null, 1, 3000);
                    } else {
                        selectContactDialog = new SelectContactDialog(getSupportFragmentManager(), data);
                        selectContactDialog.show();

                        selectContactDialog.setOnViewClickListener(new SelectContactDialog.OnViewClickListener() {
                            @Override
                            public void onClickItem(PersonListBean.DataBean data) {
                                confirmOrderBean.getData().getContact_info().setId(data.getId());
                                confirmOrderBean.getData().getContact_info().setIdcard(data.getIdcard());
                                confirmOrderBean.getData().getContact_info().setIs_default(data.getIs_default());
                                confirmOrderBean.getData().getContact_info().setReal_name(data.getReal_name());
                                setConstantData();

                                selectContactDialog.dismiss();

                            }

                            @Override
                            public void addContact() {
                                selectContactDialog.dismiss();
                                EditCommonPersonActivity.launchForResult(FillOrderActivity.this, null, 1, 3000);
                            }

                            @Override
                            public void editContact(PersonListBean.DataBean dataBean) {
                                selectContactDialog.dismiss();
                                EditCommonPersonActivity.launchForResult(FillOrderActivity.this, dataBean, 1, 3000);
                            }
                        });
                    }
                }
            }

            @Override
            protected void ending() {
                super.ending();
            }
        });
    }

    /**
     * One handler for every view that registers this activity as its click listener, chosen by
     * view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Full deduction: records pay_price as the amount and shows the balance left after it,
            // e.g. balance 100.00 and pay_price 85.00 show 15. The stepper and the deduction text
            // are then set to pay_price as well.
            case R.id.btn_deduction:
                Double fullDeduction = pay_price;

                String formatNum = ViewUtil.formatFloatNumber(Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()) - fullDeduction); //扣减后 P 币
                p_currency.setText(formatNum);
                use_member_currency = fullDeduction;
                if (confirmOrderBean.getData() != null && confirmOrderBean.getData().getOrder_info() != null) {
                    tv_deduction.setText(getResources().getString(R.string.deduction) + fullDeduction);
                    num_change.setCurrentGoodsNum(fullDeduction);
                }
                break;
            case R.id.identity_layout:
            case R.id.tv_add_identity:
                showSelectContactDialog();   //选择联系人
                break;
            case R.id.rl_city:
                showSelectAddressDialog();
                break;
            // Shows a wait indicator and fetches coupons for cart_ids. The dialog opens with
            // use_coupon_ids from the current bean. Submitting stores the chosen ids and runs a
            // full getData so every row is priced again.
            case R.id.coupon_layout:

                loadingDialog = new LoadingDialog(this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();
                HttpUtil.OrderCoupon(cart_ids,new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                orderCouponBean = GsonUtil.getInstance().fromJson(body, OrderCouponBean.class);
                                loadingDialog.close();
                                OrderCouponDialog dialog = new OrderCouponDialog(getSupportFragmentManager(), orderCouponBean,confirmOrderBean.getData().getOrder_info().getUse_coupon_ids());
                                dialog.show();
                                dialog.setOnViewClickListener(new OrderCouponDialog.OnViewClickListener() {
                                    @Override
                                    public void onSumbit(String m_coupon_id) {
                                        member_coupon_ids = m_coupon_id;
                                        getData();
                                    }
                                });
                            } else {
                                loadingDialog.close();
                                toast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.close();
                    }
                });


                break;
            case R.id.ll_top_back:
                finish();
                break;
            // Flips flag_agree and swaps the checkbox icon to match.
            case R.id.iv_agree:
                if (flag_agree == 1) {
                    flag_agree = 0;
                    iv_agree.setBackgroundResource(R.drawable.icon_checkbox_false);
                } else {
                    flag_agree = 1;
                    iv_agree.setBackgroundResource(R.drawable.icon_checkbox_true);
                }
                break;

            case R.id.select_address:
                // Code 123 brings the chosen address back into onActivityResult.
                startActivityForResult(new Intent(this, AddressManagementActivity.class).putExtra("flag", 1), 123);
                break;
            case R.id.tv_add_address:
                // Code 40000 makes onActivityResult run a full reload after the address is saved.
                startActivityForResult(new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("dialog", 1).putExtra("flag", "0"),40000);
                break;
            // A member without a bound mobile gets a bind dialog instead. Otherwise
            // isLimitePurchase must pass, then ShoppingCarEvent is posted before createOrder runs
            // its own address check.
            case R.id.tv_submit:
                 if (confirmOrderBean.getData().getMember_info().isHas_set_mobile()) {
                    if (isLimitePurchase()) {
                            EventBus.getDefault().post(new ShoppingCarEvent());
                            createOrder();

                        }
                 } else {
                     // The dialog cannot be dismissed by tapping outside. Its bind button starts
                     // SetPhoneActivity with code 40000, so the return reloads and rechecks
                     // has_set_mobile.
                     new TDialog.Builder(getSupportFragmentManager())
                              .setLayoutRes(R.layout.dialog_bindphone)
                              .addOnClickListener(R.id.tv_bind)
                              .setScreenWidthAspect(this, 0.8f)
                              .setOnViewClickListener(new OnViewClickListener() {
                                 @Override
                                  public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                          switch (view.getId()) {
                                              case R.id.tv_bind:
                                                  tDialog.dismiss();
                                                  startActivityForResult(new Intent(FillOrderActivity.this, SetPhoneActivity.class), 40000);
                                                  break;
                                          }
                                     }
                               })
                              .setCancelableOutside(false)
                              .setGravity(Gravity.CENTER)
                              .create()
                              .show();
                 }


                break;


        }
    }

    //判断是否能购买
    private boolean isLimitePurchase() {
        for (int i = 0; i < confirmOrderBean.getData().getProduct_info().size(); i++) {
            for (int j = 0; j < confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().size(); j++) {
                if(confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getMax_order_num()==0){
                    //限购数量为0
                    toast("很抱歉，您已购买过此商品，限购数量已超出");
                    return false;
                }
                // An unlimited item (-1) skips the quantity check, and the loops go on to check the
                // items after it.
                if(confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getOrder_num()==-1){
                    //不限购
                    continue;
                } else {
                    if (confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getOrder_num() < confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getNum()) {
                        toast("很抱歉，商品限购" + confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getOrder_num() + "件");
                        return false;
                    }
                }
            }
        }
         return true;
    }

    /**
     * Reads the data array from the address list response with fastjson, without checking status.
     * Picking an item only calls setAddressData, with no reprice. Adding opens EditAddressActivity
     * with code 10000.
     */
    private void showSelectAddressDialog() {
        HttpUtil.getAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String data = jsonObject.getString("data");
                    dialog = new SelectAddressDialog(getSupportFragmentManager(), com.alibaba.fastjson.JSONObject.parseArray(data, AddressListBean.DataBean.class));
                    dialog.show(getSupportFragmentManager(), "");
                    dialog.setOnViewClickListener(new SelectAddressDialog.OnViewClickListener() {
                        @Override
                        public void onClickItem(AddressListBean.DataBean dataBean) {
                            setAddressData(dataBean);
                        }

                        @Override
                        public void addAddress() {
                            startActivityForResult(new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("dialog", 1).putExtra("flag", "0"), 10000);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * The address picker dialog; it is replaced each time the address list is fetched.
     */
    SelectAddressDialog dialog;
    AddressListBean.DataBean addressBean;

    /**
     * Keeps the bean so createOrder can send its city, province and district ids, and sets
     * addressId. The region text joins the country, province, city and town names with no
     * separator. dataBean must be non-null.
     */
    private void setAddressData(AddressListBean.DataBean dataBean) {
        addressBean = dataBean;
        addressId = dataBean.getId();
        tv_city.setText(dataBean.getCountry_name() + dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getTown_name());
        tv_complete_address.setText(dataBean.getAddress());
        tv_contacts.setText(dataBean.getConsignee() + "        " + dataBean.getMobile());
        if (dataBean.getIs_default() == 0) {
            consent_to.setVisibility(View.GONE);
        } else {
            consent_to.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Set from the createOrder response. It is used by the payment request and by every page
     * opened after the order is created.
     */
    String master_order_sn;

     /**
      * Stops while addressId is 0. Otherwise it builds CreateOrderBean from the bean's key, the
      * stepper value, the message, the coupons and the contact, with fields that depend on flag.
      * On status 200, is_ppay 0 goes to PaymentActivity. A non-zero is_ppay goes to the password
      * dialog when has_pay_pwd is 1, otherwise to SetPayPswActivity with code 2000. Any other
      * status shows NoProductDialog, and dismissing it closes the screen.
      */
     private void createOrder() {
        if (addressId == 0) {
            toast(getResources().getString(R.string.please_select_a_delivery_address_first));
            return;
        }
        String key = confirmOrderBean.getData().getOrder_info().getKey();
        double currentGoodsNum = num_change.getCurrentGoodsNum();
        String msg = et_message.getText().toString();

        CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.setAddress_id(addressId);
        createOrderBean.setCart_ids(cart_ids);
        createOrderBean.setFrom("android");
        createOrderBean.setGift_id(0);
        createOrderBean.setMessage(et_message.getText().toString());
        createOrderBean.setMember_coupon_ids(member_coupon_ids);

        // Region ids are sent only when the address came through setAddressData; an address
        // supplied only by the confirmOrder response leaves them unset.
        if(addressBean!=null){
            createOrderBean.setCity_id(addressBean.getCity_id());
            createOrderBean.setProvince_id(addressBean.getProvince_id());
            createOrderBean.setDistrict_id(addressBean.getDistrict_id());
        }

        // Flag "3" always sends 0 for upgrade and sends is_purchase as text. Flag "2" adds
        // agent_gift_id. Unlisted flags set none of these fields.
        switch (flag) {
            case "0":
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(is_enterprise_upgrade);
                break;
            case "1":
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(is_enterprise_upgrade);
                break;
            case "2":  //专卖店升级礼包
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(is_enterprise_upgrade);
                createOrderBean.setAgent_gift_id(agent_gift_id);
                break;
            case "3":  //专卖店充值
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(0);
                createOrderBean.setIs_purchase(is_purchase+"");
                break;
        }
        createOrderBean.setKey(key);
        createOrderBean.setMessage(msg);
        // This sends the stepper's current value, not use_member_currency, so the amount on the
        // stepper is what the order is created with even when the two differ.
        createOrderBean.setUse_member_currency(currentGoodsNum);
        // Person id is 0 when no contact is attached.
        createOrderBean.setPerson_id(confirmOrderBean.getData().getContact_info().getId());

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("请等待");
        loadingDialog.show();
        HttpUtil.CreateOrder(GsonUtil.getInstance().toJson(createOrderBean), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        loadingDialog.close();
                        String data = jsonObject.getString("data");
                        JSONObject json = new JSONObject(data);
                        int is_ppay = json.getInt("is_ppay");
                        master_order_sn = json.getString("master_order_sn");
                        // With is_ppay 0, the personal center data is refreshed before leaving for
                        // PaymentActivity with the group flags.
                        if (is_ppay == 0) {
                            SuperNet.updatePersonalCenterInfo(net());
                            startActivity(new Intent(getApplicationContext(), PaymentActivity.class).putExtra("master_order_sn", master_order_sn)
                            .putExtra("is_group" ,confirmOrderBean.getData().getIs_group()).putExtra("groupFlag",groupFlag));
                            finish();
                        } else if (confirmOrderBean.getData().getMember_info().getHas_pay_pwd() == 1) {
                            inputPassword();
                        } else {
                            //支付密码为空   去设置
                            startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class),2000);
                        }
                    } else {
                        loadingDialog.close();
                        NoProductDialog noProductDialog = new NoProductDialog(getSupportFragmentManager(), jsonObject.getString("msg"));
                        noProductDialog.show();
                        noProductDialog.setOnViewClickListener(new NoProductDialog.OnViewClickListener() {
                            @Override
                            public void onLefBtn() {
                            }

                            @Override
                            public void onRightBrn() {
                            }

                            @Override
                            public void onDimess() {
                                finish();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.close();
            }
        });

    }

    /**
     * Each call builds a new password dialog. Completing it RSA-encrypts the password and sends an
     * OrderPayBean of paytype ppay for master_order_sn. Status 200 hands the same response to
     * pay(); any other status shows msg and clears the input so the user can retry. Closing the
     * dialog offers cancelPayDialog unless pay_success is 2.
     */
    private void inputPassword() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager());
        unbindPwdDialog.setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
            @Override
            public void onCompleted(String password) {
                rsaPassword = EncryptUtils.toRSA(password);
                OrderPayBean orderPayBean = new OrderPayBean();
                orderPayBean.setFrom("android");
                orderPayBean.setMaster_order_sn(master_order_sn);
                orderPayBean.setPay_password(rsaPassword);
                orderPayBean.setPaytype("ppay");
                loadingDialog = new LoadingDialog(FillOrderActivity.this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();
                HttpUtil.OrderPay(GsonUtil.getInstance().toJson(orderPayBean), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                SuperNet.updatePersonalCenterInfo(net());
                                pay(response);
                            } else {
                                loadingDialog.close();
                                toast(jsonObject.getString("msg"));
                                unbindPwdDialog.clearPassword();//清除密码弹窗
                            }
                        } catch (JSONException e) {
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
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }

            @Override
            public void onDismiss() {

                // pay() and the cancel dialog's left button set 2 before leaving, so their
                // dismissal does not reopen the cancel prompt.
                if (pay_success != 2) {
                    cancelPayDialog();//取消支付弹窗
                }
            }
        });
        unbindPwdDialog.show();
    }

    /**
     * The left button sets pay_success to 2 and leaves for the order detail, where the unpaid
     * order can be found. The right button reopens the password dialog.
     */
    private void cancelPayDialog() {
        MyCommonDialog dialog = new MyCommonDialog(getSupportFragmentManager());
        dialog.setTile(getResources().getString(R.string.iscancel_pay));
        dialog.show();
        dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {
                pay_success = 2;
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("master_order_sn",master_order_sn));
                finish();
            }

            @Override
            public void onRightBrn() {
                inputPassword();
            }
        });
    }

    /**
     * Sets pay_success to 3 and shows a non-cancelable dialog. Forgot password clears the old
     * input and opens the reset screen; retry opens a new password dialog.
     */
    private void passwordError() {
        pay_success = 3;
        PayPasswordErroDialog dialog = new PayPasswordErroDialog(getSupportFragmentManager());
        dialog.setTile(getResources().getString(R.string.paypassword_erro));
        dialog.notCancel();
        dialog.show();
        dialog.setOnCompletedListener(new PayPasswordErroDialog.OnCompletedListener() {
            @Override
            public void forgetPassword() {
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));

            }

            @Override
            public void retry() {
                inputPassword();

            }
        });

    }

    /**
     * Parses the body a second time. Setting pay_success to 2 first means the password dialog's
     * dismissal will not ask about cancelling. Navigation happens only when cart_ids is non-null:
     * group orders go to AssembleResultActivity with groupFlag, others to PaymentResultsActivity.
     * With a null cart_ids the indicator closes and the screen stays.
     */
    private void pay(Response<String> response) {
        String body = response.body();
        try {
            JSONObject jsonObject = new JSONObject(body);
            int status = jsonObject.getInt("status");

            if (status == 200) {
                pay_success = 2;
                loadingDialog.close();

                if (cart_ids != null) {//购物车
                    toast(getResources().getString(R.string.pay_result));
                    if(confirmOrderBean.getData().getIs_group()==1){
                        //是拼团订单   进拼团支付成功页
                        startActivity(new Intent(getApplicationContext(), AssembleResultActivity.class).putExtra("master_order_sn", master_order_sn).putExtra("groupFlag" ,groupFlag));
                        finish();
                    }else {
                        startActivity(new Intent(getApplicationContext(), PaymentResultsActivity.class).putExtra("master_order_sn", master_order_sn));
                        finish();
                    }

                }
            } else {
                toast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
        }
    }
    /**
     * Pairs with the EventBus registration in initData so events stop reaching a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It marks the current bean as having a pay password, so the next
     * submit goes to the password dialog; the next getData replaces the bean with the server's
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBusinessEvent event) {
        confirmOrderBean.getData().getMember_info().setHas_pay_pwd(1);
        toast("已设置支付密码");
    }


}
