/*
 * Shows the screen after payment: a grid of recommended products, a list of coupons granted for
 * the paid order, and buttons to go home or open the order. The order number comes from the intent
 * extra master_order_sn and is used both to claim the coupons and to open the order detail.
 * initData wires the views and starts both requests, and each response fills its own adapter. The
 * back key, the top back button and the back-home button each post ChangeMainTabToOneEvent on the
 * default EventBus.
 */
package dream.style.zhenmei.main.payresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.PaymentResultCouponAdapter;
import dream.style.zhenmei.adapter.ProductChannelListAdapter;
import dream.style.zhenmei.bean.ProductChannelListBean;
import dream.style.zhenmei.bean.ReceiveCouponBean;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.view.ShopItemDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 支付结果
 */
public class PaymentResultsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Two-column staggered grid of recommended products, whose items setData replaces wholesale on
     * every load.
     */
    ProductChannelListAdapter adapter;

    /**
     * Page counter of this screen. It is reset to 1 on create and on pull-to-refresh.
     */
    private int Page = 1;
    private final static int PAGE_SIZE = 10;

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.tv_view_order)
    TextView tv_view_order;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommend_recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.coupon_recyclerview)
    RecyclerView coupon_recyclerview;

    PaymentResultCouponAdapter paymentResultCouponAdapter;
    /**
     * Last coupon response with status 200, null until one arrives.
     */
    ReceiveCouponBean receiveCouponBean;

    @Override
    protected int setLayoutId() {
        return R.layout.payment_results;
    }

    /**
     * The list handed to the product adapter, kept so an item click can look up the product id by
     * position. It is null until the first load succeeds.
     */
    List<ProductChannelListBean.DataBean.ListBean> datas;
    @Override
    protected void initData(Bundle savedInstanceState) {
        recommend_recyclerView.setNestedScrollingEnabled(false);
        recommend_recyclerView.setHasFixedSize(false);
        Page = 1;
        ButterKnife.bind(this);
        ll_top_back.setOnClickListener(this);
        tv_back_home.setOnClickListener(this);
        tv_view_order.setOnClickListener(this);

        tv_top_title.setText(getResources().getString(R.string.payment_results));

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);


        recommend_recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ProductChannelListAdapter();

        // Spacing of 6dp, converted to pixels for the current screen and drawn in a transparent
        // color.
        recommend_recyclerView.addItemDecoration(new ShopItemDecoration(getApplicationContext(), AutoSizeUtils.dp2px(getApplicationContext(), 6), getResources().getColor(R.color.transparent)));
        recommend_recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsHelper.launch(PaymentResultsActivity.this, datas.get(position).getId());
            }
        });

        // Pull-to-refresh reloads the whole recommendation list.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });

        // Both requests are asynchronous. initRecyclerview runs right after starting them because
        // the coupon callback uses paymentResultCouponAdapter, which must exist by then.
        getData();
        initRecyclerview();
        getCouponData();
    }

    //领取优惠劵
    private void getCouponData(){
        // Claims the coupons tied to this order. Only a status 200 response is parsed, and the
        // coupon section is shown only when it holds at least one coupon. Any other status or a
        // parse exception leaves the section as it was.
        HttpUtil.OrderReceiveCoupon(getIntent().getStringExtra("master_order_sn"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        receiveCouponBean = GsonUtil.getInstance().fromJson(result,ReceiveCouponBean.class);
                        if(receiveCouponBean.getData().getList().size()>0){
                            paymentResultCouponAdapter.setNewData(receiveCouponBean.getData().getList());
                            coupon_layout.setVisibility(View.VISIBLE);
                        }else{
                            coupon_layout.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Sets up the vertical coupon list. Tapping a coupon's use action opens the search screen with
     * that coupon_id and flag 1.
     */
    private void initRecyclerview(){
        paymentResultCouponAdapter = new PaymentResultCouponAdapter();
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        coupon_recyclerview.setAdapter(paymentResultCouponAdapter);
        paymentResultCouponAdapter.setOnViewClickListener(new PaymentResultCouponAdapter.OnViewClickListener() {
            @Override
            public void userCoupon(ReceiveCouponBean.DataBean.ListBean data) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class).putExtra("coupon_id",data.getCoupon_id()).putExtra("flag",1);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches recommended products only for a logged-in user. onFinish stops the refresh spinner
     * once the request ends, and the logged-out branch stops it at once so a pull does not leave
     * it spinning.
     */
    private void getData() {
        if (isLogin()) {
            HttpUtil.productChanelList("is_recommend", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            ProductChannelListBean channelListBean = GsonUtil.getInstance().fromJson(result, ProductChannelListBean.class);
                            setData(channelListBean);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {
                    refresh.setRefreshing(false);
                }
            });
        } else {
            refresh.setRefreshing(false);
        }
    }


    /**
     * datas and the adapter get the same list, so positions from the item click listener index the
     * right product.
     */
    private void setData(ProductChannelListBean channelListBean) {
        datas = channelListBean.getData().getList();
        adapter.setNewData(channelListBean.getData().getList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_back_home:
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_view_order:
                // Opens the order's detail with request code 1000, passing on the same
                // master_order_sn.
                startActivityForResult(new Intent(getApplication(), OrderDetailActivity.class).
                        putExtra("master_order_sn", getIntent().getStringExtra("master_order_sn")),1000);
                break;
        }
    }


    /**
     * Consumes the back key and posts the tab event without calling super, so the default back
     * handling in super.onKeyDown is skipped for this key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behavior runs first, then the same tab event is posted.
        super.onBackPressed();
        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
    }
}
