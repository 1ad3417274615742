/*
 * Shows one status's group openings as a paged list with pull-to-refresh, load-more and an empty
 * view. Page tracks the page to request: a pull resets it to 1 and a load-more request adds one.
 * getData sends Page with PAGE_SIZE and status, and setData then replaces the list on page 1 or
 * appends to it otherwise. datas mirrors the adapter's items, so a tapped position can be mapped
 * to its record id for the detail screen.
 */
package dream.style.zhenmei.main.assemble.myopengroup.fragment;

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
import dream.style.zhenmei.adapter.MyOpeningGroupAdapter;
import dream.style.zhenmei.bean.GroupListBean;
import dream.style.zhenmei.main.assemble.myopengroup.MyOpeningGroupDetailActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的开团
 */
public class MyOpeningGroupFragmentOne extends BaseFragment {

    private static final int PAGE_SIZE = 10;
    /**
     * Page counter of this tab's instance only.
     */
    private int Page = 1;
    private SwipeRefreshLayout refresh;
    MyOpeningGroupAdapter adapter;
    RecyclerView recyclerview;
    List<GroupListBean.DataBean.ListBean> datas = new ArrayList<>();
    LinearLayout nodata_layout;
    String status;

    /**
     * The status is also put in the arguments, because a fragment recreated by the system goes
     * through the no-arg constructor and keeps only its arguments.
     */
    public MyOpeningGroupFragmentOne(String status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        setArguments(bundle);
    }

    public MyOpeningGroupFragmentOne() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_opening_group;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOpeningGroupAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setOnViewClickListener(new MyOpeningGroupAdapter.OnViewClickListener() {
            @Override
            public void onInviteFriends(int position) {
            }
        });
        getData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id goes as a string extra, which is the form the detail screen reads with
                // getStringExtra.
                startActivity(new Intent(getContext(), MyOpeningGroupDetailActivity.class).putExtra("record_id", datas.get(position).getId() + ""));
            }
        });
    }

    private void getData() {
        HttpUtil.groupList(status, Page + "", "" + PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A non-200 reply only ends the pending load-more state, and the list and Page
                    // keep their current values.
                    if (jsonObject.getInt("status") == 200) {
                        GroupListBean groupListBean = GsonUtil.getInstance().fromJson(s, GroupListBean.class);
                        setData(groupListBean.getData().getList());
                    } else {
                        if (adapter != null)
                            adapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    // A failure, including a body that does not parse, empties the list only when
                    // it was a first-page load. In every case it tells the adapter there is
                    // nothing more to load.
                    if (Page == 1) {
                        if (adapter != null && datas != null) {
                            datas.clear();
                            adapter.setNewData(datas);
                        }
                    }
                    if (adapter != null)
                        adapter.loadMoreEnd();
                }
            }
        });
    }

    private void setData(List<GroupListBean.DataBean.ListBean> list) {
        // Page 1 replaces the contents; for example, after a pull on a list of 30 items, a reply
        // of 10 leaves exactly those 10.
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        } else {
            // An empty later page marks the end of the list and returns before the refresh and
            // empty-view updates below.
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // The listener is set again after every successful load, and each call it makes advances
        // Page, so the third request sends page "3" with size "10".
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page = Page + 1;
                getData();
            }
        }, recyclerview);
        if (adapter != null)
            adapter.loadMoreComplete();
        refresh.setRefreshing(false);
        // The empty view depends on datas, so it shows only when the accumulated list is empty,
        // not when a single page is.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the status back from the arguments, which also covers instances built with the
        // no-arg constructor.
        status = getArguments().getString("status");
    }
}
