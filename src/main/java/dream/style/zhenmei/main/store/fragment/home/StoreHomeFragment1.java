/*
 * Builds the store's home page from three separate requests started in initData: coupons, home
 * settings and paged goods. Coupons and goods fill two adapters. The home settings' goods are cut
 * into groups of three, one StoreGoodTypeAdapterFragment per pager page. sort, page and size drive
 * getGoodData: a sort tap resets page to 1, a load-more raises it by one, and a failed later page
 * lowers it again. The views are ButterKnife-bound fields used directly in initData.
 */
package dream.style.zhenmei.main.store.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.adapter.OtherCouponAdapter;
import dream.style.zhenmei.bean.MerchantCouponsBean;
import dream.style.zhenmei.bean.MerchantHomeBean;
import dream.style.zhenmei.bean.MerchantProductsBean;
import dream.style.zhenmei.bean.MyProductCouponBean;
import dream.style.zhenmei.bean.ProductCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.adapter.StorereCommendAdapter;
import dream.style.zhenmei.main.store.fragment.product.StoreProductFragment;
import dream.style.zhenmei.main.store.fragment.viewpagerfragment.StoreGoodTypeAdapterFragment;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Store home in one page: the store's coupons, its featured goods (/merchant/home) three to a
 * pager page, and all goods under four sort tabs (1, 2, 5, price 3/4) with load-more.
 */
public class StoreHomeFragment1 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.coupon_recyclerview)
    RecyclerView coupon_recyclerview;
    @BindView(R.id.goodtype_recyclerview)
    RecyclerView goodtype_recyclerview;
    @BindView(R.id.viewpager_recyclerview)
    ViewPager viewpager_recyclerview;
    @BindView(R.id.tv_home_one)
    TextView tv_one;
    @BindView(R.id.tv_home_two)
    TextView tv_two;
    @BindView(R.id.tv_home_three)
    TextView tv_three;
    @BindView(R.id.tv_home_four)
    TextView tv_four;
    @BindView(R.id.layout_home_four)
    LinearLayout layout_four;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    /**
     * otherCouponAdapter receives the mapped coupons from getCouponData.
     */
    OtherCouponAdapter otherCouponAdapter;
    /**
     * goodAdapter receives the paged goods from getGoodData.
     */
    StorereCommendAdapter goodAdapter;
    /**
     * Reused across home loads; getHomeData clears it before adding pages.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    int merchant_id;
    /**
     * Starts at 1, the first tab; later values come from StoreProductFragment.selectSort.
     */
    int sort = 1;
    /**
     * page counts from 1. size is both the page size asked for and the test for the last page.
     */
    int page = 1, size = 10;

    /**
     * The id is stored in the arguments so that recreation through the no-argument constructor
     * still finds it.
     */
    public StoreHomeFragment1(int merchant_id) {
        this.merchant_id = merchant_id;
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchant_id);
        setArguments(bundle);
    }

    public StoreHomeFragment1() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_home1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the arguments so the recreation path gets the id back.
        merchant_id = getArguments().getInt("merchant_id");
        otherCouponAdapter = new OtherCouponAdapter();
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        coupon_recyclerview.setAdapter(otherCouponAdapter);
        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean myProductCouponBean) {
                // Receiving a coupon goes through receiveCoupon, which reloads the list
                // afterwards.
                receiveCoupon(myProductCouponBean.getId());
            }

            @Override
            public void onUseCoupon(MyProductCouponBean myProductCouponBean) {
                // Using a coupon opens SearchActivity with the coupon id and flag 1.
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("coupon_id", myProductCouponBean.getId()).putExtra("flag", 1));
            }
        });

        goodAdapter = new StorereCommendAdapter();
        goodtype_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        goodtype_recyclerview.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsHelper.launch(getActivity(), goodAdapter.getItem(position).getId());
            }
        });
        goodAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; loadMoreFailed lowers it again if that page
                // fails.
                page++;
                getGoodData();
            }
        }, goodtype_recyclerview);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);

        getCouponData();
        getHomeData();
        // Styles the first tab before the first load; the returned sort is discarded here because
        // sort is already 1.
        StoreProductFragment.selectSort(R.id.tv_home_one, sort, new TextView[]{tv_one, tv_two, tv_three, tv_four}, iv_price);
        // Loads page 1 with sort 1.
        getGoodData();
    }

    private void getCouponData() {
        // Asks for page 1 with up to 3 coupons.
        HttpUtil.merchantCoupons(merchant_id, 1, 3, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        MerchantCouponsBean bean = GsonUtil.getInstance().fromJson(json, MerchantCouponsBean.class);
                        List<MyProductCouponBean> coupons = new ArrayList<>();
                        for (ProductCouponBean.CouponListBean c : bean.getData()) {
                            // Any nonzero is_get becomes true in the mapped bean.
                            MyProductCouponBean couponBean = new MyProductCouponBean(c.getId(), c.getMax_price(), c.getDesc_price(), c.getStart_time(), c.getEnd_time(), c.getName(),
                                    c.getIs_get() != 0, false, c.getUse_status(), c.getUse_type(), c.getTime_str(), c.getIs_add(), c.getLabel());
                            coupons.add(couponBean);
                        }
                        // The coupon list is hidden when the store returns no coupons.
                        coupon_recyclerview.setVisibility(coupons.size() > 0 ? View.VISIBLE : View.GONE);
                        otherCouponAdapter.setNewData(coupons);
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void receiveCoupon(int id) {
        HttpUtil.receiveCoupon(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("status") == 200) {
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        // The list is reloaded so the received coupon shows the server's new
                        // state.
                        getCouponData();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Each home setting's goods become pages of three, in server order.
     */
    private void getHomeData() {
        HttpUtil.getMerchantHome(merchant_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        MerchantHomeBean bean = GsonUtil.getInstance().fromJson(json, MerchantHomeBean.class);
                        // Cleared first, so a repeated load does not stack pages.
                        fragmentList.clear();
                        for (MerchantHomeBean.DataBeanX.HomeSettingBean setting : bean.getData().getHome_setting()) {
                            List<MerchantHomeBean.DataBeanX.HomeSettingBean.ProductListBean> products = setting.getProduct_list();
                            // Cuts each setting separately: 7 goods give pages of 3, 3 and 1, and
                            // no page mixes two settings.
                            for (int i = 0; i < products.size(); i += 3) {
                                // The copy turns the subList view into a list of its own for each
                                // page.
                                fragmentList.add(new StoreGoodTypeAdapterFragment(new ArrayList<>(products.subList(i, Math.min(i + 3, products.size())))));
                            }
                        }
                        viewpager_recyclerview.setVisibility(fragmentList.size() > 0 ? View.VISIBLE : View.GONE);
                        // Keeps every page alive; max(1, ...) avoids a limit below 1, which
                        // ViewPager would raise to 1 anyway.
                        viewpager_recyclerview.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
                        // The child fragment manager is used because the pages belong to this
                        // fragment.
                        viewpager_recyclerview.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Page 1 replaces the goods; later pages append. The sort bar is hidden while the first
     * comprehensive page is empty, as the store then has no goods to sort.
     */
    private void getGoodData() {
        HttpUtil.getMerchantProducts(merchant_id, page, size, sort, 0, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        MerchantProductsBean bean = GsonUtil.getInstance().fromJson(json, MerchantProductsBean.class);
                        List<MerchantProductsBean.DataBean.ListBean> list = bean.getData().getList();
                        // Page 1 replaces the goods, for example after a sort change.
                        if (page == 1) {
                            goodAdapter.setNewData(list);
                            if (sort == 1) {
                                sort_layout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            goodAdapter.addData(list);
                        }
                        // A short page ends the list: with size 10, 7 items call
                        // loadMoreEnd(true), while 10 items allow another pull-up.
                        if (list.size() < size) {
                            goodAdapter.loadMoreEnd(true);
                        } else {
                            goodAdapter.loadMoreComplete();
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                        // On page 1 loadMoreFailed does nothing, so the old list stays on screen.
                        loadMoreFailed();
                    }
                } catch (Exception e) {
                    loadMoreFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error takes the same path as a bad status.
                loadMoreFailed();
            }
        });
    }

    /**
     * A later page that failed ends its load-more and steps the page back, so the next pull-up
     * asks for the same page.
     */
    private void loadMoreFailed() {
        // Only pages after the first have a load-more that must be ended and rolled back.
        if (page > 1) {
            page--;
            goodAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View view) {
        // selectSort styles the tapped tab and returns the new sort. page goes back to 1 so the
        // new order starts from the top and replaces the list.
        sort = StoreProductFragment.selectSort(view.getId(), sort, new TextView[]{tv_one, tv_two, tv_three, tv_four}, iv_price);
        page = 1;
        getGoodData();
    }
}
