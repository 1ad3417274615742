/*
 * Shows a paged list of finished after-sale returns in a pull-to-refresh RecyclerView, with an
 * empty-state layout when no rows are present. onViewCreated finds the views, wires refresh and
 * item clicks, then fetches page 1. getData posts the page request and hands a successful list to
 * setData, which replaces or appends rows and keeps the local datas list in step with the adapter.
 * Load-more, pull-to-refresh and a return from any launched activity all go back through getData,
 * differing only in the Page value they set first.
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
import dream.style.zhenmei.adapter.ReturnListAdapter;
import dream.style.zhenmei.bean.ReturnListBean;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AfterSaleCompletedFragment extends BaseFragment {

    /**
     * Page counter of this instance. Pull-to-refresh and returning from the detail screen reset
     * it to 1.
     */
    private int Page = 1;
    /**
     * Rows requested per page, sent with every list request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Local copy of the rows shown, in adapter order; item clicks look up rows here by position,
     * so it has to match what the adapter displays.
     */
    private List<ReturnListBean.DataBean.ListBean> datas = new ArrayList<>();
    private ReturnListAdapter mAdapter;
    /**
     * Status filter sent with each list request and also passed to the adapter and the detail
     * screen.
     */
    String type = "finish";
    RecyclerView recyclerView;
    SwipeRefreshLayout refresh;
    LinearLayout nodata_layout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_aftersale_apply;
    }

    public AfterSaleCompletedFragment() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    public static AfterSaleCompletedFragment newInstance() {
        return new AfterSaleCompletedFragment();
    }

    /**
     * Requests page Page. A non-200 status or a failed request stops the load-more and refresh
     * spinners. A parse failure on page 1 empties the list, and any parse failure ends load-more.
     */
    private void getData() {
        // The callback touches refresh and mAdapter, which onViewCreated sets before its first
        // call to this method.
        HttpUtil.returnList(Page, PAGE_SIZE, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("status") == 200) {
                        ReturnListBean bean = GsonUtil.getInstance().fromJson(json,
                                ReturnListBean.class);
                        setData(bean.getData().getList());
                    } else {
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }
                        refresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    if (Page == 1 && mAdapter != null) {
                        if (mAdapter != null) {
                            datas.clear();
                            mAdapter.setNewData(datas);
                        }
                    }
                    if (mAdapter != null)
                        mAdapter.loadMoreEnd();
                    refresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mAdapter != null)
                    mAdapter.loadMoreComplete();
                refresh.setRefreshing(false);
            }
        });
    }

    private void setData(List<ReturnListBean.DataBean.ListBean> list) {
        // Page 1 replaces the rows and later pages append. For example, page 1 returns 10 rows, so
        // datas holds 10. A load-more sets Page to 2 and gets 3 rows, so datas grows to 13. An
        // empty page 3 ends load-more and returns early, leaving Page at 3 and datas at 13.
        if (Page == 1) {
            datas.clear();
            mAdapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                mAdapter.addData(list);
            }
        }
        // Set again after every successful load. Each load-more request advances the page
        // before fetching.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        if (mAdapter != null)
            mAdapter.loadMoreComplete();
        // Added after the adapter update, so on page 1 datas holds only the new rows, since it was
        // cleared above; its size then picks the list or the empty layout.
        datas.addAll(list);
        refresh.setRefreshing(false);
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        refresh = view.findViewById(R.id.refresh);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        mAdapter = new ReturnListAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row id is sent as a string, with request code 1000, though onActivityResult
                // reloads whatever the code.
                startActivityForResult(new Intent(getContext(),
                        ReturnOrderDetailActivity.class).putExtra("orderId", "" + datas.get(position).getId())
                        .putExtra("type", type), 1000);
            }
        });
        // The first load starts from page 1 with no leftover rows.
        Page = 1;
        datas.clear();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whenever any launched activity returns, whatever its codes or data, so
        // changes made there show up in the list.
        Page = 1;
        getData();
    }
}
