/*
 * Shows a product's folded reviews in a pull-to-refresh list, one page of PAGE_SIZE at a time.
 * initData reads product_id, wires up the list and click handlers and fetches page 1. Refresh
 * resets Page to 1 and load-more advances it, each before calling getData. getData passes a 200
 * reply to setData, which replaces the rows on page 1 and appends them on later pages. datas
 * mirrors the adapter's rows so that an item click can look up the review id by its position.
 */
package dream.style.zhenmei.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.EvaluateAllAdapter;
import dream.style.zhenmei.bean.EvalateAllBean;
import dream.style.zhenmei.bean.PicListBean;
import dream.style.zhenmei.main.goods.checkphone.CheckPhotoActivity;
import dream.style.zhenmei.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 被折叠的评价页面
 */
public class EvaluateFoldAllActivity extends BaseActivity {

    /**
     * Kept in step with the adapter's rows: cleared and refilled on page 1, appended to on later
     * pages; item clicks index into it.
     */
    List<EvalateAllBean.DataBean.ListBean> datas = new ArrayList<>();
    EvaluateAllAdapter adapter;
    /**
     * Page number of this screen. initData resets it to 1 each time the screen opens.
     */
    private int Page = 1;
    /**
     * Sent with every request; a later page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    private SmartRefreshLayout refresh;
    RecyclerView recyclerView;
    @BindView(R.id.more_layout) LinearLayout more_layout;

    /**
     * Taken from the intent extra, and 0 when that extra is absent.
     */
    int product_id;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayout ll_top_back=(LinearLayout)this.findViewById(R.id.ll_top_back);
        TextView tv_top_title=(TextView)this.findViewById(R.id.tv_top_title);
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_top_title.setText("被折叠的评价");
        Page=1;
        product_id=getIntent().getIntExtra("product_id",0);
         adapter=new EvaluateAllAdapter();
        refresh=(SmartRefreshLayout)findViewById(R.id.refresh);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        getData();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page moves forward before the request so the reply is appended; the catch in
                // getData moves it back if the reply cannot be parsed.
                Page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A short earlier page may have switched load-more off; refreshing starts over, so
                // it is turned back on.
                refresh.setEnableLoadMore(true);
                Page=1;
                getData();
            }
        });
        adapter.setOnViewClickListener(new EvaluateAllAdapter.OnViewClickListener() {
            @Override
            public void onClickItemPic(int p, List<String> list) {
                // Gson turns the picture URLs into one string extra, and the tapped index p is
                // passed along with it.
                startActivity(new Intent(getApplicationContext(), CheckPhotoActivity.class)
                        .putExtra("photo_urls", GsonUtil.getInstance().toJson(new PicListBean(list)))
                        .putExtra("position", p));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position only matches datas while datas and the adapter hold the same rows,
                // which setData keeps true.
                startActivity(new Intent(getApplicationContext(), DetailsEvaluationActivity.class)
                        .putExtra("comment_id",datas.get(position).getId())
                        .putExtra("product_id",product_id));
            }
        });
    }

    private void getData() {
        HttpUtil.getcommentList(product_id, Page, PAGE_SIZE,1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // A malformed body throws here; the list stays as it was, the spinner is closed
                // and a later page's number is taken back.
                try {
                    int status = new JSONObject(body).getInt("status");
                    // Only status 200 changes the list; the body is parsed twice, once for the
                    // status and once by Gson into the bean.
                    if (status == 200) {
                        EvalateAllBean commentBean = GsonUtil.getInstance().fromJson(body, EvalateAllBean.class);

                        setData(commentBean.getData().getList());
                        // more_layout is shown or hidden again on every successful page: an
                        // autoCount of 3 shows it, and 0 hides it.
                        if(commentBean.getData().getAutoCount()>0){
                            more_layout.setVisibility(View.VISIBLE);
                        }else {
                            more_layout.setVisibility(View.GONE);
                        }
                    }  else if(adapter!=null){
                        adapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    if (Page > 1) {
                        Page--;
                        refresh.finishLoadMore();
                    } else {
                        refresh.finishRefresh();
                    }
                }
            }
        });
    }

    private void setData(List<EvalateAllBean.DataBean.ListBean> arr) {
        // Page 1 replaces everything, so a refresh drops rows from earlier pages, and a short
        // first page never switches load-more off.
        if (Page == 1) {
            refresh.finishRefresh();
            datas.clear();
            datas.addAll(arr);
            adapter.setNewData(arr);
        }else {
            refresh.finishLoadMore();
            datas.addAll(arr);
            adapter.addData(arr);
            // Example: with PAGE_SIZE 10, a later page of 4 rows switches load-more off until the
            // next refresh, while a full page of 10 leaves it on.
            if (arr.size() < PAGE_SIZE) {
                refresh.setEnableLoadMore(false);
            }
        }
    }
}
