/*
 * Builds a store's home tab from two requests: the merchant's activities first, then its coupons.
 * initData asks for the activities. On status 200 the reply is parsed into activityBean, the
 * working items fill kill_viewpager with one page each, and the coming items fill begin_viewpager
 * in pages of three. Only after that are coupons requested, so setDataLayout can read
 * activityBean. Coupon replies become MyProductCouponBean rows in OtherCouponAdapter, and claiming
 * a coupon from a row requests the list again to refresh it. A non-200 status shows the server's
 * msg as a toast.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.adapter.OtherCouponAdapter;
import dream.style.zhenmei.bean.MerchantActivityBean;
import dream.style.zhenmei.bean.MerchantCouponsBean;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.store.coupon.StoreCouponActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.view.viewpager_pointindicator.PointIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomeFragment3 extends BaseFragment {
    @BindView(R.id.begin_layout)
    RelativeLayout begin_layout;
    @BindView(R.id.begin_viewpager)
    ViewPager begin_viewpager;
    @BindView(R.id.begin_indicater)
    PointIndicator begin_indicater;
    @BindView(R.id.kill_layout)
    RelativeLayout kill_layout;
    @BindView(R.id.kill_viewpager)
    ViewPager kill_viewpager;
    @BindView(R.id.kill_indicater)
    PointIndicator kill_indicater;
    @BindView(R.id.more_coupon_layout)
    LinearLayout more_coupon_layout;
    @BindView(R.id.coupon_recyclerview)
    RecyclerView coupon_recyclerview;
    @BindView(R.id.all_coupon_layout)
    LinearLayout all_coupon_layout;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    /**
     * 秒杀区
     */
    private FragmentAdapter kill_fragmentAdapter;
    /**
     * Pages of the kill area, one per working item; they are cleared and rebuilt on each
     * setKillArea call.
     */
    private List<Fragment> kill_fragmentList = new ArrayList<>();
    /**
     * 即将开始
     */
    private FragmentAdapter begin_fragmentAdapter;
    /**
     * Pages of the coming area, one per group of three in datas.
     */
    private List<Fragment> begin_fragmentList = new ArrayList<>();
    OtherCouponAdapter otherCouponAdapter;
    /**
     * Read from the arguments in initData and sent with the activity request, the coupon request
     * and the more-coupon screen.
     */
    int merchant_id;
    /**
     * Coupon rows shown by otherCouponAdapter; setDataLayout also reads this list to decide
     * whether anything is shown.
     */
    List<MyProductCouponBean> myProductCouponBeans = new ArrayList<>();
    /**
     * Keeps merchant_id in the arguments Bundle so that initData can read it back, including after
     * the framework re-creates the fragment through the no-argument constructor.
     */
    public StoreHomeFragment3(int merchant_id){
        this.merchant_id = merchant_id;
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchant_id);
        setArguments(bundle);
    }
    public StoreHomeFragment3(){
    }
    @Override
    protected int setLayoutId() {

        return R.layout.fragment_store_home3;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires the arguments set by the one-argument constructor; without them getArguments()
        // returns null and this line throws.
        merchant_id = getArguments().getInt("merchant_id");
        more_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full coupon list for this merchant, with merchant_id passed as an
                // extra.
                startActivity(new Intent(getContext(), StoreCouponActivity.class).putExtra("merchant_id",merchant_id));
            }
        });
        //获取商户的活动
        HttpUtil.getMerchantActivity(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only status 200 goes ahead. The three calls run in this order because
                    // getCouponData ends in setDataLayout, which reads activityBean and both of
                    // its lists.
                    if(jsonObject.getInt("status")==200){
                        activityBean = GsonUtil.getInstance().fromJson(result, MerchantActivityBean.class);
                        setKillArea();//设置秒杀区的
                        setComing();//设置即将开始的
                        getCouponData();//获取优惠券数据
                    }else {
                        toast(jsonObject.getString("msg"));
                    }
                }catch (JSONException e){

                }
            }
        });
        otherCouponAdapter = new OtherCouponAdapter();
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        coupon_recyclerview.setAdapter(otherCouponAdapter);
        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean myProductCouponBean) {
                // Claims the coupon by its id; receiveCoupon then reloads the list, so the row
                // shows its new held state.
                receiveCoupon(myProductCouponBean.getId());
            }

            @Override
            public void onUseCoupon(MyProductCouponBean myProductCouponBean) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                // Opens search with the coupon id and a flag of 1 as extras.
                intent = intent.putExtra("coupon_id",myProductCouponBean.getId()).putExtra("flag",1);
                startActivity(intent);
            }
        });
    }

    private void getCouponData(){
        //获取商户优惠券
        HttpUtil.merchantCoupons(merchant_id, 1, 3, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseStr = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    if(jsonObject.getInt("status")==200){
                        MerchantCouponsBean merchantCouponsBean = GsonUtil.getInstance().fromJson(responseStr, MerchantCouponsBean.class);
                        // An empty coupon reply hides the whole coupon section.
                        if(merchantCouponsBean.getData().size()==0){
                            all_coupon_layout.setVisibility(View.GONE);
                        }
                        if(merchantCouponsBean.getData().size()>0){
                            int couponSize = merchantCouponsBean.getData().size();
                            //遍历
                            myProductCouponBeans.clear();
                            for(int i=0;i<couponSize;i++){
                                MyProductCouponBean couponBean = new MyProductCouponBean(
                                        merchantCouponsBean.getData().get(i).getId(),
                                        merchantCouponsBean.getData().get(i).getMax_price(),
                                        merchantCouponsBean.getData().get(i).getDesc_price(),
                                        merchantCouponsBean.getData().get(i).getStart_time(),
                                        merchantCouponsBean.getData().get(i).getEnd_time(),
                                        merchantCouponsBean.getData().get(i).getName(),
                                        false,
                                        false,
                                        merchantCouponsBean.getData().get(i).getUse_status(),
                                        merchantCouponsBean.getData().get(i).getUse_type(),
                                        merchantCouponsBean.getData().get(i).getTime_str(),
                                        merchantCouponsBean.getData().get(i).getIs_add(),
                                        merchantCouponsBean.getData().get(i).getLabel());
                                // An is_get of 0 marks the coupon as not yet held; any other value
                                // marks it as held.
                                if(merchantCouponsBean.getData().get(i).getIs_get()==0){
                                    couponBean.setIs_have(false);
                                }else {
                                    couponBean.setIs_have(true);
                                }
                                myProductCouponBeans.add(couponBean);
                            }
                            otherCouponAdapter.setNewData(myProductCouponBeans);
                        }
                        // Runs for empty and non-empty replies alike, so the no-data screen is
                        // re-checked after every coupon load.
                        setDataLayout();
                    }else {
                        toast(jsonObject.getString("msg"));
                    }
                }catch (Exception e){

                }
            }
        });
    }
    private void setDataLayout(){
        // The no-data screen appears only when coupons, working items and coming items are all
        // empty; if any one of them has entries, the data layout is shown instead.
        if(myProductCouponBeans.size()<=0&&activityBean.getData().getWorking().size()<=0&&activityBean.getData().getComing().size()<=0){
            nodata_layout.setVisibility(View.VISIBLE);
            data_layout.setVisibility(View.GONE);
        }else {
            nodata_layout.setVisibility(View.GONE);
            data_layout.setVisibility(View.VISIBLE);
        }
    }
    private void receiveCoupon(int id){
        HttpUtil.receiveCoupon(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getInt("status")==200){
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        // Reloads the coupons so the claimed one is redrawn; this call also ends
                        // in setDataLayout.
                        getCouponData();//获取优惠券列表
                    }else{
                        toast(jsonObject.getString("msg"));
                    }
                }catch (Exception e){

                }
            }
        });
    }
    MerchantActivityBean activityBean;
    /**
     * 即将开始
     */
    private void setComing(){
        // With no coming items the whole section is hidden, and the old pager adapter is left as
        // it was.
        if(activityBean.getData().getComing().size()>0){
            begin_layout.setVisibility(View.VISIBLE);
            //处理数据，三个为一组
            datas.clear();
            begin_fragmentList.clear();
            getConingData();
            for(int i=0;i<datas.size();i++){
                begin_fragmentList.add(new StoreActivityBeginFragment(datas.get(i)));
            }
            begin_fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), begin_fragmentList);
            begin_viewpager.setAdapter(begin_fragmentAdapter);
            // The limit equals the page count, so every page stays alive while swiping.
            begin_viewpager.setOffscreenPageLimit(begin_fragmentList.size());
            begin_indicater.bindViewPager(begin_viewpager);
        }else {
            begin_layout.setVisibility(View.GONE);
        }
    }
    List<List<MerchantActivityBean.DataBean.ComingBean>> datas = new ArrayList<>();
    private void getConingData(){
        // Splits the coming items into full groups of three plus a remainder; for example, 7 items
        // give zhengshu 2 and yushu 1.
        int yushu = activityBean.getData().getComing().size()%3;
        int zhengshu = activityBean.getData().getComing().size()/3;
        int index = 0;
        for(int i=0;i<zhengshu;i++){//遍历组
            List<MerchantActivityBean.DataBean.ComingBean> temp = new ArrayList<>();
            for(int j=0;j<3;j++){//遍历组里面的
                // i+index walks the items in order, because index rises by 1 after the first two
                // slots of each group: group 0 takes items 0, 1, 2 and group 1 takes items 3, 4,
                // 5.
                temp.add(activityBean.getData().getComing().get(i+index));
                if(j!=2){
                    index = index+1;
                }
            }
            datas.add(temp);
        }
        // The remainder becomes one last page, padded with empty ComingBean objects up to three
        // entries; for 7 items it holds item 6 and two blanks.
        if(yushu>0){
            List<MerchantActivityBean.DataBean.ComingBean> tempp = new ArrayList<>();
            if(yushu==1){
                tempp.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-1));
                tempp.add(new MerchantActivityBean.DataBean.ComingBean());
                tempp.add(new MerchantActivityBean.DataBean.ComingBean());
            }
            if(yushu==2){
                // With two items left over, the last item comes first and the one before it
                // second; for 5 items the page holds items 4, 3 and a blank.
                tempp.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-1));
                tempp.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-2));
                tempp.add(new MerchantActivityBean.DataBean.ComingBean());
            }
            if(yushu==3){
                tempp.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-1));
                tempp.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-2));
                tempp.add(activityBean.getData().getComing().get(activityBean.getData().getComing().size()-3));
            }
            datas.add(tempp);
        }
    }
    /**
     *秒杀区
     */
    private void setKillArea(){
        if(activityBean.getData().getWorking().size()>0){
            kill_layout.setVisibility(View.VISIBLE);
            kill_fragmentList.clear();
            for(int i=0;i<activityBean.getData().getWorking().size();i++){
                // Each working item gets its own page, built from that item alone.
                kill_fragmentList.add(new StoreActivityProductFragment(activityBean.getData().getWorking().get(i)));
            }
            // A new adapter is created on each call over the rebuilt list, so the pager shows only
            // the current working items.
            kill_fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), kill_fragmentList);
            kill_viewpager.setAdapter(kill_fragmentAdapter);
            kill_viewpager.setOffscreenPageLimit(kill_fragmentList.size());
            kill_indicater.bindViewPager(kill_viewpager);
        }else {
            kill_layout.setVisibility(View.GONE);
        }
    }
}
