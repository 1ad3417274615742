/*
 * Shows one product's detail page. It reads a product id, an optional seckill id and a buy mode
 * from the launching Intent, fetches the product, then fills the image pager, the rich-text
 * description, the prices, the promotion sections, the address and the stock state. Control runs
 * from initData to initView and handleAgentZone, then to getData, whose success callback builds
 * the pager, the comment fragment and the web content, runs initdetail and its promotion helpers
 * in a fixed order, and ends with getAddress, whose finish step sets the stock buttons. The
 * fetched dataBean, the chosen selectAddress and the latest skuDetail are shared by the click
 * handlers, and most of them assume dataBean has already loaded. One Handler-driven countdown is
 * shared by the seckill, group, optional and discount sections, so whichever of them runs last in
 * initdetail decides the time shown.
 */
package dream.style.zhenmei.main.goods.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.model.VisEvt;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.CountDownAdapter;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.adapter.GoodDetailDiscountAdapter;
import dream.style.zhenmei.adapter.GoodDetailMemoAdapter;
import dream.style.zhenmei.bean.AddCartBean;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.CheckCollectBean;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.bean.LevelSettingBean;
import dream.style.zhenmei.bean.ProductChannelListBean;
import dream.style.zhenmei.bean.ProductCouponBean;
import dream.style.zhenmei.bean.ShareProductBean;
import dream.style.zhenmei.bean.SkuDetailBean;
import dream.style.zhenmei.bean.TimeDownBean;
import dream.style.zhenmei.dialog.CommodityAttrsDialog;
import dream.style.zhenmei.dialog.CommodityShareUpdateDialog;
import dream.style.zhenmei.dialog.GoodsDetailSelectAddressDialog;
import dream.style.zhenmei.dialog.ProductCouponDialog;
import dream.style.zhenmei.event.ShoppingCarEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;
import dream.style.zhenmei.main.assemble.AssembleDetailActivity;
import dream.style.zhenmei.main.assemble.immediate_delegation.ImmediateDelegationActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.main.goods.BarterProductListActivity;
import dream.style.zhenmei.main.goods.GoodDetailCommentFragment;
import dream.style.zhenmei.main.goods.ShoppingCartActivity;
import dream.style.zhenmei.main.goods.invalid.InvalidGoodActivity;
import dream.style.zhenmei.main.goods.topfragment.GooddetailTopViewpagerFragment;
import dream.style.zhenmei.main.store.StoreActivity;
import dream.style.zhenmei.util.layoutmanager.FlowLayoutManager;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.TimeUtils;
import dream.style.zhenmei.util.retrofit.exception.ErrorCode;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;
import dream.style.zhenmei.util.webview.TecentWebX5WebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Relies on inherited members (setLayoutId, initData, net(), isLogin(), toast(), finishAc(),
 * launch()) for layout, lifecycle, requests and navigation. The fields below are bound by hand in
 * initView, and those views are then reused across every reload triggered by getData.
 */
public class GoodsDetailsActivity extends BaseActivity  implements NestedScrollView.OnScrollChangeListener{
    RecyclerView recyclerview;
    LinearLayout join_group_list_layout;
    LinearLayout after_sale_layout;
    LinearLayout group_play_layout;
    LinearLayout gouhuguoji_layout;
    LinearLayout coupon_layout;
    RecyclerView discount_recyclerview;
    RecyclerView memo_recyclerview;
    TextView tv_info;
    LinearLayout collection_layout;
    TecentWebX5WebView webView;
    TextView tv_pv;
    TextView tv_marker_price;
    ViewPager recommend_recyclerView;
    TextView tvToBuy;
    ImageView iv_share;
    TextView tv_add_to_cart;
    ImageView iv_back;
    TextView tvProductName;
    TextView tvPrice;
    TextView tvtime1;
    TextView tvtime2;
    TextView tvtime3;
    TextView tv_title;
    TextView tv_title1;
    ImageView ivLove;
    LinearLayout common_layout;
    TextView tv_brand;
    TextView tv_sales;
    TextView tvIntegral;
    LinearLayout buy_layout;
    FrameLayout frame_layout;
    TextView tv_group_lone_buy;
    RelativeLayout tv_start_group_layout;
    TextView tv_start_group;
    TextView tv_start_group_title;
    TextView tv_join_group_list_count;
    LinearLayout time_right_layout;

    FrameLayout frame_top_layout;

    RelativeLayout agreement_title_layout;

    ImageView iv_load;

    ImageView iv_collect;

    LinearLayout address_layout;

    TextView tv_address;

    TextView tv_sku_flag;

    LinearLayout llBottom111;

    LinearLayout llBottom112;

    TextView tvToBuy1;


    ImageView iv_gotop;

    ScrollView sv;

    RelativeLayout llSelectStyle;

    TextView tvAttrGiftPackage;

    TextView tv_group_lone_buy_title;

    TextView tv_coupon_title;

    TextView tv_current;

    ViewPager viewPager;

    LinearLayout group_layout_bottom;

    TextView tv_collection;

    RelativeLayout time_layout;

    RelativeLayout recommend_layout;

    private boolean is_enterprise_upgrade;
    private boolean is_purchase;
    private int gift_id;
    /**
     * Purchase state passed to CommodityAttrsDialog. It is 0 by default. handleSecKill sets it to
     * 1 when a seckill has not started and to 2 when the product is sold out.
     */
    int readly_buy=0;
    /**
     * Cart id from the last successful attrs-dialog result, kept as a string because
     * FillOrderActivity receives it as the cart_ids extra.
     */
    private String cartId;

    /**
     * Pages of the top pager. initTop clears and refills this list on every load, and its
     * page-change listener reads the list's size for the "current/total" counter.
     */
    List<Fragment>fragments=new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Shared countdown tick. Each run lowers time by one before formatting it. For example,
     * starting from time = 3, the first tick after one second shows 2 and reposts itself. Later
     * ticks show 1 and then 0, and on the 0 tick the right-hand timer is hidden and nothing is
     * reposted. A start value of 0 or below falls through both checks and stops without hiding
     * anything.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            // Only the first three parts of the formatted array reach the three time views. The
            // index checks simply skip any view whose part is missing when the array is shorter.
            String[] ss = TimeUtils.formatLongToTimeStr(time);
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    tvtime1.setText(ss[0]);
                }
                if (i == 1) {
                    tvtime2.setText(ss[1]);
                }
                if (i == 2) {
                    tvtime3.setText(ss[2]);
                }
            }
            // Reposting only while time is still positive ends the loop on its own. Other sections
            // that restart the countdown first call removeCallbacks, so only one tick chain is
            // ever pending.
            if (time >0){
                handler.postDelayed(this, 1000);
            }
            if (time== 0){
                time_right_layout.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Address used for SKU stock lookups, for order creation and for the address label. It is set
     * by getAddress or by the address dialog and stays null when the user has no saved address.
     */
    AddressListBean.DataBean selectAddress;
    List<AddressListBean.DataBean> addressDatas=new ArrayList<>();

    @OnClick({R.id.layout_share, R.id.iv_back, R.id.coupon_layout, R.id.address_layout, R.id.tv_start_group_layout, R.id.after_sale_layout, R.id.gouhuguoji_layout, R.id.group_play_layout, R.id.tv_store, R.id.tv_start_group, R.id.tv_kefu, R.id.tv_group_lone_buy, R.id.tv_group_checkall, R.id.tv_group_lone_buy_layout, R.id.iv_share, R.id.tv_to_buy, R.id.tv_add_to_cart, R.id.tv_cart, R.id.tv_kefu1, R.id.collection_layout, R.id.iv_love, R.id.iv_gotop, R.id.ll_select_style, R.id.optional_layout, R.id.agreement_title_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_share:
                // Asks the server for share data for this product. Status 200 opens the share
                // dialog with the product id and market price, the login status code sends the
                // user to HelloActivity, and any other status or malformed JSON does nothing.
                HttpUtil.shareProductInfo(dataBean.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                ShareProductBean shareProductBean = GsonUtil.getInstance().fromJson(s, ShareProductBean.class);
                                CommodityShareUpdateDialog dialog = new CommodityShareUpdateDialog(getSupportFragmentManager(), dataBean.getId(), shareProductBean,dataBean.getMarket_price());
                                dialog.setStyle(0, R.style.NiceDialog);
                                dialog.show();
                            } else if (status == ErrorCode.CODE_TO_LOGIN) {
                                HelloActivity.launch(GoodsDetailsActivity.this);
                            }
                        } catch (JSONException e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
                break;
            // Opens the attrs dialog with joinCart code 1. joinCart itself returns early if the
            // product has not loaded yet.
            case R.id.ll_select_style:
                //选择款式
                joinCart(1);
                break;
            case R.id.iv_love:
            case R.id.collection_layout:
                if (isLogin()) {
                    changeLove();
                } else {
                    HelloActivity.launch(GoodsDetailsActivity.this);
                }
                break;
            case R.id.iv_gotop:
                sv.fullScroll(ScrollView.FOCUS_UP);
                break;
            // For a barter-activity product this opens the barter product list, and only for
            // logged-in users. Otherwise an agreement id of 0 only shows a toast, and any other id
            // opens RuleActivity with the product's agreement type.
            case R.id.agreement_title_layout:
                //点击协议
                if (dataBean.getIs_barter_activity()==1){
                    //跳转置换活动
                    if (isLogin()){
                        startActivity(new Intent(getApplicationContext(), BarterProductListActivity.class).putExtra("barter_id",dataBean.getBarter_activity_info().getId()));
                    }else{
                        HelloActivity.launch(GoodsDetailsActivity.this);
                    }
                }else{
                    if (dataBean.getAgreement_id()==0){
                        toast("文章不存在");
                    }else{
                        startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type",dataBean.getAgreement_type()));
                    }
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kefu1:
            case R.id.tv_kefu:
                // Product page address built from the product id. It is given to the chat visitor
                // event as both the visitor link and the staff link.
                String url = "http://m.shop.example/#/pages/product/product?id=" + dataBean.getId();
                // Chat opens only after the sign request succeeds and its data block is present.
                // The returned metadata, the user's token and id, and a visitor event describing
                // the product are combined in ChatParamConfig.
                HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EchantSignBean echantSignBean = GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                        if (echantSignBean == null || echantSignBean.getData() == null) {
                            return;
                        }
                        // Builds the user JSON by string concatenation, so the token and user id
                        // are inserted exactly as stored, without JSON escaping.
                        String myDataJson = "{\"token\":\"" + SpGo.user().getAccessToken() + "\",\"id\":\"" + SpGo.user().getUserId() + "\"}";
                        VisEvt vizEvt = new VisEvt();
                        vizEvt.setContent(dataBean.getPrice());
                        vizEvt.setTitle(dataBean.getProduct_name());
                        vizEvt.setImageUrl(dataBean.getImage());
                        vizEvt.setMemo(dataBean.getBrand());
                        vizEvt.setUrlForVisitor("http('" + url + "','inner')");
                        vizEvt.setUrlForStaff("http('" + url + "','inner')");
                        vizEvt.setEventId(dataBean.getId() + "");
                        ChatParamConfig chatParamConfig = new ChatParamConfig();

                        chatParamConfig.setMetaData(echantSignBean.getData().getMetadata());
                        chatParamConfig.setMyData(myDataJson);
                        chatParamConfig.setEchatTag("app_android");
                        chatParamConfig.setLan("zh");
                        chatParamConfig.setVisEvt(vizEvt);
                        Gson gson = new Gson();
                        gson.toJson(echantSignBean);
                        gson.toJson(chatParamConfig);
                        EChatSDK.openEChatActivity(GoodsDetailsActivity.this, chatParamConfig);
                    }
                });
                break;
            case R.id.tv_cart:
                if (isLogin()) {
                    launch(ShoppingCartActivity.class);
                } else {
                    HelloActivity.launch(GoodsDetailsActivity.this);
                }
                break;
            // All three buy buttons go through joinCart with code 3, the same code the
            // stock-enabled buy button uses in setStockLayout and setSku.
            case R.id.tv_to_buy:
            case R.id.tv_group_lone_buy_layout:
            case R.id.tv_group_lone_buy:
                joinCart(3);
                break;
            case R.id.tv_add_to_cart:
                break;
            case R.id.tv_group_checkall:
                // Opens the group list for this product with request code 1000. onActivityResult
                // reloads the whole product when that screen returns.
                startActivityForResult(new Intent(getApplicationContext(), ImmediateDelegationActivity.class).putExtra("product_id", dataBean.getId()).putExtra("type", "group_purchasing"), 1000);
                break;
            case R.id.tv_start_group_layout:
            case R.id.tv_start_group:
                // Starting a group does nothing once the product is marked sold out (all_sale ==
                // 1). Otherwise it requires login and then opens the attrs dialog with code 2.
                if (dataBean.getAll_sale() != 1) {
                    if (isLogin()) {
                        joinCart(2);
                    } else {
                        HelloActivity.launch(GoodsDetailsActivity.this);
                    }
                }
                break;

            case R.id.group_play_layout:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "group_purchasing"));
                break;
            case R.id.gouhuguoji_layout:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "overseas_purchase"));
                break;
            case R.id.after_sale_layout:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "after_sale"));
                break;

            case R.id.tv_store:
                // merchant_id arrives as a string and is parsed with Integer.valueOf. A
                // non-numeric value would throw NumberFormatException.
                startActivity(new Intent(getApplicationContext(), StoreActivity.class).putExtra("merchant_id", Integer.valueOf(dataBean.getMerchant_id())));
                break;
            case R.id.coupon_layout:
                // Passes productCouponBean as getProductCoupon last stored it. The field is null
                // until that request has succeeded at least once.
                if (dataBean != null && dataBean.getAll_full_reduction() != null)
                    new ProductCouponDialog(getSupportFragmentManager(), productCouponBean, dataBean.getAll_full_reduction(), dataBean.getId()).show();
                break;

            case R.id.iv_share:
                //分享
                if (dataBean!=null){
                    HttpUtil.shareProductInfo(dataBean.getId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int status = jsonObject.getInt("status");
                                if (status == 200) {
                                    ShareProductBean shareProductBean = GsonUtil.getInstance().fromJson(s, ShareProductBean.class);
                                    CommodityShareUpdateDialog dialog = new CommodityShareUpdateDialog(getSupportFragmentManager(), dataBean.getId(), shareProductBean,dataBean.getMarket_price());
                                    dialog.setStyle(0, R.style.NiceDialog);
                                    dialog.show();
                                } else if (status == ErrorCode.CODE_TO_LOGIN) {
                                    HelloActivity.launch(GoodsDetailsActivity.this);
                                }
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
                }
                break;

            case R.id.address_layout:
                //选择地址
                GoodsDetailSelectAddressDialog goodsDetailSelectAddressDialog = new GoodsDetailSelectAddressDialog(getSupportFragmentManager());
                goodsDetailSelectAddressDialog.show();
                // The chosen address replaces selectAddress, is shown as country through street
                // concatenated with no separators, and triggers getSkuData so the stock label
                // reflects the new region.
                goodsDetailSelectAddressDialog.setOnViewClickListener(new GoodsDetailSelectAddressDialog.OnViewClickListener() {
                    @Override
                    public void selectAddress(AddressListBean.DataBean dataBean) {
                        selectAddress = dataBean;
                        tv_address.setText(dataBean.getCountry_name() + dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getDistrict_name() + dataBean.getTown_name() + dataBean.getAddress());
                        getSkuData();
                    }
                });
                break;
            case R.id.optional_layout:
                //可选活动
                if (dataBean.getIs_optional() ==1){
                        startActivity(new Intent(getApplicationContext(), ActivityZoneActivity.class).
                                putExtra("type_id",dataBean.getOptional_info().getProduct_type_id())
                                .putExtra("tab_list_id",dataBean.getOptional_info().getId()+""));
                }
                break;
        }
    }

    private String changeImageWidth(String html) {
        Document document = Jsoup.parse(html);

        Elements elements = document.getElementsByTag("img");

        if (elements.size() > 0) {
            for (Element element : elements) {

                element.attr("style", "width: 100%");
            }
        }
        return document.toString();
    }

    /**
     * Opens the attrs dialog for the current product, and does nothing before dataBean loads. Call
     * sites use code 1 for choosing a style, 2 for add-to-cart, starting a group or gift mode, and
     * 3 for buying. The code is forwarded unchanged to GoodsHelper.getStyleIntent together with
     * the launch flags and the attribute list. Stock comes from the last SKU lookup, or 0 if none
     * has finished yet.
     */
    private void joinCart(int type){
        if (dataBean==null)return;
        Serializable gift_package = null;
        if (dataBean.getAttr() != null) {
            gift_package = (Serializable) dataBean.getAttr();
        }
        int stock = 0;
        if (skuDetail!=null){
            stock =skuDetail.getStock();
        }
        // Gift mode (GIVEGIFT) opens the dialog as "single_product", and every other mode opens it
        // as "commodity_details". The address and readly_buy let the dialog show the right region
        // and purchase state.
        CommodityAttrsDialog.init(getSupportFragmentManager(),this.type==GIVEGIFT?"single_product":"commodity_details",readly_buy,dataBean,selectAddress,stock)
                .setIntent(GoodsHelper.getStyleIntent(type,productId, seckillId, is_enterprise_upgrade, is_purchase, gift_id, gift_package))
                .setBackListener(data -> {
                    // In gift mode the caller always gets the refresh result, even if no cart id
                    // came back. A cart_id of 0 means nothing was added, so no toast, event or
                    // order screen follows.
                    int cart_id = data.getIntExtra("cart_id", 0);
                    if (this.type==GIVEGIFT){
                        setResult(My.operate.refresh_data);
                    }
                    if (cart_id != 0) {
                        cartId =cart_id+"";
                        // is_new == 0 means a normal add to cart, which gets a toast. is_new == 1
                        // goes straight to FillOrderActivity with the new cart id and the selected
                        // address. Both cases post ShoppingCarEvent so cart views can refresh.
                        if (data.getIntExtra("is_new", 0)==0){
                            toast(R.string.add_to_cart_successful);
                        }
                        EventBus.getDefault().post(new ShoppingCarEvent());
                        if (data.getIntExtra("is_new", 0)==1) {
                            Intent intent = new Intent(getApplicationContext(), FillOrderActivity.class);
                            intent.putExtra("cart_ids", cartId).putExtra("flag", "0");
                            if (selectAddress!=null){
                                intent.putExtra("address_id",selectAddress.getId());
                            }
                            startActivityForResult(intent,1000);
                        }
                    }
                })
                .show();
    }


    private final static String SIMPLE = "spree";
    private final static String PRODUCT_ID = "product_id";
    private final static String SECKILL_ID = "seckill_id";
    private final static String ATTRIBUTE = "commodity_attribute";
    private final static String BUY_TYPE = "buy_type";
    private final static String ISENTERPRISEUPGRADE = "is_enterprise_upgrade";
    private final static String ISPURCHASE = "is_purchase";
    private final static String GIFTID = "gift_id";
    private static final int JOINCART = 1;
    private static final int GIVEGIFT = 2;

    @Override
    protected int setLayoutId() {

        return R.layout.activity_good_details2;
    }

    /**
     * Normal-mode entry: buy type 0 writes no mode extras, so handleAgentZone shows the regular
     * bottom bar.
     */
    static void launch(Context context, int pid) {
        context.startActivity(getCommodityIntent(context, 0, pid, 0, false, false, 0, null));
    }

    static void launchForResult(Activity activity, int pid, int requestCode) {
        activity.startActivityForResult(getCommodityIntent(activity, 0, pid, 0, false, false, 0, null), requestCode);
    }

    /**
     * Seckill entry. The seckill id is sent with the detail and SKU requests so the server returns
     * seckill pricing and times.
     */
    static void launch(Context context, int pid, int seckillId) {
        context.startActivity(getCommodityIntent(context, 0, pid, seckillId, false, false, 0, null));
    }

    /**
     * attributes becomes the ATTRIBUTE extra, the "￥"-separated string that handleUi splits in
     * JOINCART mode.
     */
    static void launch(Context context, int pid, String attributes) {
        context.startActivity(getCommodityIntent(context, JOINCART, pid, 0, false, false, 0, attributes));
    }

    /**
     * JOINCART entry that carries the enterprise-upgrade, purchase and gift flags, which later
     * reach GoodsHelper.getStyleIntent through joinCart.
     */
    static void launchForResult(Activity activity, int pid, boolean isEnterpriseUpgrade, boolean isPurchase, int giftId, int requestCode) {
        activity.startActivityForResult(getCommodityIntent(activity, JOINCART, pid, 0, isEnterpriseUpgrade, isPurchase, giftId, null), requestCode);
    }

    /**
     * Returns an Intent with no target component, carrying only the extras, because
     * getCommodityIntent is given a null context.
     */
    static Intent launch(int buyType, int pid, int seckillId, boolean isEnterpriseUpgrade, boolean isPurchase, int giftId, Serializable gift_package) {
        return getCommodityIntent(null, buyType, pid, seckillId, isEnterpriseUpgrade, isPurchase, giftId, gift_package);
    }

    /**
     * For example, buyType 1, pid 42, seckillId 0 and attributes "A￥5" give BUY_TYPE 1, the three
     * gift extras, PRODUCT_ID 42 and ATTRIBUTE "A￥5", but no SECKILL_ID.
     */
    private static Intent getCommodityIntent(Context context, int buyType, int pid, int seckillId, boolean isEnterpriseUpgrade, boolean isPurchase, int giftId, Serializable gift_package) {
        Intent intent = new Intent();
        if (context != null) {
            intent = new Intent(context, GoodsDetailsActivity.class);
        }
        // Gift flags are written only for a positive buyType. Zero ids and null packages are left
        // out entirely, so readers get their defaults (0, false).
        if (buyType > 0) {
            intent.putExtra(BUY_TYPE, buyType);
            intent.putExtra(ISENTERPRISEUPGRADE, isEnterpriseUpgrade);
            intent.putExtra(ISPURCHASE, isPurchase);
            intent.putExtra(GIFTID, giftId);
        }
        if (pid != 0) {
            intent.putExtra(PRODUCT_ID, pid);
        }
        if (seckillId != 0) {
            intent.putExtra(SECKILL_ID, seckillId);
        }
        if (gift_package != null) {
            intent.putExtra(ATTRIBUTE, gift_package);
        }
        return intent;
    }

    /**
     * The initial value of 1 is always replaced in initData by the PRODUCT_ID extra, which
     * defaults to 0 when absent.
     */
    private int productId = 1;
    private int seckillId = 0;
    /**
     * Remaining time for the shared countdown, lowered by one on each one-second tick. It is
     * written by handleSecKill, handleGroup, setOptionalLayout and setDiscountActivity.
     */
    private long time;
    private boolean isCollect;
    /**
     * Screen mode from BUY_TYPE: 1 is JOINCART, 2 is GIVEGIFT, and anything else is the normal
     * product page.
     */
    private int type = 0;
    /**
     * Product loaded by getData. It is null until the first success, and each reload replaces it
     * before the UI is rebuilt.
     */
    CommodityDetailBean.DataBean dataBean;
    /**
     * Last SKU lookup for the selected region. joinCart reads its stock, and it stays null until
     * an address has been chosen in the dialog.
     */
    SkuDetailBean.DataBean skuDetail;

    @Override
    protected void initData(Bundle savedInstanceState) {
         initView();
        iv_back.setBackgroundResource(R.drawable.icon_gooddetail_left2);

        iv_share.setBackgroundResource(R.drawable.icon_gooddetail_share);




        Intent intent = getIntent();
        // Missing extras read as 0. getData then sends no real product or seckill id for them.
        productId = intent.getIntExtra(PRODUCT_ID, 0);
        seckillId = intent.getIntExtra(SECKILL_ID, 0);
        sv.setVerticalScrollBarEnabled(false);

        // handleAgentZone must run before getData because initdetail later reads the type it
        // stores.
        handleAgentZone();
        getData();
        getRecommentData();
        // Request code 100 ties this request to the @PermissionSuccess and @PermissionFail
        // methods, which only log the outcome.
        PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.EXPAND_STATUS_BAR, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
        levelSetting() ;

        // The first collect-state check updates the bottom collect icon. Guests always see the
        // empty icon.
        if (isLogin()){
            net().get("https://shop.example/api/v3_5/member/checkCollect", CheckCollectBean.class, NetGo.Param.

                    apply("collect_id", productId + "").add("type", "product"), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (data instanceof CheckCollectBean.DataBean) {
                        isCollect = ((CheckCollectBean.DataBean) data).getIs_collect() == 1;
                        if (isCollect) {
                            iv_collect.setBackgroundResource(R.drawable.xin2);
                        } else {
                            if (GoodsDetailsActivity.this.iv_collect != null) {
                                iv_collect.setBackgroundResource(R.drawable.icon_gooddetail_collection);
                            }
                        }
                    }
                }
            });
        }else{
            iv_collect.setBackgroundResource(R.drawable.icon_gooddetail_collection);
        }




        // On API 23 and above, scrolling away from the top swaps the back and share icons and
        // shows the go-to-top button, and returning to scrollY 0 restores them. Older devices get
        // no scroll reaction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->{
                if (scrollY==0){
                    iv_back.setBackgroundResource(R.drawable.icon_gooddetail_left2);
                    iv_share.setBackgroundResource(R.drawable.icon_gooddetail_share);
                    iv_gotop.setVisibility(View.GONE);
                }else{
                    iv_back.setBackgroundResource(R.drawable.icon_gooddetail_back);
                    iv_share.setBackgroundResource(R.drawable.icon_gooddetail_share2);
                    iv_gotop.setVisibility(View.VISIBLE);
                }
            });
        }

    }


    /**
     * The share icon is shown only for logged-in users whose level settings return is_share == 1.
     * Other statuses or bad JSON leave its visibility as it was.
     */
    private void levelSetting() {
        if (isLogin()) {

            HttpUtil.levelSetting(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            LevelSettingBean levelSettingBean = GsonUtil.getInstance().fromJson(body, LevelSettingBean.class);
                            int is_share = levelSettingBean.getData().getIs_share();
                            if (is_share == 1) {
                                iv_share.setVisibility(View.VISIBLE);
                            } else {
                                iv_share.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                    }

                }
            });
        }
    }

    private void handleAgentZone() {
        Intent intent = getIntent();

        // The mode comes from the BUY_TYPE extra. GIVEGIFT (2) shows an add-to-cart button, JOINCART
        // (1) shows a back button, and any other value shows the normal bottom bar.
        type = intent.getIntExtra(BUY_TYPE, 0);
        is_enterprise_upgrade = intent.getBooleanExtra(ISENTERPRISEUPGRADE, false);
        is_purchase = intent.getBooleanExtra(ISPURCHASE, false);
        gift_id = intent.getIntExtra(GIFTID, 0);
        // Besides the button label and colour, each mode rebinds tvToBuy1. Gift mode adds to the
        // cart through joinCart(2), and JOINCART mode simply closes the screen.
        switch (type) {
            case GIVEGIFT:
                llBottom111.setVisibility(View.GONE);
                llBottom112.setVisibility(View.VISIBLE);
                tvToBuy1.setText(R.string.add_to_shopping_cart);
                tvToBuy1.setBackgroundResource(R.drawable.bf_btn_fea803);
                tvToBuy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //加入购物车
                        joinCart(2);
                    }
                });
                break;
            case JOINCART:
                llBottom111.setVisibility(View.GONE);
                llBottom112.setVisibility(View.VISIBLE);
                tvToBuy1.setText(R.string.back);
                tvToBuy1.setBackgroundResource(R.drawable.bf_btn_fe4542);
                tvToBuy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAc();
                    }
                });
                break;
            default:
                llBottom111.setVisibility(View.VISIBLE);
                llBottom112.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Loads recommended products and splits them into pages of three, one fragment per page. Any
     * status other than 200 hides the recommendation block.
     */
    private void getRecommentData() {
        HttpUtil.productChanelList("is_recommend", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        recommend_layout.setVisibility(View.VISIBLE);
                        ProductChannelListBean productChannelListBean = GsonUtil.getInstance().fromJson(body, ProductChannelListBean.class);
                        List<List<ProductChannelListBean.DataBean.ListBean>> groups = splitIntoPagesOfThree(productChannelListBean.getData().getList());
                        List<Fragment> fragmentList = new ArrayList<>();
                        for (int i = 0; i < groups.size(); i++) {
                            List<ProductChannelListBean.DataBean.ListBean> listBeans = groups.get(i);
                            fragmentList.add(new GoodDetailViewPagerFragment(listBeans));
                        }
                        FragmentAdapter goodDetailViewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                        recommend_recyclerView.setAdapter(goodDetailViewPagerAdapter);
                        // The offscreen limit equals the page count, so every recommendation page
                        // stays alive once created.
                        recommend_recyclerView.setOffscreenPageLimit(groups.size());

                    } else {
                        recommend_layout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {

                }

            }
        });
    }

    /**
     * Loads the product and rebuilds the whole screen. It runs at start, after a group join fails,
     * and when a request-1000 screen returns. A server-side failure goes to handle and replaces
     * this screen with the invalid-goods page.
     */
    private void getData() {
        net().
        get(

        "https://shop.example/api/v3_5/productDetail", CommodityDetailBean.class,NetGo.Param.apply("product_id",productId==0?null:
            productId+"")

                .add("seckill_id",seckillId!=0?seckillId+"":null), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof CommodityDetailBean.DataBean) {

                        dataBean = (CommodityDetailBean.DataBean) data;

                        // A product marked not shown opens the invalid-goods page and finishes
                        // this screen.
                        if (dataBean.getIs_show() == 0){
                            startActivity(new Intent(getApplicationContext(), InvalidGoodActivity.class));
                            finish();
                        }

                        //创建商品信息
                        if (frame_layout!=null)
                        frame_layout.setVisibility(View.VISIBLE);
                        // The comment fragment and web content come first, then the top pager
                        // (initTop) and the details (initdetail), whose helpers depend on dataBean
                        // already being set.
                        initFragment();
                        // Strips every "width" substring from the product HTML and wraps it in a
                        // page with a device-width viewport and a rule capping images at 100%
                        // width, so images fit the screen.
                        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"><style> *{margin:0;padding:0;} img {max-width:100% ;width:auto;height:auto;}</style></head><body >" +
                                dataBean.getProduct_content().replace("width", "") + "</body></html>";
                        if (webView!=null)webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

                        initTop();
                        initdetail();

                        // Keeps the loading image up for one second after data arrives before
                        // revealing the top area. The null checks cover views that may be gone by
                        // then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (frame_top_layout != null) {
                                    frame_top_layout.setVisibility(View.VISIBLE);
                                }
                                if (iv_load != null) {
                                    iv_load.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                        // An address row is shown only for products with a supplier id other than
                        // "0". The address list is still fetched either way because setStockLayout
                        // runs from its finish step.
                        if (dataBean.getSupplier_product_id().equals("0")) {
                            address_layout.setVisibility(View.GONE);
                        } else {

                            address_layout.setVisibility(View.VISIBLE);
                        }
                        getAddress();
                    }
                }

        @Override
        protected void handle(String msg) {
            super.handle(msg);
            startActivity(new Intent(getApplicationContext(), InvalidGoodActivity.class));
            finishAc();
        }
    });
    }

    /**
     * For optional-activity products this shows the optional row, the activity title and the
     * agreement row, and starts the countdown to the start if that is still ahead, otherwise to
     * the end. With both remaining values at 0, no countdown starts.
     */
    private void setOptionalLayout() {
        RelativeLayout optional_layout = findViewById(R.id.optional_layout);
        View optional_view = findViewById(R.id.optional_view);
        if (dataBean.getIs_optional() ==1){
            optional_view.setVisibility(View.VISIBLE);
            tv_title.setText("任选活动");
            optional_layout.setVisibility(View.VISIBLE);
            TextView tv_optional_name = findViewById(R.id.tv_optional_name);
            tv_optional_name.setText(dataBean.getOptional_info().getTitle());
            if (time_layout!=null)  time_layout.setVisibility(View.VISIBLE);
            if (dataBean.getOptional_info().getRemaining_to_start()>0){
                time = dataBean.getOptional_info().getRemaining_to_start();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                tv_title1.setText("距开始还剩");
            }else if (dataBean.getOptional_info().getRemaining_to_end()>0){
                time = dataBean.getOptional_info().getRemaining_to_end();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                tv_title1.setText("距结束仅剩");
            }

            agreement_title_layout.setVisibility(View.VISIBLE);
            TextView tv_agreement_title = findViewById(R.id.tv_agreement_title);
            tv_agreement_title.setText(dataBean.getAgreement_title());
        }else{
            optional_layout.setVisibility(View.GONE);
            optional_view.setVisibility(View.GONE);
            agreement_title_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user's addresses. If nothing is selected yet, the default one is picked, and the
     * last default wins if several are flagged. Failing that the first address is used, and with
     * an empty list a prompt to add one is shown.
     */
    private void getAddress() {
        HttpUtil.getAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String data = jsonObject.getString("data");
                    // The "data" field is parsed with fastjson into address beans. A missing
                    // "data" key throws JSONException, which is only printed.
                    addressDatas = com.alibaba.fastjson.JSONObject.parseArray(data, AddressListBean.DataBean.class);
                    if (selectAddress==null){
                        for (int i = 0; i < addressDatas.size(); i++) {
                            if (addressDatas.get(i).getIs_default()==1){
                                //找到自己的默认地址
                                selectAddress = addressDatas.get(i);
                                tv_address.setText(addressDatas.get(i).getCountry_name()+addressDatas.get(i).getProvince_name()+
                                        addressDatas.get(i).getCity_name()+addressDatas.get(i).getDistrict_name()
                                        +addressDatas.get(i).getTown_name()+addressDatas.get(i).getAddress());
                            }
                        }
                        if (selectAddress==null && addressDatas.size()>0){
                            //取列表中第一个
                            selectAddress = addressDatas.get(0);
                            tv_address.setText(addressDatas.get(0).getCountry_name()+addressDatas.get(0).getProvince_name()+
                                    addressDatas.get(0).getCity_name()+addressDatas.get(0).getDistrict_name()
                                    +addressDatas.get(0).getTown_name()+addressDatas.get(0).getAddress());
                        }
                    }
                    if (selectAddress==null){
                        tv_address.setText("您还没绑定收货地址，赶紧绑定吧～");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                setStockLayout();
                if (selectAddress == null && tv_address!=null) {
                    tv_address.setText("北京市市辖区东城区");
                }
            }
        });
    }

    /**
     * Applies only to non-seckill products. Positive stock enables add-to-cart, which requires
     * login, and buy. Zero stock greys out both buttons and removes their listeners.
     */
    private void setStockLayout() {
        if (dataBean.getIs_seckill() == 0){
            if (dataBean.getStock() > 0){
                tv_add_to_cart.setClickable(true);
                tvToBuy.setClickable(true);
                tv_add_to_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()){
                            joinCart(2);
                        }else{
                            HelloActivity.launch(GoodsDetailsActivity.this);
                        }
                    }
                });
                tvToBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinCart(3);
                    }
                });
            }else{
                tvToBuy.setBackgroundColor(Color.parseColor("#FFC7CBD0"));
                tv_add_to_cart.setBackgroundColor(Color.parseColor("#FFC7CBD0"));
                tv_add_to_cart.setClickable(false);
                tvToBuy.setClickable(false);
                tv_add_to_cart.setOnClickListener(null);
                tvToBuy.setOnClickListener(null);
            }
        }
    }


    /**
     * 获取sku信息
     */
    private void getSkuData() {
        // Queries stock for the first value of the first attribute group, so the product must have
        // at least one attribute group. Region ids and a quantity of 1 are sent only when an
        // address is selected.
        if (dataBean.getAttr().get(0).getValue().size()>0){

        NetGo.Param param = new NetGo.Param("product_id", productId + "").add("attr_values", dataBean.getAttr().get(0).getValue().get(0));
            if (seckillId != 0){
                param.add("seckill_id", seckillId + "");
            }
        if (selectAddress != null){
            param.add("province_id", selectAddress.getProvince_id() + "");
            param.add("city_id", selectAddress.getCity_id() + "");
            param.add("district_id", selectAddress.getDistrict_id() + "");
            param.add("num", "1");
        }

        net().get("https://shop.example/api/v3_5/skuDetail", SkuDetailBean.class, param, new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (data instanceof SkuDetailBean.DataBean) {
                        skuDetail = (SkuDetailBean.DataBean) data;
                        setSku(skuDetail);
                    }
                }
            });
        }
    }

    /**
     * Updates the region stock label and re-enables or disables the two purchase buttons, in the
     * same way as setStockLayout. Nothing changes if the label view was not bound.
     */
    private void setSku(SkuDetailBean.DataBean skuDetail) {
        if (tv_sku_flag != null){
            if (skuDetail.getStock() > 0){
                //有货
                tv_sku_flag.setText("当前地区有货");
                tvToBuy.setBackgroundResource(R.drawable.bf_btn_fff457b);
                tv_add_to_cart.setBackgroundResource(R.drawable.bf_btn_fffc944);
                tv_add_to_cart.setClickable(true);
                tvToBuy.setClickable(true);
                tv_add_to_cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()){
                            joinCart(2);
                        }else{
                            HelloActivity.launch(GoodsDetailsActivity.this);
                        }
                    }
                });
                tvToBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinCart(3);
                    }
                });

            }else{
                //无货
                tv_sku_flag.setText("当前地区无货");

                tvToBuy.setBackgroundColor(Color.parseColor("#FFC7CBD0"));
                tv_add_to_cart.setBackgroundColor(Color.parseColor("#FFC7CBD0"));
                tv_add_to_cart.setClickable(false);
                tvToBuy.setClickable(false);
                tv_add_to_cart.setOnClickListener(null);
                tvToBuy.setOnClickListener(null);

            }
            tvToBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A video, when present, becomes the first page (type 0), followed by one page per slider
     * image (type 1). For example, a video plus 3 images shows "1/4", and selecting index 2 shows
     * "3/4".
     */
    private void initTop() {
        fragments.clear();
        if (dataBean.getVideo() != null && !dataBean.getVideo().equals("")) {
            GooddetailTopViewpagerFragment goodDateiltopViewpage=new GooddetailTopViewpagerFragment(dataBean.getVideo(),  0,dataBean);
            fragments.add(goodDateiltopViewpage);
        }

        for (int i = 0; i < dataBean.getSlider_image().size(); i++) {
            GooddetailTopViewpagerFragment goodDateiltopViewpage=new GooddetailTopViewpagerFragment(dataBean.getSlider_image().get(i),  1,dataBean);
            fragments.add(goodDateiltopViewpage);
        }
        tv_current.setText("1/" + fragments.size());
        FragmentAdapter fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every top page, the video one included,
        // stays alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_current.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Loads the promotion label image only when a non-empty URL is given, otherwise hides the
        // label.
        ImageView promote_label = findViewById(R.id.iv_promote_label);
        if (dataBean.getPromote_label() != null && !dataBean.getPromote_label().equals("")) {
            ImageViewUtils.loadImageByUrl(promote_label, dataBean.getPromote_label(), getApplicationContext());
        }else{
            promote_label.setVisibility(View.GONE);
        }
    }

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    GoodDetailCommentFragment goodDetailCommentFragment;
    /**
     * Each load replaces the comment container with a fresh fragment for the new dataBean.
     * commitAllowingStateLoss lets this run from a network callback even after the activity state
     * has been saved.
     */
    private void initFragment() {
        fragmentManager=getSupportFragmentManager();
        fragmentTransaction=fragmentManager.beginTransaction();
        goodDetailCommentFragment=new GoodDetailCommentFragment(dataBean);
        fragmentTransaction.replace(R.id.comment_fragment,goodDetailCommentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Binds every view field to the layout. It must run before anything else in initData touches
     * these fields.
     */
    private void initView() {

        llSelectStyle = (RelativeLayout) findViewById(R.id.ll_select_style);
        tvAttrGiftPackage = (TextView) findViewById(R.id.tv_attr_gift_package);
        tvIntegral = (TextView) findViewById(R.id.tv_integral);
        collection_layout = (LinearLayout) findViewById(R.id.collection_layout);
        webView = (TecentWebX5WebView) findViewById(R.id.web_view);
        recommend_recyclerView = (ViewPager) findViewById(R.id.recommend_recyclerView);
        tvToBuy = (TextView) findViewById(R.id.tv_to_buy);

        iv_share = (ImageView) findViewById(R.id.iv_share);

        tv_add_to_cart = (TextView) findViewById(R.id.tv_add_to_cart);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        buy_layout = (LinearLayout) findViewById(R.id.buy_layout);
        group_layout_bottom = (LinearLayout) findViewById(R.id.group_layout_bottom);
        tv_group_lone_buy = (TextView) findViewById(R.id.tv_group_lone_buy);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        sv = (ScrollView) findViewById(R.id.sv);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvtime1 = (TextView) findViewById(R.id.tvtime1);
        tvtime2 = (TextView) findViewById(R.id.tvtime2);
        tvtime3 = (TextView) findViewById(R.id.tvtime3);
        time_right_layout = (LinearLayout) findViewById(R.id.time_right_layout);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        time_layout = (RelativeLayout) findViewById(R.id.time_layout);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ivLove = (ImageView) findViewById(R.id.iv_love);
        common_layout = (LinearLayout) findViewById(R.id.common_layout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        join_group_list_layout = (LinearLayout) findViewById(R.id.join_group_list_layout);
        after_sale_layout = (LinearLayout) findViewById(R.id.after_sale_layout);
        group_play_layout = (LinearLayout) findViewById(R.id.group_play_layout);
        gouhuguoji_layout = (LinearLayout) findViewById(R.id.gouhuguoji_layout);
        coupon_layout = (LinearLayout) findViewById(R.id.coupon_layout);
        discount_recyclerview = (RecyclerView) findViewById(R.id.discount_recyclerview);
        memo_recyclerview = (RecyclerView) findViewById(R.id.memo_recyclerview);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_pv = (TextView) findViewById(R.id.tv_pv);
        tv_marker_price = (TextView) findViewById(R.id.tv_marker_price);
        tv_brand = (TextView) findViewById(R.id.tv_brand);

        tv_coupon_title = (TextView) findViewById(R.id.tv_coupon_title);
        recommend_layout = (RelativeLayout) findViewById(R.id.recommend_layout);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        frame_top_layout = (FrameLayout) findViewById(R.id.frame_top_layout);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        address_layout = (LinearLayout) findViewById(R.id.address_layout);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_sku_flag = (TextView) findViewById(R.id.tv_sku_flag);
        llBottom111 = (LinearLayout) findViewById(R.id.ll_bottom111);
        llBottom112 = (LinearLayout) findViewById(R.id.ll_bottom112);
        tvToBuy1 = (TextView) findViewById(R.id.tv_to_buy1);
        iv_gotop = (ImageView) findViewById(R.id.iv_gotop);
        tv_sales = (TextView) findViewById(R.id.tv_sales);
        tv_group_lone_buy_title = (TextView) findViewById(R.id.tv_group_lone_buy_title);
        tv_start_group_title = (TextView) findViewById(R.id.tv_start_group_title);
        tv_join_group_list_count = (TextView) findViewById(R.id.tv_join_group_list_count);
        tv_start_group = (TextView) findViewById(R.id.tv_start_group);
        tv_start_group_layout = (RelativeLayout) findViewById(R.id.tv_start_group_layout);
        agreement_title_layout = (RelativeLayout) findViewById(R.id.agreement_title_layout);
    }

    /**
     * For barter products the agreement row shows the barter description in red, and a tap on it
     * opens the barter list in onViewClicked.
     */
    private void setBarterActivity() {
        if (dataBean.getIs_barter_activity()==1){
            agreement_title_layout.setVisibility(View.VISIBLE);
            TextView tv_agreement_title = findViewById(R.id.tv_agreement_title);
            tv_agreement_title.setText(dataBean.getBarter_activity_info().getBarter_desc());
            tv_agreement_title.setTextColor(Color.parseColor("#FFF12222"));
        }
    }

    /**
     * For discount products the countdown goes to the end while that is still ahead. Otherwise, if
     * a start timestamp exists, it counts the remaining time to the start. The section title is
     * the discount name.
     */
    private void setDiscountActivity() {
        if (dataBean.getIs_discount_activity()==1){
            if (time_layout != null) {
                time_layout.setVisibility(View.VISIBLE);
            }
            if (dataBean.getDiscount_activity_info().getDiscount_remaining_to_end()>0){
                time = dataBean.getDiscount_activity_info().getDiscount_remaining_to_end();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                tv_title1.setText("距结束仅剩");
            }else if (dataBean.getDiscount_activity_info().getDiscount_start_timestamp()>0){
                time = dataBean.getDiscount_activity_info().getDiscount_remaining_to_start();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                tv_title1.setText("距开始还剩");
            }
            tv_title.setText(dataBean.getDiscount_activity_info().getDiscount_name());
        }
    }



    /**
     * In JOINCART mode the style row is hidden and the ATTRIBUTE extra is shown. Whatever the
     * mode, coupons are loaded only for logged-in users and only for products that are not group,
     * seckill or optional, and guests have the coupon row hidden.
     */
    private void handleUi(int type) {
        switch (type) {
            case GIVEGIFT:
                break;
            case JOINCART:
                if (llSelectStyle!=null){
                    llSelectStyle.setVisibility(View.GONE);
                }
                //规格与赠品积分以"￥"分隔
                String attributes = (String) getIntent().getSerializableExtra(ATTRIBUTE);
                // The value "gift_hide_sale" shows nothing. Otherwise "Red L￥20" splits into "Red
                // L" for the spec view and "20", shown after the integral label.
                if (attributes != null && !attributes.equals("gift_hide_sale")) {
                    String[] gift_spec_val = attributes.split("￥");
                    if (gift_spec_val.length > 0) {
                        if (gift_spec_val[0] != null) {
                            if (tvAttrGiftPackage!=null){
                                tvAttrGiftPackage.setVisibility(View.VISIBLE);
                                tvAttrGiftPackage.setText(gift_spec_val[0]);
                            }
                        }
                        if (gift_spec_val.length > 1) {
                            //赠品积分
                            if (gift_spec_val[1] != null) {
                                if (tvAttrGiftPackage!=null){
                                    tvIntegral.setVisibility(View.VISIBLE);
                                    tvIntegral.setText(getString(R.string.integral) + gift_spec_val[1]);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        if (isLogin()) {
            if (dataBean.getIs_group()!=1 && dataBean.getIs_seckill()!=1 && dataBean.getIs_optional()!=1) {
                getProductCoupon();
            }
        } else {
            coupon_layout.setVisibility(View.GONE);
        }
    }

    ProductCouponBean productCouponBean;

    /**
     * Fills the discount row from the product's full-reduction list and also fetches the coupon
     * data that the coupon dialog uses.
     */
    private void getProductCoupon() {
        HttpUtil.ProductCoupon(dataBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status=jsonObject.getInt("status");
                    if (status==200){
                        productCouponBean = GsonUtil.getInstance().fromJson(body, ProductCouponBean.class);

                        // The row is shown if any of the three lists is non-empty. For example, 0
                        // full reductions and 2 coupons still give hasDiscounts == true.
                        boolean hasDiscounts = dataBean.getFull_reduction().size() >0? true:false;

                        hasDiscounts |= productCouponBean.getData().getCoupon_list().size()>0?true:false;

                        hasDiscounts |= productCouponBean.getData().getMember_coupon_list().size()>0?true:false;

                        if (hasDiscounts){
                            GoodDetailDiscountAdapter goodDetailDiscountAdapter = new GoodDetailDiscountAdapter();
                            if (coupon_layout != null) {
                                coupon_layout.setVisibility(View.VISIBLE);
                            }
                            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            discount_recyclerview.setLayoutManager(manager);
                            discount_recyclerview.setAdapter(goodDetailDiscountAdapter);
                            goodDetailDiscountAdapter.setNewData(dataBean.getFull_reduction());
                            goodDetailDiscountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (dataBean != null && dataBean.getAll_full_reduction() != null)
                                        new ProductCouponDialog(getSupportFragmentManager(), productCouponBean, dataBean.getAll_full_reduction(), dataBean.getId()).show();
                                }
                            });
                        }else{
                            if (coupon_layout != null) {
                                coupon_layout.setVisibility(View.GONE);
                            }
                        }
                        // The coupon title text appears only when there are no full-reduction
                        // entries to fill the horizontal list.
                        if (dataBean.getFull_reduction().size()==0){
                            if (tv_coupon_title!=null){
                                tv_coupon_title.setVisibility(View.VISIBLE);
                            }
                        }else{
                            if (tv_coupon_title!=null){
                                tv_coupon_title.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    if (coupon_layout != null) {
                        coupon_layout.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    /**
     * Sets the purchase buttons first and then the countdown, both from the two remaining times.
     * start 0 and end > 0 means running, start 0 and end 0 means over, and a positive start means
     * not yet started. Non-seckill products always show add-to-cart.
     */
    private void handleSecKill() {
        if (dataBean.getIs_seckill() == 1) {
            if (tv_add_to_cart!=null){
                tv_add_to_cart.setVisibility(View.GONE); //秒杀的时候没有添加到购物车按钮
            }

            // A running seckill that is sold out shows the ended text, greys out the buy button
            // and sets readly_buy to 2.
            if (dataBean.getRemaining_to_start() == 0 && dataBean.getRemaining_to_end() != 0) {
                //秒杀已开始,没有结束
                if (dataBean.getAll_sale() == 1) {
                    if (tvToBuy!=null){
                        tvToBuy.setText(getResources().getString(R.string.buy_end));
                        tvToBuy.setBackgroundColor(Color.parseColor("#FFC7CBD0"));
                        tvToBuy.setClickable(false);
                    }
                    readly_buy = 2;
                }
            } else if (dataBean.getRemaining_to_start() == 0 && dataBean.getRemaining_to_end() == 0) {
                //秒杀已经结束了
                if (tvToBuy!=null){
                    tvToBuy.setText(getResources().getString(R.string.buy_end));
                    tvToBuy.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                    tvToBuy.setClickable(false);
                }

            } else if (dataBean.getRemaining_to_start() >= 0) {
                //秒杀还未开始
                if (tv_add_to_cart!=null){
                    tv_add_to_cart.setVisibility(View.VISIBLE);
                }

            }
        } else {
            if (tv_add_to_cart!=null){
                tv_add_to_cart.setVisibility(View.VISIBLE);
            }
        }
        // Second pass, this time for the timer. For example, start 0 and end 600 counts down 600
        // to the end, and start 120 sets readly_buy to 1 and counts down 120 to the start.
        if (dataBean.getIs_seckill() == 1) {
            if (dataBean.getAll_sale() == 1)
                readly_buy = 2;

            if (dataBean.getRemaining_to_start() == 0 && dataBean.getRemaining_to_end() != 0) {
                if (time_layout != null) {
                    time_layout.setVisibility(View.VISIBLE);
                }
                time = dataBean.getRemaining_to_end();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                tv_title1.setText("距结束仅剩");
            } else if (dataBean.getRemaining_to_start() == 0 && dataBean.getRemaining_to_end() == 0) {
                tv_title1.setText("距结束仅剩");
            } else if (dataBean.getRemaining_to_start() >= 0) {
                readly_buy = 1;
                if (time_layout != null) {
                    time_layout.setVisibility(View.VISIBLE);
                }
                tv_title1.setText("距开始还剩");
                time = dataBean.getRemaining_to_start();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    /**
     * Group products show the group price, swap the buy bar for the group bar, count down to the
     * end and list open groups. Other products show their growth value if it is non-zero and the
     * regular bars. Both paths finish with a struck-through market price.
     */
    private void handleGroup() {
        if (dataBean.getIs_group() == 1) {
            time = dataBean.getRemaining_to_end();
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
            tv_pv.setVisibility(View.GONE);

            if (dataBean.getIs_group() == 1) {
                tvPrice.setText(dataBean.getGp_price());
            } else {
                tvPrice.setText(dataBean.getPrice());
            }

            buy_layout.setVisibility(View.GONE);
            tv_pv.setVisibility(View.GONE);
            if (group_layout_bottom != null) {
                group_layout_bottom.setVisibility(View.VISIBLE);
            }
            if (time_layout != null) {
                time_layout.setVisibility(View.VISIBLE);
            }
            if (dataBean.getJoin_group_list().size()==0){
                if (join_group_list_layout!=null){
                    join_group_list_layout.setVisibility(View.GONE);
                }
            }else{
                if (join_group_list_layout!=null){
                    join_group_list_layout.setVisibility(View.VISIBLE);
                }
                List<TimeDownBean> timeDownBeans= new ArrayList<>();
                for (int i = 0; i < dataBean.getJoin_group_list().size(); i++) {
                    // Each open group's remaining time is multiplied by 1000 before it goes into
                    // TimeDownBean. For example, 90 becomes 90000.
                    TimeDownBean timeDownBean = new TimeDownBean(dataBean.getJoin_group_list().get(i).getRemaining_to_end()*1000);
                    timeDownBean.setDifference_num(dataBean.getJoin_group_list().get(i).getDifference_num());
                    timeDownBean.setPic_url(dataBean.getJoin_group_list().get(i).getHead_pic());
                    timeDownBean.setNick_name(dataBean.getJoin_group_list().get(i).getNickname());
                    timeDownBeans.add(timeDownBean);
                }
                // Turning off change animations means rows rebound by the adapter redraw in place
                // instead of cross-fading.
                RecyclerView.ItemAnimator animator = recyclerview.getItemAnimator();
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                CountDownAdapter countDownAdapter = new CountDownAdapter(this, timeDownBeans);
                recyclerview.setAdapter(countDownAdapter);
                countDownAdapter.setItemClickListener(new CountDownAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemJoinClick(int position) {
                        // Before joining, this checks that the group is still open. Status 200
                        // opens its detail page, and any other status shows a toast and reloads
                        // the product so the list refreshes.
                        HttpUtil.groupDetailNotPay(dataBean.getJoin_group_list().get(position).getId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    if (jsonObject.getInt("status") == 200) {
                                        startActivity(new Intent(getApplicationContext(), AssembleDetailActivity.class).putExtra("id", dataBean.getJoin_group_list().get(position).getId()));
                                    } else {
                                        toast("团队已失效");
                                        getData();
                                    }
                                } catch (JSONException e) {

                                }
                            }
                        });
                    }
                });
            }
            // group_type 1 shows a fixed head count, and other types show the "min~max" range.
            if (dataBean.getGroup_type() == 1) {
                tv_title.setText(dataBean.getReach_num() + getResources().getString(R.string.people) + getResources().getString(R.string.group));
            } else {
                tv_title.setText(dataBean.getMin_reach_num() + "~" + dataBean.getMax_reach_num() + getResources().getString(R.string.people) + getResources().getString(R.string.group));
            }
            tv_group_lone_buy_title.setText("¥"+ dataBean.getPrice());
            tv_start_group_title.setText("¥"+ dataBean.getGp_price());
            coupon_layout.setVisibility(View.GONE);

            tv_join_group_list_count.setText(dataBean.getJoin_group_list_count()+"人在拼单，可直接参与");

            // A sold-out group greys out the start button and makes it and add-to-cart
            // non-focusable. The tap is also ignored in onViewClicked through the all_sale check.
            if (dataBean.getAll_sale() == 1) {
                    tv_start_group_title.setVisibility(View.GONE);
                    tv_start_group.setText("售罄");
                    tv_start_group.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_start_group_layout.setBackgroundColor(Color.parseColor("#C7CBD0"));
                    tv_start_group_layout.setFocusable(false);
                    tv_start_group_layout.setFocusableInTouchMode(false);
                    tv_start_group.setFocusable(false);
                    tv_start_group.setFocusableInTouchMode(false);
                    tv_add_to_cart.setFocusable(false);
                    tv_add_to_cart.setFocusableInTouchMode(false);
            }
        } else {


            // pv must be a numeric string, since Double.valueOf throws on anything else. A zero
            // value hides the growth line.
            if (Double.valueOf(dataBean.getPv()) == 0) {
                if (tv_pv != null) {
                    tv_pv.setVisibility(View.GONE);
                }
            } else {
                if (tv_pv != null) {
                    tv_pv.setVisibility(View.VISIBLE);
                }
                if (tv_pv != null && Double.valueOf(dataBean.getPv()) > 0) {
                    tv_pv.setText(getResources().getString(R.string.growth_value) + ":" + dataBean.getPv());
                }
            }
            if (buy_layout != null) {
                buy_layout.setVisibility(View.VISIBLE);
            }
            if (group_layout_bottom != null) {
                group_layout_bottom.setVisibility(View.GONE);
            }
            if (common_layout != null) {
                common_layout.setVisibility(View.VISIBLE);
            }
            if (join_group_list_layout!=null){
                join_group_list_layout.setVisibility(View.GONE);
            }


        }
        //市场价加删除线
        tv_marker_price.setText("￥" + dataBean.getMarket_price());
        // The existing paint flags are ORed with the strike-through flag, so flags that are
        // already set are kept.
        tv_marker_price.getPaint().setFlags(tv_marker_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_marker_price.setTextColor(Color.parseColor("#ff999999"));
    }

    private void joinGroup(String pid, String cartNum, String attr, String id) {
        String num = "" + cartNum;
        NetGo.Param param = new NetGo.Param();
        param.add("product_id", pid);
        param.add("is_group", "1");
        param.add("cart_num", num);
        param.add("is_new", "1");
        param.add("group_record_id", id);
        param.add("product_attr_unique", attr);
        if (selectAddress != null) {
            param.add("city_id", selectAddress.getCity_id() + "");
            param.add("district_id", selectAddress.getDistrict_id() + "");
            param.add("province_id", selectAddress.getProvince_id() + "");
        }
        if (dataBean.getIs_barter_activity() == 1) {
            param.add("barter_id", dataBean.getBarter_activity_info().getId() + "");
        }
        net().post("https://shop.example/api/v3_5/member/addCart", AddCartBean.class, param,
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof AddCartBean.DataBean) {
                            AddCartBean.DataBean addCartBean = (AddCartBean.DataBean) data;
                            addCartBean.getCart_id();
                            Intent intent = new Intent(getApplicationContext(), FillOrderActivity.class);
                            intent.putExtra("cart_ids", addCartBean.getCart_id() + "").putExtra("flag", "0");
                            if (selectAddress!=null){
                                intent.putExtra("address_id",selectAddress.getId());
                            }
                            startActivityForResult(intent,1000);
                            finish();
                        }
                    }

                    @Override
                    protected void handle(String s) {
                        super.handle(s);
                        toast(s);
                    }
                });
    }

    private void setAgreementLayout() {

        if (group_play_layout != null & after_sale_layout != null & gouhuguoji_layout != null) {
            if (dataBean.getIs_group() == 1) {
                group_play_layout.setVisibility(View.VISIBLE);
                after_sale_layout.setVisibility(View.VISIBLE);
            } else {
                group_play_layout.setVisibility(View.GONE);
                after_sale_layout.setVisibility(View.VISIBLE);
            }
            if (dataBean.getOverseas_purchase_type() == 1) {
                gouhuguoji_layout.setVisibility(View.VISIBLE);
            } else {
                gouhuguoji_layout.setVisibility(View.GONE);
            }
            after_sale_layout.setVisibility(View.GONE);
            gouhuguoji_layout.setVisibility(View.GONE);
            group_play_layout.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the name, price and labels, then calls the section helpers in order: handleUi,
     * handleSecKill, handleGroup, setAgreementLayout, setOptionalLayout, setDiscountActivity and
     * setBarterActivity. Because several of them restart the shared countdown, the last one that
     * applies decides the timer and title.
     */
    private void initdetail() {
        //商品名字
        if (dataBean.getProduct_name().length() > 36) {
            // Names longer than 36 characters are limited to two lines and end with an ellipsis.
            tvProductName.setLines(2);
            tvProductName.setEllipsize(TextUtils.TruncateAt.END);
        }
        tvProductName.setText(dataBean.getProduct_name());



        if (dataBean.getOverseas_purchase_type() == 0) {
            tvProductName.setText(dataBean.getProduct_name());
        } else {
            // The leading space is a placeholder that the image span covers at range [0,1), so the
            // icon sits inline before the name.
            SpannableString imgSpannable = new SpannableString(" " + dataBean.getProduct_name());
            Drawable drawable = getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            imgSpannable.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvProductName.setText(imgSpannable);
        }

        //京东商品
        if (dataBean.getIs_jd()==1){
            // When is_jd is 1, this icon replaces any name text set above, so a product with both
            // flags shows only this icon.
            SpannableString imgSpannable = new SpannableString(" " + dataBean.getProduct_name());
            Drawable drawable = getResources().getDrawable(R.drawable.icon_good_type_jd);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable);
            imgSpannable.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvProductName.setText(imgSpannable);
        }


        //商品价格
        tvPrice.setText(dataBean.getPrice());
        //商品规格 各种UI
        handleUi(type);
        //秒杀
        handleSecKill();
        handleGroup();
        //协议等UI控件
        setAgreementLayout();

        //可选活动UI
        setOptionalLayout();
        //折扣活动
        setDiscountActivity();

        //物品置换活动
        setBarterActivity();


        // Second collect check, which fills the heart icon when the product is already collected.
        if (isLogin()) {
            int id = dataBean.getId();
            net().
                    get("https://shop.example/api/v3_5/member/checkCollect", CheckCollectBean.class,
                    NetGo.Param.apply("collect_id", id + "").add("type", "product"), new NetGo.Listener() {
                        @Override
                        public void back(Object data) {
                            if (data instanceof CheckCollectBean.DataBean) {
                                isCollect = ((CheckCollectBean.DataBean) data).getIs_collect() == 1;
                                if (isCollect) {
                                    if (ivLove != null) {
                                        ivLove.setImageDrawable(getApplicationContext().getDrawable(R.drawable.xin2));
                                    }
                                }
                            }
                        }
                    });
        }


        //如果当前是秒杀商品
        if (dataBean.getIs_seckill() == 1) {
            //设置秒杀文字
            tv_title.setText("今日秒杀");
            // Seckill products hide the coupon row. The price finally shown is the seckill price
            // when start <= 0 and end >= 0, and otherwise the regular price, because the second
            // if/else always overwrites the first.
            coupon_layout.setVisibility(View.GONE);
            //设置秒杀的价格
            if (dataBean.getRemaining_to_start() >= 0) {  //当大于 0 的时候商品的金额还是原价
                tvPrice.setText(dataBean.getPrice() + "");
            } else {
                tvPrice.setText("" + dataBean.getSeckill_price());
            }
            if (dataBean.getRemaining_to_start() <= 0 && dataBean.getRemaining_to_end() >= 0) {
                tvPrice.setText("" + dataBean.getSeckill_price());
            } else {
                tvPrice.setText(dataBean.getPrice() + "");
            }
        }
        //商品标签
        if (dataBean.getLabels().size() > 0) {
            // Labels are laid out with FlowLayoutManager so they wrap across lines. An empty label
            // list hides the row.
            GoodDetailMemoAdapter goodDetailMemoAdapter = new GoodDetailMemoAdapter();
            FlowLayoutManager manager = new FlowLayoutManager();
            memo_recyclerview.setLayoutManager(manager);
            memo_recyclerview.setAdapter(goodDetailMemoAdapter);
            goodDetailMemoAdapter.setNewData(dataBean.getLabels());
            memo_recyclerview.setVisibility(View.VISIBLE);
        } else {
            memo_recyclerview.setVisibility(View.GONE);
        }
        //商品的简介
        if (dataBean.getInfo() != null && !dataBean.getInfo().equals("")) {
            tv_info.setText(dataBean.getInfo());
        } else {
            if (tv_info != null) {
                tv_info.setVisibility(View.GONE);
            }
        }

        // A null brand hides the brand view, and the text is still set to null after that.
        if (dataBean.getBrand() != null) {
            tv_brand.setVisibility(View.VISIBLE);
        } else {
            tv_brand.setVisibility(View.GONE);

        }
        tv_brand.setText(dataBean.getBrand());


        // Sales are shown only when positive, otherwise the line is hidden.
        if (dataBean.getSales()>0){
            tv_sales.setText("已销售："+dataBean.getSales());
        }else{
            tv_sales.setVisibility(View.GONE);
        }

    }


    /**
     * Switches the collected state through the delete or add endpoint. The collection row stays
     * disabled until ending() runs, so repeated taps cannot send overlapping requests. Success
     * flips isCollect, refreshes the personal centre and swaps the icon.
     */
    private void changeLove() {
        collection_layout.setEnabled(false);
        if (isCollect) {
            net().
                    del("https://shop.example/api/v3_5/member/delCollect", NullBean.class,
                    NetGo.Param.apply("member_collect_ids", productId + "").add("type", "product"), new NetGo.Listener() {
                        @Override
                        public void back(Object data) {
                            isCollect = false;
                            My.operate.updatePersonalCenter();
                            iv_collect.setBackgroundResource(R.drawable.icon_gooddetail_collection);
                        }

                        @Override
                        protected void ending() {
                            super.ending();
                            collection_layout.setEnabled(true);
                        }
                    });
        } else {
            net().
                    post("https://shop.example/api/v3_5/member/addCollect", NullBean.class,
                    NetGo.Param.apply("collect_ids", productId + "").add("type", "product"), new NetGo.Listener() {
                        @Override
                        public void back(Object data) {
                            isCollect = true;
                            My.operate.updatePersonalCenter();
                            iv_collect.setBackgroundResource(R.drawable.xin2);
                        }

                        @Override
                        protected void ending() {
                            super.ending();
                            collection_layout.setEnabled(true);
                        }
                    });

        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending callbacks stops the countdown from touching views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is used for the group list and the fill-order screen, so returning
        // from either one reloads the product.
        if (requestCode==1000){
            getData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionGen is what makes the annotated success and fail methods
        // run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestPermissionsSuccess() {
        Log.e("权限", "Success");
    }

    @PermissionFail(requestCode = 100)
    public void requestPermissionsFail() {
        Log.e("权限", "Fail");
    }

    /**
     * Splits items into pages of three in order, then adds the leftover items from the end of the
     * list backwards. For example, 7 items give [0,1,2], [3,4,5] and [6], and 8 items give
     * [0,1,2], [3,4,5] and [7,6]. An empty list gives no pages.
     */
    private List<List<ProductChannelListBean.DataBean.ListBean>> splitIntoPagesOfThree(List<ProductChannelListBean.DataBean.ListBean> dataBeans) {
        List<List<ProductChannelListBean.DataBean.ListBean>> twolist = new ArrayList<>();
        int singelPageNum = 3;
        int remainder = dataBeans.size() % singelPageNum;
        int pages = dataBeans.size() / singelPageNum;
        int k = 0;
        for (int i = 0; i < pages; i++) {
            List<ProductChannelListBean.DataBean.ListBean> oneLists = new ArrayList<>();
            for (int j = 0; j < singelPageNum; j++) {
                oneLists.add(dataBeans.get(k));
                k++;
            }
            twolist.add(oneLists);
        }
        if (remainder > 0) {
            List<ProductChannelListBean.DataBean.ListBean> oneLists = new ArrayList<>();
            for (int i = 0; i < remainder; i++) {
                oneLists.add(dataBeans.get(dataBeans.size() - 1 - i));
            }
            twolist.add(oneLists);
        }
        return twolist;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }
}
