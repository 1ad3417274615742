/*
 * Shows an account ledger: statistics (balance, income, expenditure) from
 * LogPresenter.getLogStatistics, and a paged list of log records from getLog, filtered by a type
 * code and an optional year and month. initData wires the listeners and sends the first requests.
 * Each getLog response arrives in onGetLog, which merges the page into datas and has changeData
 * regroup everything into myLogBeans for MeiMeiAdapter. getData reads the shared fields Page,
 * type, year and month. Every filter change and every return from the transfer screen resets Page
 * to 1 first, so the next response replaces the list instead of extending it.
 */
package dream.style.zhenmei.user.meimeidou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.view.LinPopWin;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.LogBean;
import dream.style.zhenmei.bean.LogStatisticsBean;
import dream.style.zhenmei.bean.MyLogBean;
import dream.style.zhenmei.mvp.presenter.LogPresenter;
import dream.style.zhenmei.mvp.view.LogView;
import dream.style.zhenmei.user.meimeidou.adapter.MeiMeiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MyMeiMeiDouActivity extends BaseActivity<LogPresenter> implements LogView, View.OnClickListener {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private LinPopWin linPopWin;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    private View popView;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Month groups handed to the adapter; rebuilt from datas on every response.
     */
    private List<MyLogBean> myLogBeans = new ArrayList<>();
    MeiMeiAdapter meiMeiAdapter;
    String type;
    /**
     * Page size sent to the server, and also the threshold onGetLog uses to detect the last page.
     */
    int Size = 10;
    /**
     * One-based page number; 1 means the next response replaces datas, and anything higher means
     * it is appended.
     */
    int Page = 1;
    /**
     * Null until a date is picked, so getData sends no month filter at first.
     */
    private String month;
    private String year;
    /**
     * Every record loaded so far across all pages; changeData groups this, not just the latest
     * page.
     */
    List<LogBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Balance from the last statistics response, passed to the transfer screen as "myCount".
     */
    private String mBalance;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_mei_mei_dou;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        // The popup content is inflated once and reused by each LinPopWin, so its three option
        // listeners are attached here only once.
        popView = View.inflate(this, R.layout.layout_incom_exper_dialog, null);
        findViewById(R.id.transfer_Ll).setOnClickListener(this);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.all_layout).setOnClickListener(this);
        popView.findViewById(R.id.tv_all).setOnClickListener(this);
        popView.findViewById(R.id.tv_income).setOnClickListener(this);
        popView.findViewById(R.id.tv_expenditure).setOnClickListener(this);
        findViewById(R.id.time_layout).setOnClickListener(this);
        tv_time.setText("选择日期");
        initRecyclerview();
        // Read before the first getData, so the first request uses the caller's type; if the extra
        // is absent, type is null and goes into the request map as a null value.
        type = getIntent().getStringExtra("type");
        tv_top_title.setText(getResources().getString(R.string.my_meimei_dou));
        getData();
        // Load-more increments Page before requesting, which makes onGetLog append the response.
        srl.setOnLoadMoreListener(refreshLayout -> {
            Page++;
            getData();
        });
        srl.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            getData();
        });

        // Statistics and the account list are fetched independently of log paging; their results
        // arrive in getLogStatistics and getAccountListResult.
        getP().getLogStatistics();
        getP().getAccountList();
    }

    /**
     * Groups records by the first seven characters of add_time. The LinkedHashMap keeps groups in
     * the order each key first appears. For example, records whose prefixes are A, A, B become two
     * MyLogBeans: A holding two records and B holding one. The groups are appended to myLogBeans,
     * so the caller must clear it first, as onGetLog does.
     */
    private void changeData(List<LogBean.DataBean.ListBean> listBeans) {
        HashMap<String, List<LogBean.DataBean.ListBean>> hashMap = new LinkedHashMap<>();
        for (int i = 0; i < listBeans.size(); i++) {
            // substring(0, 7) throws StringIndexOutOfBoundsException if add_time is shorter than
            // seven characters.
            List<LogBean.DataBean.ListBean> listBeans1 = hashMap.get(listBeans.get(i).getAdd_time().substring(0, 7));
            if (listBeans1 == null) {
                listBeans1 = new ArrayList<>();
                listBeans1.add(listBeans.get(i));
                hashMap.put(listBeans.get(i).getAdd_time().substring(0, 7), listBeans1);
            } else {
                listBeans1.add(listBeans.get(i));
                hashMap.put(listBeans.get(i).getAdd_time().substring(0, 7), listBeans1);
            }
        }
        Set monthKeys = hashMap.keySet();
        Iterator iterator = monthKeys.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            MyLogBean myLogBean = new MyLogBean();
            myLogBean.setName((String) key);
            myLogBean.setListBeans(hashMap.get(key));
            myLogBeans.add(myLogBean);
        }

        meiMeiAdapter.setNewData(myLogBeans);

    }

    /**
     * Builds the request parameters as strings from the current Page, Size, type and the optional
     * year and month; the response comes back through onGetLog.
     */
    private void getData() {
        HashMap hashMap = new HashMap();
        hashMap.put("page", "" + Page);
        hashMap.put("size", "" + Size);
        hashMap.put("type", type);
        if (year != null) {
            hashMap.put("year", year);
        }
        if (month != null) {
            hashMap.put("month", month);
        }
        getP().getLog(hashMap);
    }

    private void initRecyclerview() {
        meiMeiAdapter = new MeiMeiAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(meiMeiAdapter);
        tv_nodata_title.setText(getResources().getString(R.string.no_bills));
    }

    @Override
    protected LogPresenter createPresenter() {
        return new LogPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.all_layout:
                // The option popup is anchored to the tapped view; linPopWin is set here, and the
                // option cases below rely on it because their views only appear inside this popup.
                linPopWin = new LinPopWin(v, popView) {
                }.showAt();
                // The window is dimmed to 40% alpha while the popup is shown; the dismiss listener
                // restores alpha 1 and clears the dim flag.
                WindowManager.LayoutParams attributes = MyMeiMeiDouActivity.this.getWindow().getAttributes();
                attributes.alpha = 0.4f;
                MyMeiMeiDouActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                MyMeiMeiDouActivity.this.getWindow().setAttributes(attributes);
                linPopWin.setOnDismissListener(() -> {
                    WindowManager.LayoutParams attributes1 = MyMeiMeiDouActivity.this.getWindow().getAttributes();
                    attributes1.alpha = 1f;
                    MyMeiMeiDouActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    MyMeiMeiDouActivity.this.getWindow().setAttributes(attributes1);
                });
                break;
            // Each option updates the label and the empty-state text, closes the popup, switches
            // the type code and resets Page to 1, so the filtered list replaces the current one.
            case R.id.tv_all:
                tv_type.setText(getResources().getString(R.string.all));
                tv_nodata_title.setText(getResources().getString(R.string.no_bills));
                linPopWin.dismiss();
                type = "p_all_detail";
                Page=1;
                getData();
                break;
            case R.id.tv_income:
                tv_type.setText(getResources().getString(R.string.income));
                tv_nodata_title.setText(getResources().getString(R.string.you_have_no_incom_bill_yet));
                linPopWin.dismiss();
                type = "p_income_detail";
                Page=1;
                getData();
                break;
            case R.id.tv_expenditure:
                tv_type.setText(getResources().getString(R.string.expenditure));
                tv_nodata_title.setText(getResources().getString(R.string.you_have_no_expenditure_bill_yet));
                linPopWin.dismiss();
                type = "p_expend_detail";
                Page=1;
                getData();
                break;
            case R.id.time_layout:
                // The callback runs when the user confirms a date; it stores year and month as
                // strings and reloads from page 1.
                TimePickerBuilder TimePickerBuilder = new TimePickerBuilder(this, (date, v1) -> {
                    // Both leading operands are ints, so 1900 is added before string
                    // concatenation; getYear counts from 1900 and getMonth is zero-based, so month
                    // index 0 becomes "1".
                    String TIME = date.getYear() + 1900 + getResources().getString(R.string.year) + (date.getMonth() + 1) + getResources().getString(R.string.month);
                    tv_time.setText(TIME);
                    month = (date.getMonth() + 1) + "";
                    year = (date.getYear() + 1900) + "";
                    Page = 1;
                    getData();
                });

                // The six flags select the picker's columns in year, month, day, hour, minute,
                // second order, so only year and month are shown.
                TimePickerBuilder
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setCancelColor(0xff3785d7)
                        .setSubmitText(getString(R.string.determine))//确定按钮文字
                        .setSubmitColor(0xff3785d7)
                        .build().show();

                break;
            case R.id.transfer_Ll:
                // Request code 10000 must match the check in onActivityResult, which reloads the
                // data when the transfer screen closes.
                Intent intent = new Intent(getApplicationContext(), TransferMeiMeiDouActivity.class);
                intent.putExtra("myCount", mBalance);
                startActivityForResult(intent, 10000);
                break;
        }
    }


    @Override
    public void onGetLog(LogBean bean) {
        // Cleared because changeData rebuilds every group from datas; without this, groups would
        // repeat on each response.
        myLogBeans.clear();

        // On page 1, an empty response shows the empty layout and hides the list; otherwise datas
        // is replaced and load-more is re-enabled.
        if (Page == 1) {
            if (bean.getData().getList().size() == 0) {
                nodata_layout.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            } else {
                nodata_layout.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
                datas.clear();
                datas.addAll(bean.getData().getList());
                srl.finishRefresh(true);
                srl.setEnableLoadMore(true);
            }
        } else if (Page > 1) {
            datas.addAll(bean.getData().getList());
            srl.finishLoadMore();
        }
        // A short page marks the end: with Size 10, a response of 7 rows turns load-more off,
        // while a full 10 leaves it on.
        if (bean.getData().getList().size() < Size) {
            srl.setEnableLoadMore(false);
        }

        changeData(datas);
    }

    @Override
    public void getLogStatistics(LogStatisticsBean bean) {
        mBalance = bean.getData().getBalance();
        tv_balance.setText("" + bean.getData().getBalance());
        tv_expenditure.setText(bean.getData().getExpenditure());
        tv_income.setText("+" + bean.getData().getIncome());
        tv_title.setText("美美豆:" + mBalance);
    }


    @Override
    public void getAccountListResult(boolean isSusccess, ChangeAccountListBean accountListBean) {
        // The transfer entry is shown only when the account list request succeeded and returned at
        // least one account.
        if (isSusccess && accountListBean.getData().size() > 0) {
            findViewById(R.id.transfer_Ll).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.transfer_Ll).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, so statistics and the first page reload whenever the transfer
        // screen closes.
        if (requestCode == 10000) {
            getP().getLogStatistics();
            Page = 1;
            getData();
        }
    }
}
