/*
 * onViewCreated builds the list, refresh and empty-state views and then fetches with getData. A
 * status-200 reply goes to setData, which replaces rows on page 1 or appends them on later pages;
 * other statuses and network errors go to onLoadFailed, and parse or binding errors go to the
 * catch block. The refresh listener, the load-more listener and onActivityResult each set Page
 * before calling getData. Tapping apply on a row copies its fields into an order product and opens
 * SelectAftermarketTypeActivity for a result.
 */
package dream.style.zhenmei.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.AfterSaleApplyAdapter;
import dream.style.zhenmei.bean.AfterSaleApplyBean;
import dream.style.zhenmei.bean.OrderDetailBean;
import dream.style.zhenmei.main.aftersale.aftermarket.SelectAftermarketTypeActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists rows from HttpUtil.orderProductList in pages of PAGE_SIZE (10); loads more on scroll and
 * restarts from page 1 on pull-to-refresh or on return from the type picker.
 */
public class AfterSaleApplyFragment extends BaseFragment {

    RecyclerView recyclerView;
    /**
     * Page counter of this instance.
     */
    private int Page = 1;
    private static final int PAGE_SIZE = 10;
    private AfterSaleApplyAdapter mAdapter;
    /**
     * Rebuilt on each apply tap, with only the id, image, count, price and name copied from the
     * row.
     */
    OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean orderProductBean;
    SwipeRefreshLayout refresh;
    /**
     * Collects every row handed to the adapter since the last page-1 load; its size decides
     * between the list and the empty layout.
     */
    private List<AfterSaleApplyBean.DataBean.ListBean> datas = new ArrayList<>();
    LinearLayout nodata_layout;

    public static AfterSaleApplyFragment newInstance() {
        return new AfterSaleApplyFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_aftersale_apply;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void getData() {
        // The request uses Page as it is at call time, but the reply reads Page again. A change
        // made before the reply arrives therefore decides whether the rows replace or append.
        HttpUtil.orderProductList(Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Only status 200 is parsed into rows; any other status steps Page back, stops
                    // the spinner and completes the current load-more.
                    if (status == 200) {

                        // A missing data or list field throws here or inside setData, and control
                        // then goes to the catch block instead of onLoadFailed.
                        AfterSaleApplyBean bean = GsonUtil.getInstance().fromJson(body, AfterSaleApplyBean.class);
                        setData(bean.getData().getList());
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    // On a parse or binding error, page 1 empties the list. On any page,
                    // loadMoreEnd stops further load-more requests and the spinner stops. Page is
                    // not stepped back here, unlike in onLoadFailed.
                    if (Page == 1) {
                        if (mAdapter != null) {
                            if (mAdapter != null) {
                                datas.clear();
                                mAdapter.setNewData(datas);
                            }
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreEnd();
                    }
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    /**
     * Steps Page back after a failed load-more, stops the spinner and completes the load-more.
     */
    private void onLoadFailed() {
        // Example: a load-more for page 3 fails, so Page goes back to 2 and the next scroll asks
        // for page 3 again. Page 1 stays at 1.
        if (Page > 1) {
            Page--;
        }
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    private void setData(List<AfterSaleApplyBean.DataBean.ListBean> bean) {
        // Page 1 replaces the adapter's rows and resets datas, whether the load came from the
        // first view, a pull or a return from the picker.
        if (Page == 1) {
            datas.clear();
            mAdapter.setNewData(bean);
        } else {
            // An empty later page ends load-more and returns before the listener, spinner and
            // empty-state steps. Page keeps the number of the empty page.
            if (bean.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                mAdapter.addData(bean);
            }
        }
        // The listener is set again on every successful page. It advances Page before fetching, so
        // reaching the end after page 2 requests page 3.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
        // Example: page 1 with 10 rows gives a size of 10, and page 2 with 4 more gives 14.
        datas.addAll(bean);
        refresh.setRefreshing(false);
        // Only an empty first page shows nodata_layout, because an empty later page has already
        // returned above.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        refresh = view.findViewById(R.id.refresh);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        if (refresh != null) {
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Setting Page to 1 makes setData replace the rows instead of appending them.
                    Page = 1;
                    getData();
                }
            });
        }
        mAdapter = new AfterSaleApplyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mAdapter.setOnViewClickListener(new AfterSaleApplyAdapter.OnViewClickListener() {
            @Override
            public void onClickApply(AfterSaleApplyBean.DataBean.ListBean bean) {
                orderProductBean = new OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean();
                orderProductBean.setId(bean.getId());
                orderProductBean.setProduct_image(bean.getProduct_image());
                orderProductBean.setNum(bean.getNum());
                orderProductBean.setItem_price(bean.getItem_price());
                orderProductBean.setProduct_name(bean.getProduct_name());
                // Request code 1000. Both the order product and the raw row go to the picker as
                // extras.
                startActivityForResult(new Intent(getContext(), SelectAftermarketTypeActivity.class)
                        .putExtra("product", orderProductBean)
                        .putExtra("AfterSaleApplyBeanListBean", bean), 1000);
            }
        });

        // The first page is requested only after the adapter and its callbacks exist, since
        // setData uses mAdapter directly. A new screen starts again at page 1.
        Page = 1;
        getData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request or result code, cancels included, fetches the list
        // again from page 1.
        Page = 1;
        getData();
    }
}
