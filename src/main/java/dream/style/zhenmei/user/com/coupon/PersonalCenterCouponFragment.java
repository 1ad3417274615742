/*
 * Loads one kind of the member's coupons page by page into a pull-to-refresh list. The type
 * string, passed to the constructor and kept in the arguments, selects both the server query in
 * HttpUtil.MemberCoupon and the row styling in PersonalCenterCouponAdapter. onViewCreated binds
 * the views and fetches a page. It also hooks refresh (back to page 1) and load-more (next page)
 * to getData, which parses the JSON reply and either replaces or appends rows. For the unused
 * type, a row's button opens SearchActivity with that coupon's id.
 */
package dream.style.zhenmei.user.com.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.PersonalCenterCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterCouponFragment extends BaseFragment {

    /**
     * 1-based page index sent to the server; refresh resets it to 1, and load-more raises it
     * before fetching.
     */
    private int page = 1;

    /**
     * Storing type in the arguments as well lets initData read it back when the framework
     * recreates the fragment through the no-argument constructor.
     */
    public PersonalCenterCouponFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public PersonalCenterCouponFragment() {
    }

    SmartRefreshLayout srl;
    RecyclerView rv;
    LinearLayout nodata_layout;
    private PersonalCenterCouponAdapter adapter;
    /**
     * Number of rows requested per page.
     */
    private int size = 10;
    /**
     * The fragment's own record of every row loaded so far; the adapter is handed separate lists.
     */
    List<PersonalCenterCouponBean.DataBean.ListBean> datas = new ArrayList<>();
    private String type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores type from the arguments that the typed constructor put there.
        type = getArguments().getString("type");
    }


    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl = view.findViewById(R.id.srl);
        rv = view.findViewById(R.id.rv);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        // The adapter captures type here, so type must already be set when the view is created.
        adapter = new PersonalCenterCouponAdapter(type);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Fetches the current page, which is 1 on first creation, without waiting for a pull.
        getData();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request and is not lowered when the reply brings no
                // rows, so the next load-more asks for the page after it.
                page++;
                getData();
            }
        });
        adapter.setOnViewClickListener(new PersonalCenterCouponAdapter.OnViewClickListener() {
            @Override
            public void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean listBean) {
                // Only the unused page reacts to the button; on the other pages the tap does
                // nothing here.
                if (type.equals("unused")) {
                    startActivity(new Intent(getContext(), SearchActivity.class).putExtra("coupon_id", listBean.getCoupon_id()).putExtra("flag", 1));
                }
            }
        });

    }

    private void getData() {

        HttpUtil.MemberCoupon(page, size, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is handled by page number: page 1 chooses between the list and the
                // empty view, and later pages only append.
                PersonalCenterCouponBean couponBean = GsonUtil.getInstance().fromJson(response.body(), PersonalCenterCouponBean.class);
                if (page == 1) {
                    if (couponBean.getData() != null) {
                        if (couponBean.getData().getList() != null) {
                            if (couponBean.getData().getList().size() > 0) {
                                if (rv != null) {
                                    rv.setVisibility(View.VISIBLE);
                                }
                                if (nodata_layout != null) {
                                    nodata_layout.setVisibility(View.GONE);
                                }
                            } else {
                                if (rv != null) {
                                    rv.setVisibility(View.GONE);
                                }
                                if (nodata_layout != null) {
                                    nodata_layout.setVisibility(View.VISIBLE);
                                }
                            }
                            // A first page replaces the whole list, and the adapter is given a copy
                            // of datas, so a later page is added to each list once.
                            datas.clear();
                            datas.addAll(couponBean.getData().getList());
                            adapter.setNewData(new ArrayList<>(datas));
                            if (srl != null) {
                                srl.finishRefresh(true);
                                // Load-more is enabled again after each first page that carries a
                                // list.
                                srl.setEnableLoadMore(true);
                            }
                        } else {
                            // With no list, or no data at all, the empty view replaces the list
                            // and the refresh ends, but the earlier rows stay in datas and in the
                            // adapter.
                            if (rv != null) {
                                rv.setVisibility(View.GONE);
                            }
                            if (nodata_layout != null) {
                                nodata_layout.setVisibility(View.VISIBLE);
                            }
                            if (srl != null) {
                                srl.finishRefresh();
                            }
                        }
                    } else {
                        if (rv != null) {
                            rv.setVisibility(View.GONE);
                        }
                        if (nodata_layout != null) {
                            nodata_layout.setVisibility(View.VISIBLE);
                        }
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }
                } else if (page > 1) {
                    // Later pages are appended and only end the load-more spinner. An empty or
                    // missing later page changes nothing visible.
                    if (couponBean.getData() != null && couponBean.getData().getList() != null) {
                        datas.addAll(couponBean.getData().getList());
                        adapter.addData(couponBean.getData().getList());
                    }
                    if (srl != null) {
                        srl.finishLoadMore();
                    }
                }
            }
        });
    }
}
