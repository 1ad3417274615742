/*
 * Lists one merchant's coupons in pages of ten and lets the user claim or use each one. initData
 * reads merchant_id from the intent, wires the list, the adapter callbacks and the pull gestures,
 * then loads the first page. Every fetch goes through getData, which reads the shared page field
 * to decide whether to replace the list (page 1) or append to it. Pull-to-refresh and a successful
 * claim both reset page to 1 before fetching. Load-more raises it first, and a response that can't
 * be parsed lowers it again. Using a coupon opens SearchActivity with the coupon id and flag 1.
 */
package dream.style.zhenmei.main.store.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.OtherCouponAdapter;
import dream.style.zhenmei.bean.MerchantCouponsBean;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreCouponActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView coupon_recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Not bound by annotation; initData looks these up with findViewById, so they are null before
     * it runs.
     */
    LinearLayout ll_top_back;
    TextView tv_top_title;
    OtherCouponAdapter otherCouponAdapter;
    /**
     * Holds the first page only: it is cleared and refilled on each page-1 load and then handed to
     * the adapter, while later pages are passed to the adapter's addData and not added here.
     */
    List<MyProductCouponBean> myProductCouponBeans = new ArrayList<>();
    /**
     * page is the 1-based page the next getData call asks for. Refresh, load-more and a claim all
     * share it, so each sets it before calling getData. size is the fixed page length sent with
     * every request.
     */
    int page = 1,size = 10;
    /**
     * 0 when the starting intent carries no merchant_id extra.
     */
    int merchant_id;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        merchant_id = getIntent().getIntExtra("merchant_id",0);
        ll_top_back = findViewById(R.id.ll_top_back);
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title.setText(getResources().getString(R.string.coupon));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        otherCouponAdapter = new OtherCouponAdapter();
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        coupon_recyclerview.setAdapter(otherCouponAdapter);

        // Get claims the coupon on the server and reloads the list, while Use opens SearchActivity
        // with the coupon id and flag 1.
        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean couponBean) {
                receiveCoupon(couponBean.getId());
            }

            @Override
            public void onUseCoupon(MyProductCouponBean couponBean) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class).putExtra("coupon_id",couponBean.getId()).putExtra("flag",1);
                startActivity(intent);
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; getData lowers it again if the response can't be
                // parsed, so the next pull asks for the same page.
                page++;
                getData();
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes getData replace the whole list rather than append to
                // it.
                page = 1;
                getData();
            }
        });
        // First load, with page still at its starting value of 1.
        getData();
    }
    /**
     * Claims coupon id. On status 200 the list is fetched again from page 1, so the
     * claimed state shows.
     */
    private void receiveCoupon(int id) {
        HttpUtil.receiveCoupon(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.getInt("status") == 200){
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        page = 1;
                        getData();
                    }else {
                        // On any other status the server's msg is shown and the list is left
                        // unchanged.
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }
    /**
     * Fetches page `page` of merchant_id's coupons and maps each item to a MyProductCouponBean,
     * with is_have set from is_get, where 1 means the user already has the coupon. Page 1 replaces
     * the list and ends the refresh; later pages are appended only when they contain rows.
     * Example: after the first load page is 1, a pull-up makes it 2, and the ten rows of page 2
     * appear under the first ten.
     */
    private void getData(){
        HttpUtil.merchantCoupons(merchant_id,page,size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.getInt("status") == 200){
                        if(page == 1){
                            myProductCouponBeans.clear();
                            MerchantCouponsBean bean = GsonUtil.getInstance().fromJson(json, MerchantCouponsBean.class);
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Both boolean arguments are always false here; ownership is set
                                // right after through setIs_have.
                                MyProductCouponBean couponBean = new MyProductCouponBean(bean.getData().get(i).getId(), bean.getData().get(i).getMax_price(), bean.getData().get(i).getDesc_price(), bean.getData().get(i).getStart_time(), bean.getData().get(i).getEnd_time(), bean.getData().get(i).getName(), false, false,bean.getData().get(i).getUse_status(),bean.getData().get(i).getUse_type(),bean.getData().get(i).getTime_str(),bean.getData().get(i).getIs_add(),bean.getData().get(i).getLabel());
                                //1是已有优惠券
                                if(bean.getData().get(i).getIs_get() == 1){
                                    couponBean.setIs_have(true);//是否已拥有
                                }else {
                                    couponBean.setIs_have(false);
                                }
                                if(bean.getData().size() > 0){
                                    myProductCouponBeans.add(couponBean);
                                }

                            }
                            otherCouponAdapter.setNewData(myProductCouponBeans);
                            srl.finishRefresh(true);
                            // Load-more is enabled after each successful first-page load, so
                            // pulling up works once the list has been reset.
                            srl.setEnableLoadMore(true);
                        }else if(page > 1){
                            MerchantCouponsBean bean = GsonUtil.getInstance().fromJson(json, MerchantCouponsBean.class);
                            List<MyProductCouponBean> pageBeans = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                MyProductCouponBean couponBean = new MyProductCouponBean(bean.getData().get(i).getId(), bean.getData().get(i).getMax_price(), bean.getData().get(i).getDesc_price(), bean.getData().get(i).getStart_time(), bean.getData().get(i).getEnd_time(), bean.getData().get(i).getName(), false, false,bean.getData().get(i).getUse_status(),bean.getData().get(i).getUse_type(),bean.getData().get(i).getTime_str(),bean.getData().get(i).getIs_add(),bean.getData().get(i).getLabel());
                                //1是已有优惠券
                                if(bean.getData().get(i).getIs_get() == 1){
                                    couponBean.setIs_have(true);//是否已拥有
                                }else {
                                    couponBean.setIs_have(false);
                                }
                                pageBeans.add(couponBean);
                            }
                            // An empty page adds nothing, but the load-more below still ends so
                            // the user can pull again.
                            if(bean.getData().size() > 0){
                                otherCouponAdapter.addData(pageBeans);
                            }
                            srl.finishLoadMore();
                        }
                    }else {
                       toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A parse error closes the current gesture as failed. For a later page the
                    // counter also goes back: a failed page 3 leaves page at 2, so the next pull
                    // asks for page 3 again.
                    if(page > 1){
                        page--;
                        srl.finishLoadMore(false);
                    }else {
                        srl.finishRefresh(false);
                    }
                }
            }
        });
    }


}
