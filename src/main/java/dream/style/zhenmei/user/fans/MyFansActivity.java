/*
 * Shows the user's fan counts and a paged order log that can be filtered by month and is grouped
 * by month. initData wires the views, requests page 1 through MyTeamPresenter, and separately
 * fetches the team counts. The presenter calls back into getBusinessTeamOrderLog, which replaces
 * or appends rows in datas and rebuilds the month groups for FansAdapter. Page, year and month are
 * shared state: refresh, load-more and the date picker change them before each getData call, and
 * the callback reads Page to choose between replacing and appending.
 */
package dream.style.zhenmei.user.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BusinessTeamBean;
import dream.style.zhenmei.bean.BusinessTeamOrderLogBean;
import dream.style.zhenmei.bean.MyBusinessTeamOrderLogBean;
import dream.style.zhenmei.mvp.presenter.MyTeamPresenter;
import dream.style.zhenmei.mvp.view.MyTeamView;
import dream.style.zhenmei.user.fans.adapter.FansAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyFansActivity extends BaseActivity<MyTeamPresenter> implements MyTeamView, View.OnClickListener {
    TextView tv_nodata_title;
    LinearLayout nodata_layout;
    TextView tv_time;
    RecyclerView recyclerview;
    FansAdapter fansAdapter;
    SmartRefreshLayout srl;
    /**
     * Page size sent with every request; a response shorter than this ends paging.
     */
    int Size = 10;
    /**
     * 1-based page index; refresh and a newly picked month reset it to 1, and load-more increments
     * it before fetching.
     */
    int Page = 1;
    /**
     * Both stay null until a month is picked, and while null the request carries no month filter.
     */
    String year, month;
    BusinessTeamBean.DataBean businessTeamBean;
    /**
     * Month groups handed to FansAdapter, rebuilt from scratch on every response.
     */
    private List<MyBusinessTeamOrderLogBean> myLogBeans = new ArrayList<>();
    /**
     * All entries loaded so far across pages; page 1 replaces it and later pages append to it.
     */
    List<BusinessTeamOrderLogBean.DataBean.ListBean> datas = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before initRecyclerview and getData, which use the views it looks up.
        initView();
        TextView title = findViewById(R.id.tv_top_title);
        title.setText(getResources().getString(R.string.my_fans));
        // The listeners for tv_all, tv_income and tv_expenditure attach to this inflated view, not
        // to the activity layout.
        View view = View.inflate(this, R.layout.layout_incom_exper_dialog, null);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        view.findViewById(R.id.tv_all).setOnClickListener(this);
        view.findViewById(R.id.tv_income).setOnClickListener(this);
        view.findViewById(R.id.tv_expenditure).setOnClickListener(this);
        findViewById(R.id.time_layout).setOnClickListener(this);
        tv_time.setText("选择日期");
        initRecyclerview();
        getData();
        srl.setOnLoadMoreListener(refreshLayout -> {
            Page++;
            getData();
        });
        srl.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            getData();
        });
        // Team counts come from a separate request that does not depend on the paged order log.
        net().get("https://shop.example/api/v3_5/business/team", BusinessTeamBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof BusinessTeamBean.DataBean) {
                    businessTeamBean = ((BusinessTeamBean.DataBean) data);
                    TextView tv_second_team_count = findViewById(R.id.tv_second_team_count);
                    // Any exception while setting the first-team count is swallowed, and the text
                    // is left unchanged.
                    if (businessTeamBean.getFirst_team() != null) {
                        try {
                            TextView tv_first_team_count = findViewById(R.id.tv_first_team_count);
                            tv_first_team_count.setText("" + businessTeamBean.getFirst_team().getCount());
                        } catch (Exception e) {
                        }
                    }
                    if (businessTeamBean.getSecond_team() != null) {
                        tv_second_team_count.setText(businessTeamBean.getSecond_team().getCount() + "");
                        TextView view = findViewById(R.id.tv_fans_count);
                        // The total adds both team counts and treats a missing first team as 0, so
                        // counts 4 and 6 read 10; it is set only when the second team is present.
                        view.setText("我的粉丝:" + ((businessTeamBean.getFirst_team() != null ? businessTeamBean.getFirst_team().getCount() : 0) + businessTeamBean.getSecond_team().getCount()));
                    }
                }
            }
        });

    }

    private void initView() {
        tv_time = findViewById(R.id.tv_time);
        recyclerview = findViewById(R.id.recyclerview);
        tv_nodata_title = findViewById(R.id.tv_nodata_title);
        nodata_layout = findViewById(R.id.nodata_layout);
        srl = findViewById(R.id.srl);
    }

    private void getData() {
        // The query always holds page and size, and holds year and month only after a month has
        // been picked.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", Page + "");
        map.put("size", Size + "");
        if (year != null) {
            map.put("year", year);
        }
        if (this.month != null) {
            map.put("month", this.month);
        }
        getP().getBusinessTeamOrderLog(map);
    }

    private void initRecyclerview() {
        fansAdapter = new FansAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(fansAdapter);
        tv_nodata_title.setText(getResources().getString(R.string.no_bills));
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_layout:
                TimePickerView timePickerView = new TimePickerBuilder(MyFansActivity.this, (date, v) -> {
                    // getYear counts from 1900 and getMonth from 0, so both are adjusted; month
                    // index 4 becomes month 5, sent without a leading zero.
                    String time_str = (date.getYear() + 1900) + getResources().getString(R.string.year) + (date.getMonth() + 1) + getResources().getString(R.string.month);
                    tv_time.setText(time_str);
                    year = (date.getYear() + 1900) + "";
                    month = (date.getMonth() + 1) + "";
                    // A new filter restarts paging, so the callback replaces datas instead of
                    // appending to it.
                    Page = 1;
                    getData();
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText(getString(R.string.cancel))
                        .setCancelColor(0xFF3785D7)
                        .setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xFF3785D7)
                        .build();
                timePickerView.show();
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_all:
                tv_nodata_title.setText(getResources().getString(R.string.no_bills));
                break;
        }
    }

    @Override
    public void getBusinessTeamOrderLog(BusinessTeamOrderLogBean businessTeamOrderLogBean) {
        // Groups are always rebuilt from the full datas list, so the old group list is emptied
        // first.
        this.myLogBeans.clear();
        if (Page == 1) {
            // An empty first page swaps the list for the no-data layout.
            if (businessTeamOrderLogBean.getData().getList().size() == 0) {
                nodata_layout.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            } else {
                nodata_layout.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
                datas.clear();
                datas.addAll(businessTeamOrderLogBean.getData().getList());
                // Ends the pull-to-refresh animation and re-enables load-more, which an earlier
                // short page may have turned off.
                srl.finishRefresh(true);
                srl.setEnableLoadMore(true);
            }
        } else if (Page > 1) {
            datas.addAll(businessTeamOrderLogBean.getData().getList());
            srl.finishLoadMore();
        }
        // A short page counts as the last one: with Size 10, a page of 7 entries disables
        // load-more.
        if (businessTeamOrderLogBean.getData().getList().size() < Size) {
            srl.setEnableLoadMore(false);
        }
        changeData(datas);
    }

    // Groups the entries by the "yyyy-MM" prefix of their time string
    private void changeData(List<BusinessTeamOrderLogBean.DataBean.ListBean> list) {
        // The first seven characters of time_str form the key, so every entry's time_str needs at
        // least seven characters or substring throws.
        Map<String, List<BusinessTeamOrderLogBean.DataBean.ListBean>> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            List<BusinessTeamOrderLogBean.DataBean.ListBean> tempList = map.get(list.get(i).getTime_str().substring(0, 7));
            if (tempList == null) {
                tempList = new ArrayList<>();
                tempList.add(list.get(i));
                map.put(list.get(i).getTime_str().substring(0, 7), tempList);
            } else {
                tempList.add(list.get(i));
                map.put(list.get(i).getTime_str().substring(0, 7), tempList);
            }
        }

        // LinkedHashMap keeps month groups in the order their first entry appears in the list.
        Set<String> monthKeys = map.keySet();

        for (String key : monthKeys) {
            // Each group's name is its seven-character key, shown as the heading of one
            // FansAdapter row.
            MyBusinessTeamOrderLogBean myBusinessTeamOrderLogBean = new MyBusinessTeamOrderLogBean();
            myBusinessTeamOrderLogBean.setName(key);
            myBusinessTeamOrderLogBean.setListBeans(map.get(key));
            myLogBeans.add(myBusinessTeamOrderLogBean);
        }
        // Passes myLogBeans itself; the next response clears and refills this same list.
        fansAdapter.setNewData(myLogBeans);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_fans;
    }
}
