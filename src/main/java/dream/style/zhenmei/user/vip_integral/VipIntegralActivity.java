/*
 * Shows the member's integral balance, income and expenditure, and below them a paged,
 * pull-to-refresh list of integral log entries. initData wires the views and the refresh and
 * load-more listeners, then load() sends the statistics request and the first log request side by
 * side, and the replies come back through the two MemberIntegralView callbacks. The page counter
 * is shared state: refresh resets it to 1, load-more raises it, a failed later page lowers it
 * again, and onGetLog reads it to decide whether to replace or extend logs. Every subscription
 * goes into one CompositeDisposable that onDestroy clears.
 */
package dream.style.zhenmei.user.vip_integral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberIntegralStatisticsBean;
import dream.style.zhenmei.bean.VipIntegralBean;
import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.MemberIntegralView;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Value-added rights: the integral balance with its income and expenditure, and the paged integral
 * log. The "type" extra ("-1" for all) is sent as the log's type filter.
 */
public class VipIntegralActivity extends BaseActivity implements MemberIntegralView {
    private TextView tvIntegral, tvIncome, tvExpenditure, tvEmpty;
    private SmartRefreshLayout srl;
    private RvAdapter ad;
    /**
     * Log rows as raw JSON objects, in server order across all loaded pages; the adapter reads
     * them by position, so its item count has to follow this list's size.
     */
    private final List<JsonObject> logs = new ArrayList<>();
    /**
     * Holds every pending request so onDestroy can drop them all; otherwise a late reply would
     * update views of a finished screen.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Null when the extra is absent, and then no type filter is sent.
     */
    private String type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip_integral;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.integral);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        tvIntegral = findViewById(R.id.tv_integral);
        tvIncome = findViewById(R.id.tv_income);
        tvExpenditure = findViewById(R.id.tv_expenditure);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        RecyclerView rv = findViewById(R.id.rv);
        // Rows are bound straight from logs; missing fields show as empty text through text().
        ad = new RvAdapter(rv, R.layout.layout_item_vip_integral, 0) {
            @Override
            protected void showView(RvHolder holder, int position) {
                JsonObject log = logs.get(position);
                holder.setText(R.id.tv_remark, text(log, "remark"));
                holder.setText(R.id.tv_add_time, text(log, "add_time"));
                String value = text(log, "value");
                // Positive values get a plus sign and negatives keep their own: "5" shows as "+5",
                // "-3" as "-3".
                holder.setText(R.id.tv_value, value.startsWith("-") ? value : "+" + value);
            }

            @Override
            protected RecyclerView.LayoutManager layoutManager(Context context) {
                return verticalLinearManager(1);
            }
        }.show();
        // Pull-to-refresh restarts from page 1 and also reloads the totals, since they may have
        // changed.
        srl.setOnRefreshListener(l -> {
            page = 1;
            load();
        });
        // The page is raised before the request, so onGetLog sees page > 1 and appends.
        srl.setOnLoadMoreListener(l -> {
            page++;
            getLog();
        });
        load();
    }

    /**
     * The two requests run independently; the totals can fail or succeed without affecting the
     * log.
     */
    private void load() {
        requests.add(RetrofitManager.getApiService().getMemberIntegralStatistics().compose(RxSchedulers.io())
                .subscribe(this::getMemberIntegralStatistics, this::fail));
        getLog();
    }

    private void getLog() {
        HashMap<String, String> map = new HashMap<>();
        // page and size are sent as strings; size is also the threshold onGetLog uses to spot the
        // last page.
        map.put("page", page + "");
        map.put("size", size + "");
        if (type != null) map.put("type", type);
        requests.add(RetrofitManager.getApiService().getMemberIntegral(map).compose(RxSchedulers.io())
                .subscribe(this::onGetLog, t -> {
                    // A failed page is requested again by the next load-more.
                    if (page > 1) page--;
                    fail(t);
                }));
    }

    /**
     * Either indicator may be spinning, so both are stopped before the error is shown.
     */
    private void fail(Throwable t) {
        srl.finishRefresh();
        srl.finishLoadMore();
        onError(MyException.handleException(t), MyException.errorMsg);
    }

    @Override
    public void onGetLog(VipIntegralBean bean) {
        srl.finishRefresh();
        srl.finishLoadMore();
        // A non-200 reply only shows its message; the rows already shown stay and the page counter
        // is not rolled back.
        if (bean.getStatus() != 200) {
            toast(bean.getMsg());
            return;
        }
        JsonObject data = data(bean.getData());
        // Page 1 replaces the list, later pages append to it.
        if (page == 1) logs.clear();
        // A reply without a "list" array counts as an empty page.
        JsonArray list = data.has("list") && data.get("list").isJsonArray() ? data.getAsJsonArray("list") : new JsonArray();
        // Load-more stays on only after a full page: with size 10, a reply of 10 rows keeps it on,
        // while 7 rows turns it off until a refresh brings back a full first page.
        for (JsonElement e : list) logs.add(e.getAsJsonObject());
        // A short page is the last one.
        srl.setEnableLoadMore(list.size() >= size);
        ad.updateItemCount(logs.size());
        // The empty hint shows only when no rows are loaded at all, not when a later page comes
        // back empty.
        tvEmpty.setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getMemberIntegralStatistics(MemberIntegralStatisticsBean statisticsBean) {
        // A failed totals reply leaves the previous text in place and shows no message.
        if (statisticsBean.getStatus() != 200) return;
        JsonObject data = data(statisticsBean.getData());
        tvIntegral.setText(text(data, "integral"));
        // Each amount is shown after its localized label and a space.
        tvIncome.setText(getString(R.string.income) + " " + text(data, "income"));
        tvExpenditure.setText(getString(R.string.expenditure) + " " + text(data, "expenditure"));
    }

    /**
     * The beans keep "data" untyped, so it is read as a JSON object.
     */
    private static JsonObject data(Object data) {
        // Gson turns whatever object the bean holds into a tree; null or a non-object value such
        // as a list yields an empty object, so callers never check for null.
        JsonElement e = GsonUtil.getInstance().toJsonTree(data);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        // Missing keys and JSON nulls both become "", so rows and totals show blank text instead
        // of failing.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending request before the activity goes away, so no callback reaches its
        // views afterwards.
        requests.clear();
        super.onDestroy();
    }
}
