/*
 * Shows a paged product list for the current keyword, category and coupon, ordered by a sort code
 * that starts at "3" and can be replaced by an event. onViewCreated binds the views, restores
 * saved filters, requests page 1 and builds the adapter. getProduceData sends the filters with
 * Page and PAGE_SIZE, and its callback either shows the empty view or passes the page to setData.
 * setData replaces the list on page 1 or appends later pages, then re-arms load-more, which raises
 * Page and fetches again. Pull-to-refresh and SearchPriceEvent both reset Page to 1 before
 * fetching; the EventBus registration made in the constructors is removed in onDestroy.
 */
package dream.style.zhenmei.main.classification.search.searchFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SearchAdapter;
import dream.style.zhenmei.bean.ProductListBean;
import dream.style.zhenmei.event.SearchPriceEvent;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PriceSortFragment extends BaseFragment {

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout;
    }
    public PriceSortFragment() {
        EventBus.getDefault().register(this); // 获得管理者
    }
    /**
     * One-based page index sent as "page"; view creation, refresh and events reset it to 1, and
     * each load-more request adds one.
     */
    private int Page = 1;
    /**
     * Sent as "size" with every request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Both constructors register with EventBus. An instance built with the no-arg constructor
     * starts with cid 0, coupon_id 0 and a null keyword until saved state or an event sets them.
     */
    public PriceSortFragment(int cid, int coupon_id, String keyword) {
        super();
        this.cid=cid;
        this.coupon_id=coupon_id;
        this.keyword=keyword;
        EventBus.getDefault().register(this); // 获得管理者
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 注销管理者
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the reads in onViewCreated, so a recreated fragment keeps its filters,
        // including a sort set by an event.
        outState.putInt("cid", cid);
        outState.putInt("coupon_id", coupon_id);
        outState.putString("keyword", keyword);
        outState.putString("sort", sort);
    }

    private List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    SearchAdapter searchAdapter;
    /**
     * Sent as "sort"; only onEvent changes it, to the event's getPrice value.
     */
    String sort = "3";
    int cid;
    int coupon_id;
    String keyword;
    private void getProduceData() {
        // Integers become strings by concatenation, e.g. Page 2 is sent as "2" and cid 0 as "0".
        NetGo.Param param = NetGo.Param.apply("keyword",keyword).
                add("page", "" + Page).add("size", "" + PAGE_SIZE)
                .add("sort",sort).add("cid", cid+""
                ).add("coupon_id",coupon_id+"");
        net().get("https://shop.example/api/v3_5/productList", ProductListBean.class
                , param, new NetGo.Listener() {
                    @Override
                    public void back(Object o) {

                        // Responses of any other type are ignored, so the views keep their
                        // previous state.
                        if(o instanceof ProductListBean.DataBean) {
                            ProductListBean.DataBean dataBean = (ProductListBean.DataBean) o;
                            // Only an empty first page hides the list; an empty later page goes on
                            // to setData, where it ends load-more.
                            if (Page == 1&&dataBean.getList().size() == 0) {
                                if(search_kong != null){
                                    search_kong.setVisibility(View.VISIBLE);
                                }
                                if(refresh != null){
                                    refresh.setVisibility(View.GONE);
                                }
                            } else {
                                if(search_kong != null){
                                    search_kong.setVisibility(View.GONE);
                                }
                                if(refresh != null){
                                    refresh.setVisibility(View.VISIBLE);
                                }
                                setData(dataBean);


                            }
                        }


                    }

                });
    }

    private void setData(ProductListBean.DataBean data) {
        // Page 1 clears datas and hands that same list to the adapter, so datas stays the
        // adapter's backing list and click positions index into it.
        if (Page == 1) {
            if(data.getList().size() == 0){
                recyclerView.setVisibility(View.GONE);
                search_kong.setVisibility(View.VISIBLE);
            }else {
                if(recyclerView!=null)
                recyclerView.setVisibility(View.VISIBLE);
                if(search_kong!=null)
                search_kong.setVisibility(View.GONE);
            }
            datas.clear();
            datas.addAll(data.getList());
            searchAdapter.setNewData(datas);
        } else {
            // An empty later page, e.g. page 3 returning 0 items, ends load-more and returns
            // early, so the listener is not re-armed and loadMoreComplete is not called.
            if (data.getList().size() == 0) {
                searchAdapter.loadMoreEnd();
                searchAdapter.loadMoreEnd(true);
                return;
            }
            datas.addAll(data.getList());
            searchAdapter.notifyDataSetChanged();
        }
        // Re-installed after every non-empty load; each trigger fetches the next page with the
        // filters current at that moment.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getProduceData();
            }
        }, recyclerView);
        if (searchAdapter != null) {
            searchAdapter.loadMoreComplete();
        }
       // Stops the pull-to-refresh spinner once a page has been applied.
       refresh.setRefreshing(false);

    }
    RecyclerView recyclerView;

    SwipeRefreshLayout refresh;
    LinearLayout search_kong;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
        search_kong = view.findViewById(R.id.search_kong);
        refresh = view.findViewById(R.id.refresh);



        // Saved values override the constructor's; the current field is the fallback when a key is
        // absent.
        if (savedInstanceState != null) {
            cid = savedInstanceState.getInt("cid", cid);
            coupon_id = savedInstanceState.getInt("coupon_id", coupon_id);
            keyword = savedInstanceState.getString("keyword", keyword);
            sort = savedInstanceState.getString("sort", sort);
        }
        // A newly created view always starts from the first page.
        Page = 1;
        getProduceData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                Page = 1;
                getProduceData();

            }
        });

        searchAdapter = new SearchAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchAdapter);



        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas, which holds the same items as the adapter.
                GoodsHelper.launch(getActivity(),datas.get(position).getId());
            }
        });
        searchAdapter.setOnViewClickListener(new SearchAdapter.OnViewClickListener() {
            @Override
            public void onClickGoMerchant(ProductListBean.DataBean.ListBean bean) {
                // The merchant id string is parsed with Integer.valueOf, which throws
                // NumberFormatException for non-numeric text.
                startActivity(new Intent(getContext(),StoreActivity.class).
                        putExtra("merchant_id", Integer.valueOf(bean.getMerchant_id())));
            }
        });

    }

    // 标示有@Subscribe,MAIN表示让此方法在主线程中运行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchPriceEvent event) {
        // An event replaces every filter, including sort, and reloads from page 1.
        Page = 1;
        keyword = event.getSearch();
        sort = event.getPrice();
        cid = event.getCid();
        coupon_id = event.getCoupon_id();
        getProduceData();

    }
}
