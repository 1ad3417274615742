/*
 * Loads one store's goods in one sort, ten per page, into a two-column grid or a one-column list,
 * with pull to refresh and load-more. Each request takes a sequence number, and only the newest
 * answer is shown, through StoreProductFragment.showProducts. The layout type can arrive by event
 * at any time: it is stored at once and applied to the list when the view exists, or later when
 * initData builds the view.
 */
package dream.style.zhenmei.main.store.fragment.home.home_good_sort;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.event.StoreSortGoodEvent;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.adapter.StorereCommendAdapter;
import dream.style.zhenmei.main.store.fragment.product.StoreProductFragment;
import dream.style.zhenmei.util.play.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One sort page of a store's goods (sort 1, 2 or 5; the price page is the subclass). Registered
 * on EventBus from construction, so a layout change posted before the page is shown still counts.
 */
public class StoreSortGoodHomeFragment extends BaseFragment {
    SmartRefreshLayout srl;
    RecyclerView rv;
    LinearLayout nodata_layout;
    StorereCommendAdapter adapter;
    int sort;
    int merchant_id;
    int page = 1, size = 10;
    /**
     * Counts requests; an answer is used only while its number is still the latest.
     */
    int requestSeq;
    /**
     * 0 shows two columns, 1 a single column, as posted by StoreHomeFragment2.
     */
    int layoutType = 0;

    /**
     * The arguments bundle keeps sort and merchant id, so a page recreated through the no-argument
     * constructor reads them back in initData.
     */
    public StoreSortGoodHomeFragment(int sort, int merchant_id) {
        this.sort = sort;
        this.merchant_id = merchant_id;
        Bundle bundle = new Bundle();
        bundle.putInt("sort", sort);
        bundle.putInt("merchant_id", merchant_id);
        setArguments(bundle);
        EventBus.getDefault().register(this);
    }

    public StoreSortGoodHomeFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sort = getArguments().getInt("sort");
        merchant_id = getArguments().getInt("merchant_id");
        srl = getView().findViewById(R.id.srl);
        rv = getView().findViewById(R.id.rv);
        nodata_layout = getView().findViewById(R.id.nodata_layout);
        adapter = new StorereCommendAdapter();
        // Uses layoutType as already set, so an event that came before the view was built still
        // picks the layout.
        setLayoutManager();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GoodsHelper.launch(getActivity(), adapter.getItem(position).getId());
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        page = 1;
        getData();
    }

    private void setLayoutManager() {
        if (layoutType == 1) {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
    }

    /**
     * Page 1 replaces the list; later pages append, and an empty one ends load-more.
     */
    void getData() {
        final int seq = ++requestSeq;
        // Captured so the answer is shown for the page it asked for, even if a refresh or
        // load-more changes page while it is in flight.
        final int requestPage = page;
        HttpUtil.getMerchantProducts(merchant_id, page, size, sort, 0, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: a refresh sends request 3, then load-more sends 4; if 3 answers last, 3
                // != 4 and it is dropped. A null srl means the view is gone.
                if (srl != null && seq == requestSeq) {
                    StoreProductFragment.showProducts(response.body(), requestPage, srl, adapter, nodata_layout, StoreSortGoodHomeFragment.this::toast);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSortGoodEvent event) {
        layoutType = event.getType();
        // rv is null before initData and after onDestroyView; the stored type is then used by the
        // next initData.
        if (rv != null) {
            setLayoutManager();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        srl = null;
        rv = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the constructor's register, so the page hears events for its whole life, not
        // just while its view exists.
        EventBus.getDefault().unregister(this);
    }
}
