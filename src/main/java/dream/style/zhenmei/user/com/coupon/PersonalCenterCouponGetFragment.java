/*
 * Shows one page-by-page list of personal-center coupons, whose kind is chosen by the type string
 * and fetched ten rows at a time through HttpUtil.MemberCouponCanBeReceive. Pull-to-refresh resets
 * to page 1, load-more moves to the next page, and both lead into getData, which replaces the list
 * on page 1 and appends to it on later pages. Tapping a coupon either opens SearchActivity with
 * that coupon's id or, for the "get" type, claims it and reloads from page 1. The page counter and
 * the datas list are the state these paths share.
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

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.PersonalCenterCouponBean;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalCenterCouponGetFragment extends BaseFragment {

    /**
     * Next page to request: reset to 1 by refresh and after a successful claim, and raised by one
     * on each load-more.
     */
    private int page = 1;
    LinearLayout nodata_layout;
    SmartRefreshLayout srl;
    RecyclerView rv;
    private PersonalCenterCouponAdapter adapter;
    /**
     * Mirror of every row loaded so far, across all pages.
     */
    List<PersonalCenterCouponBean.DataBean.ListBean> datas = new ArrayList<>();
    private String type;

    public PersonalCenterCouponGetFragment() {
    }

    /**
     * Stores type in the field and also in the arguments bundle, because the platform re-creates
     * fragments through the no-argument constructor and keeps only the arguments.
     */
    PersonalCenterCouponGetFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads type back from the arguments, so a re-created instance asks for the same kind of
        // list.
        type = getArguments().getString("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        srl = view.findViewById(R.id.srl);
        rv = view.findViewById(R.id.rv);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        // The adapter gets the same type string that getData sends with each request.
        adapter = new PersonalCenterCouponAdapter(type);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // The first load uses the current page value, which is 1 on a fresh instance.
        getData();
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });


        adapter.setOnViewClickListener(new PersonalCenterCouponAdapter.OnViewClickListener() {
            @Override
            public void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean bean) {
                // The two checks are independent. Only "unused" and "get" react to a tap, and any
                // other type ignores it.
                if (type.equals("unused")) {
                    // Opens SearchActivity carrying the row's coupon_id and a flag extra of 1.
                    Intent intent = new Intent(getContext(), SearchActivity.class).putExtra("coupon_id", bean.getCoupon_id()).putExtra("flag", 1);
                    startActivity(intent);
                }

                if (type.equals("get")) {
                    // Claims by the row's id, not its coupon_id. On status 200 it reloads from
                    // page 1 so the list reflects the claim, and any other status shows the
                    // server's msg. A body that is not JSON, or that has no status, falls into the
                    // empty catch and shows nothing.
                    HttpUtil.receiveCoupon(bean.getId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject json = new JSONObject(body);
                                if (json.getInt("status") == 200) {
                                    toast(getResources().getString(R.string.get_coupon_successfully));
                                    page = 1;
                                    getData();
                                } else {
                                    toast(json.getString("msg"));
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }

            }
        });


    }

    private void getData() {
        // Requests ten rows of the current page for this type. The callback chooses between
        // replacing and appending based only on page.
        HttpUtil.MemberCouponCanBeReceive(page, 10, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                PersonalCenterCouponBean bean = GsonUtil.getInstance().fromJson(response.body(), PersonalCenterCouponBean.class);
                // On page 1 the list view or the empty view is shown depending on whether rows
                // came back. datas is then replaced and load-more is turned back on.
                if (page == 1) {
                    if (bean.getData() != null) {
                        if (bean.getData().getList().size() > 0) {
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
                        // datas is cleared and refilled, and the adapter receives a copy of it, so
                        // a later page is added to each list once.
                        datas.clear();
                        datas.addAll(bean.getData().getList());

                        adapter.setNewData(new ArrayList<>(datas));
                        srl.finishRefresh(true);
                        srl.setEnableLoadMore(true);
                    } else {
                        if (rv != null) {
                            rv.setVisibility(View.GONE);
                        }

                        if (nodata_layout != null) {
                            nodata_layout.setVisibility(View.VISIBLE);
                        }
                        srl.finishRefresh();
                    }

                } else if (page > 1) {
                    // Later pages are appended to both datas and the adapter. A missing list is
                    // skipped, but the load-more spinner is still stopped. For example, after
                    // pages 1 and 2 of ten rows each, datas holds 20 rows.
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        datas.addAll(bean.getData().getList());

                        adapter.addData(bean.getData().getList());
                    }
                    srl.finishLoadMore();

                }
            }
        });
    }
}
