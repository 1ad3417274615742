/*
 * Shows a paged list of balance log entries of one of two kinds, chosen by the integer "type"
 * extra. A value of 0 selects the withdrawable balance and any other value the non-withdrawable
 * one. initData sets the title from that type, reads the amount from a JSON "bean" extra and
 * requests the first page. Pull-to-refresh resets page to 1 and load-more increments it; each then
 * calls getLog, which sends page, size and a type key to the presenter. Replies arrive in
 * onGetLog, which replaces or appends adapter rows by page and turns load-more off once a page
 * comes back short.
 */
package dream.style.zhenmei.main.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.BusinessSchoolIndexBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.CanWithDrawAdapter;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.LogBean;
import dream.style.zhenmei.bean.LogStatisticsBean;
import dream.style.zhenmei.mvp.presenter.LogPresenter;
import dream.style.zhenmei.mvp.view.LogView;

import java.util.HashMap;
import java.util.List;

public class CanWithDrawActivity extends BaseActivity<LogPresenter> implements LogView {
    @BindView(R.id.common_top)
    LinearLayout llCommonTop;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_back)
    ImageView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private CanWithDrawAdapter mAdapter;
    private BusinessSchoolIndexBean.DataBean mDataBean;
    /**
     * Each check compares with 0 only, so any non-zero extra behaves exactly like 1.
     */
    private int mType = 0;//可提现明细   0    不可提现明细 1
    @Override
    protected LogPresenter createPresenter() {
        return new LogPresenter(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to 0, the withdrawable view, when the intent carries no "type".
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            tvTopTitle.setText(R.string.can_withdraw);
        } else {
            tvTopTitle.setText(R.string.cannot_withdraw_cash);
        }
        tvTopTitle.setTextColor(Color.WHITE);
        llCommonTop.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvTopBack.setBackgroundResource(R.drawable.arrow_left_ff);
        setStatusBarColor(R.color.colorPrimary);
        // The bean arrives as a JSON string and is parsed with Gson into a DataBean; only the
        // balance matching mType is shown from it.
        String bean = getIntent().getStringExtra("bean");
        BusinessSchoolIndexBean.DataBean bean1 = GsonUtil.getInstance().fromJson(bean, BusinessSchoolIndexBean.DataBean.class);
        mDataBean = bean1;
        if (mType == 0) {
            tvMoney.setText(mDataBean.getCan_withdraw_balance());
        } else {
            tvMoney.setText(mDataBean.getNo_withdraw_balance());
        }
        mAdapter = new CanWithDrawAdapter();
        ((RecyclerView) findViewById(R.id.recyclerview)).setAdapter(mAdapter);
        // Loads the list at once rather than waiting for the user to pull.
        getLog();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so that onGetLog, which reads the same field, treats
                // the reply as a first page and replaces the rows.
                page = 1;
                getLog();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, and onGetLog reads it back, so page must not change
                // again until this reply is handled.
                page++;
                getLog();
            }
        });
    }

    /**
     * Query values are sent as strings; for example, page 3 with size 10 gives page "3", size "10"
     * and one of the two type keys below.
     */
    private void getLog() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "" + size);
        // The type key is the only difference between the two lists; it must stay consistent with
        // the title and balance chosen in initData.
        if (mType == 0) {
            map.put("type", "p_can_withdraw_detail");
        } else {
            map.put("type", "p_disable_withdraw_detail");
        }
        getP().getLog(map);
    }

    @Override
    public void onGetLog(LogBean logBean) {
        // Both spinners are stopped on every reply, because the same callback serves both refresh
        // and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<LogBean.DataBean.ListBean> list = logBean.getData().getList();
        if (list != null && list.size() > 0) {
            tvTip.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // The first page replaces the rows; later pages append.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // A short page is taken as the last one: with size 10, a reply of 7 rows disables
            // load-more. A full page of exactly 10 leaves it on, and the next request may then
            // come back empty and take the page > 1 branch.
            if (list.size() < size) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (page > 1) {
            // An empty later page only ends paging; rows already loaded stay visible.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // A null or empty first page hides the list and shows a tip worded for the current type.
            tvTip.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            if (mType == 0) {
                tvTip.setText(R.string.no_money_to_withdraw_from_currency_p);
            } else {
                tvTip.setText(R.string.no_money_to_cannot_withdraw_from_currency_p);
            }
        }
    }

    /**
     * Left empty because this screen only ever asks the presenter for logs.
     */
    @Override
    public void getAccountListResult(boolean queryOk, ChangeAccountListBean changeAccountListBean) {

    }

    @Override
    public void getLogStatistics(LogStatisticsBean logStatisticsBean) {

    }

    /**
     * Only the back row is bound here, and it closes the screen.
     */
    @OnClick({R.id.ll_top_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_can_withdraw;
    }
}
