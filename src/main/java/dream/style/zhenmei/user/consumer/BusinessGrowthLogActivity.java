/*
 * Shows a paged log of value records for one user, grouped into sections by the first seven
 * characters of each record's add_time, under a header with balance, income and expenditure
 * totals. initData wires the clicks, then starts both the first page load and the totals request.
 * A popup picks the record type and a month-only picker picks year and month. Each choice resets
 * Page to 1 and calls getData again. getData parses the response into setData, which keeps the
 * flat datas list across pages, and changeData regroups all of datas into myLogBeans on every
 * response.
 */
package dream.style.zhenmei.user.consumer;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.view.LinPopWin;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BusinessGrowthLogBean;
import dream.style.zhenmei.bean.MyBusinessGrwothLogBean;
import dream.style.zhenmei.user.consumer.adapter.BusinessGrowthLogAdapter;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BusinessGrowthLogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page size sent to the server, and also the row count below which load-more is turned off.
     */
    int Size = 10;
    int Page = 1;
    /**
     * Read from the launching intent, and 0 when no user_id extra was passed.
     */
    int user_id = 0;
    private LinPopWin linPopWin;
    private View popView;
    //    包括类型
    String type;
    //时间
    private String year;
    /**
     * month follows the same rule as year: null until a month is picked.
     */
    private String month;
    private String mBalance;
    /**
     * Section list handed to the adapter. It is cleared and rebuilt from datas on every response.
     */
    private List<MyBusinessGrwothLogBean> myLogBeans = new ArrayList<>();
    BusinessGrowthLogAdapter adapter;
    /**
     * Flat list of every record loaded so far. The sections are always derived from it.
     */
    List<BusinessGrowthLogBean.DataBean.ListBean> datas = new ArrayList<>();
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            // Builds a fresh popup around popView on each tap and dims the window behind it to
            // alpha 0.4. The dismiss listener restores alpha 1 and clears the dim flag, so however
            // the popup closes, the dimming is undone.
            case R.id.all_layout:
                linPopWin = new LinPopWin(v, popView) {
                }.showAt();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.4f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);//设置'新的透明度'
                linPopWin.setOnDismissListener(() -> {
                    WindowManager.LayoutParams params1 = getWindow().getAttributes();
                    params1.alpha = 1f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params1);//设置'新的透明度'
                });
                break;
            // The three type buttons live in popView, so they can only be tapped once all_layout
            // has shown it in linPopWin, which is the popup dismiss closes. Each choice also swaps
            // the empty-state text and restarts from page 1.
            case R.id.tv_all:
                tv_type.setText(getResources().getString(R.string.all));
                tv_nodata_title.setText(getResources().getString(R.string.no_bills));
                linPopWin.dismiss();
                type = "p_all_detail";
                Page = 1;
                getData();
                break;

            case R.id.tv_income:
                tv_type.setText(getResources().getString(R.string.income));
                tv_nodata_title.setText(getResources().getString(R.string.you_have_no_incom_bill_yet));
                linPopWin.dismiss();
                type = "income_detail";
                Page = 1;
                getData();


                break;

            case R.id.tv_expenditure:
                tv_type.setText(getResources().getString(R.string.expenditure));
                tv_nodata_title.setText(getResources().getString(R.string.you_have_no_expenditure_bill_yet));
                linPopWin.dismiss();
                type = "expend_detail";
                Page = 1;
                getData();

                break;
            case R.id.time_layout:
                // 时间选择器
                TimePickerView pvTime = new TimePickerBuilder(BusinessGrowthLogActivity.this, (date, v1) -> {

                    // Date.getYear counts from 1900 and getMonth counts from 0, hence the +1900
                    // and +1. The int additions come first from left to right, so they finish
                    // before string concatenation starts; a getMonth of 0 therefore becomes "1".
                    String s = date.getYear() + 1900 + getResources().getString(R.string.year) + (date.getMonth() + 1) + getResources().getString(R.string.month);
                    tv_time.setText(s);
                    month = date.getMonth() + 1 + "";
                    year = date.getYear() + 1900 + "";
                    Page = 1;
                    getData();

                })
                        .setOutSideCancelable(true)
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setCancelColor(0xFF3785D7)
                        .setSubmitText(getString(R.string.determine))//确认按钮文字
                        .setSubmitColor(0xFF3785D7)
                        .build();
                pvTime.show();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_business_growthlog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        user_id = getIntent().getIntExtra("user_id", 0);
        TextView tv_top_title = (TextView) findViewById(R.id.tv_top_title);

        popView = View.inflate(this, R.layout.layout_incom_exper_dialog, null);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.all_layout).setOnClickListener(this);
        popView.findViewById(R.id.tv_all).setOnClickListener(this);
        popView.findViewById(R.id.tv_income).setOnClickListener(this);
        popView.findViewById(R.id.tv_expenditure).setOnClickListener(this);
        findViewById(R.id.time_layout).setOnClickListener(this);
        tv_time.setText("选择日期");
        initRecyclerview();
        type = "all_detail";
        tv_top_title.setText("消费值");
        getData();
        // Load-more and refresh only change Page. setData then uses that value to decide between
        // appending and replacing.
        srl.setOnLoadMoreListener(refreshLayout -> {
            Page++;
            getData();
        });
        srl.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            getData();
        });
        // Totals are fetched only here, so changing the type or the month does not refresh them.
        getGrowthLogStatistics();

    }

    private void getGrowthLogStatistics() {
        HttpUtil.growthLogStatistics(user_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.getInt("status") == 200) {
                        // data holds a nested object, which is re-parsed from its string form.
                        String data = json.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        // The balance value is shown in tv_title.
                        tv_title.setText(jsonObject.getString("balance"));
                        // org.json's getString returns the text "null" for a JSON null, so a null
                        // income shows as +0 rather than +null. Expenditure follows the same rule
                        // with a minus sign.
                        if (!jsonObject.getString("income").equals("null")&jsonObject.getString("income")!=null) {
                        tv_income.setText("+" +jsonObject.getString("income"));
                        } else {
                            tv_income.setText("+" +0);
                        }
                        if(!jsonObject.getString("expenditure").equals("null")&jsonObject.getString("expenditure")!=null){
                        tv_expenditure.setText("-" + jsonObject.getString("expenditure"));
                         } else {
                            tv_expenditure.setText("-" +0);
                        }

                    }

                } catch (Exception e) {

                }
            }
        });
    }


    private void getData() {
        // Sends the current page, size, type, year and month for user_id. Only a status 200
        // response is parsed into the bean; any other status, or a body that cannot be parsed,
        // leaves the list as it was.
        HttpUtil.getBusinessGrowthLog(Page, Size, type, year, month, user_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.getInt("status") == 200) {
                        BusinessGrowthLogBean bean = GsonUtil.getInstance().fromJson(body, BusinessGrowthLogBean.class);
                        setData(bean);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void initRecyclerview() {
        adapter = new BusinessGrowthLogAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(adapter);
        tv_nodata_title.setText(getResources().getString(R.string.no_bills));
    }

    private void setData(BusinessGrowthLogBean bean) {

        // Cleared first so that changeData builds the sections from scratch instead of adding to
        // the previous ones.
        myLogBeans.clear();
        if (Page == 1) {
            // An empty first page shows the empty view and hides the refresh layout. Otherwise
            // datas is replaced and load-more is turned back on.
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
            // Later pages append, so datas grows by up to Size rows per load-more.
            datas.addAll(bean.getData().getList());
            srl.finishLoadMore();
        }
        // A short page ends paging whatever the value of Page. For example, 7 rows with Size 10
        // turns load-more off, while a full 10 rows leaves it on.
        if (bean.getData().getList().size() < Size) {
            srl.setEnableLoadMore(false);
        }
        // Regroups the whole datas list, not only the newly loaded page.
        changeData(datas);
    }

    /**
     * Groups rows in a LinkedHashMap keyed by the first seven characters of add_time, and rows
     * with the same key keep their list order inside the group. For example, keys A, B, A give
     * group A with two rows and group B with one. An add_time shorter than seven characters makes
     * substring throw.
     */
    private void changeData(List<BusinessGrowthLogBean.DataBean.ListBean> list) {

        // 设置hashMap,相当于一个key对应的应该是一个集合
        Map<String, List<BusinessGrowthLogBean.DataBean.ListBean>> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            List<BusinessGrowthLogBean.DataBean.ListBean> beans = map.get(list.get(i).getAdd_time().substring(0, 7));
            if (beans == null) {
                List<BusinessGrowthLogBean.DataBean.ListBean> monthLogs = new ArrayList<>();
                monthLogs.add(list.get(i));
                map.put(list.get(i).getAdd_time().substring(0, 7), monthLogs);
            } else {
                beans.add(list.get(i));
                map.put(list.get(i).getAdd_time().substring(0, 7), beans);
            }

        }
        // Groups come out in the order their first entry appears in the list.
        for (String s : map.keySet()) {

            // Each section carries its key as its name, together with its rows.
            MyBusinessGrwothLogBean businessGrwothLogBean = new MyBusinessGrwothLogBean();
            businessGrwothLogBean.setName(s);
            businessGrwothLogBean.setListBeans(map.get(s));
            myLogBeans.add(businessGrwothLogBean);
        }
        adapter.setNewData(myLogBeans);
    }
}
