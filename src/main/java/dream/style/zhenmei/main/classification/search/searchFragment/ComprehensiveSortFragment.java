/*
 * Shows a paged product search list, requested with sort=1 and filtered by keyword, cid and
 * coupon_id. onViewCreated finds the views, restores the three filters from saved state, requests
 * page 1, and wires up pull-to-refresh and the adapter's click handlers. getProduceData sends the
 * request and shows search_kong instead of the list when the first page is empty; otherwise
 * setData either replaces or appends items, depending on Page. Load-more increments Page before
 * fetching, while refresh and each CSSearchEvent reset it to 1. The instance registers with
 * EventBus in its constructor and unregisters in onDestroy.
 */
package dream.style.zhenmei.main.classification.search.searchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SearchAdapter;
import dream.style.zhenmei.bean.ProductListBean;
import dream.style.zhenmei.event.CSSearchEvent;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComprehensiveSortFragment extends BaseFragment{


    RecyclerView recyclerView;
    LinearLayout search_kong;
    SearchAdapter searchAdapter;
    /**
     * Backing list for the adapter: cleared and refilled on page 1, appended to on later pages,
     * and indexed by item clicks.
     */
    private List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Page counter of this instance only.
     */
    private int Page =1;
    /**
     * Sent as the size parameter, so each request asks for up to this many items.
     */
    private static final int PAGE_SIZE=10;
    SwipeRefreshLayout refresh;
    int cid;
    String keyword;
    int coupon_id;
    public ComprehensiveSortFragment(){
        EventBus.getDefault().register(this);
    }
    /**
     * Both constructors register with EventBus; an instance built with the no-arg one takes its
     * search from saved state or a CSSearchEvent.
     */
    public ComprehensiveSortFragment(int cid,int coupon_id,String keyword) {
        this.cid=cid;
        this.coupon_id=coupon_id;
        this.keyword=keyword;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onViewCreated can restore the filters when the fragment is recreated
        // through the no-arg constructor.
        outState.putInt("cid", cid);
        outState.putInt("coupon_id", coupon_id);
        outState.putString("keyword", keyword);
    }

    private void getProduceData(){
        // Each value is sent as a string, and sort is fixed at 1. For example, Page 2, cid 5 and
        // coupon_id 0 give page=2, size=10, sort=1, cid=5, coupon_id=0.
        NetGo.Param params = NetGo.Param.apply("keyword",keyword).add("page",Page+"").add("size",PAGE_SIZE+"").add("sort",1+"").add("cid",cid+"").add("coupon_id",coupon_id+"");
        net().get("https://api.example/api/v3_5/productList", ProductListBean.class, params, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                // Only a ProductListBean.DataBean payload is handled; any other object passed to
                // back() is ignored.
                if (data instanceof ProductListBean.DataBean) {
                    ProductListBean.DataBean model = (ProductListBean.DataBean) data;
                    // An empty first page shows search_kong and hides the refresh layout, then
                    // returns before reaching setData.
                    if (Page == 1 && model.getList().size() == 0) {
                        if (search_kong != null) {
                            search_kong.setVisibility(View.VISIBLE);
                        }
                        if(refresh!=null)
                            refresh.setVisibility(View.GONE);
                        return;
                    }
                    if (search_kong != null) {
                        search_kong.setVisibility(View.GONE);
                    }
                    if(refresh!=null)
                        refresh.setVisibility(View.VISIBLE);
                    setData(model);
                }
            }
        });
    }
    private void setData(ProductListBean.DataBean data){
        // Page 1 replaces the whole list, so a refresh or a new search drops the earlier results.
        if (Page == 1) {
            if (data.getList().size() == 0) {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
                if (search_kong != null) {
                    search_kong.setVisibility(View.VISIBLE);
                }
            } else {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (search_kong != null) {
                    search_kong.setVisibility(View.GONE);
                }
            }
            datas.clear();
            datas.addAll(data.getList());
            searchAdapter.setNewData(datas);
        } else {
            // An empty later page ends load-more and returns before the listener is set again or
            // the loading state is completed.
            if (data.getList().size() == 0) {
                searchAdapter.loadMoreEnd();
                searchAdapter.loadMoreEnd(true);
                return;
            }
            datas.addAll(data.getList());
            searchAdapter.notifyDataSetChanged();
        }
        // The load-more listener is set again after each page that is shown.
        if (recyclerView != null)
            searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Advances the page before fetching; the response then takes the append
                    // branch of setData.
                    Page++;
                    getProduceData();
                }
            }, recyclerView);

        // Clears the adapter's loading state and the swipe spinner so that another load or refresh
        // can start.
        if (searchAdapter != null) {
            searchAdapter.loadMoreComplete();
        }
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        search_kong=view.findViewById(R.id.search_kong);
        refresh=view.findViewById(R.id.refresh);
        if (savedInstanceState != null) {
            // Saved values override constructor values; the second argument keeps the current
            // field value when a key is absent.
            cid = savedInstanceState.getInt("cid", cid);
            coupon_id = savedInstanceState.getInt("coupon_id", coupon_id);
            keyword = savedInstanceState.getString("keyword", keyword);
        }
        // Page is reset even on recreation, so the list always starts again from the first page.
        Page=1;
        getProduceData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page=1;
                getProduceData();
            }
        });
        searchAdapter=new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener((adapter, view1, i) -> {
            // The position i indexes datas, which holds the same items, in the same order, that
            // were handed to the adapter.
            GoodsHelper.launch(getActivity(), datas.get(i).getId());
        });
        searchAdapter.setOnViewClickListener(new SearchAdapter.OnViewClickListener() {
            @Override
            public void onClickGoMerchant(ProductListBean.DataBean.ListBean product) {
                // Opens the tapped product's merchant, passing its id as an Integer extra named
                // merchant_id.
                startActivity(new Intent(getContext(), StoreActivity.class).putExtra("merchant_id", Integer.valueOf(product.getMerchant_id())));
            }
        });
    }

    /**
     * Delivered on the main thread, so fields and views are changed on the UI thread; every new
     * search restarts at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CSSearchEvent event) {
        keyword=event.getSearch();
        cid=event.getCid();
        Page=1;
        coupon_id=event.getCoupon_id();
        getProduceData();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout;
    }
}
