/*
 * Lists a product's reviews page by page, PAGE_SIZE at a time, with pull-to-refresh and load-more.
 * initData reads product_id from the intent, sets up the list and requests page 1. getData hands a
 * status-200 reply to setData and any other result to onLoadFailed. Both methods use Page to tell
 * a refresh from a load-more: page 1 replaces the list and closes the refresh spinner, while later
 * pages append and close the load-more spinner. datas mirrors the adapter so a tapped position
 * maps to a review id.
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

public class EvaluateAllActivity extends BaseActivity {
    private SmartRefreshLayout refresh;
    /**
     * Read from the intent extra "product_id", or 0 when it is absent. It is sent with every list
     * request and passed on to the screens opened from here.
     */
    int product_id;
    /**
     * Page counter of this screen. initData and onRefresh reset it to 1.
     */
    private int Page = 1;
    /**
     * Holds the same items as the adapter in the same order; setData updates both together so
     * positions match.
     */
    List<EvalateAllBean.DataBean.ListBean> datas=new ArrayList<>();
    EvaluateAllAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Number of reviews requested per page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.more_layout)
    LinearLayout more_layout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayout ll_top_back = (LinearLayout)findViewById(R.id.ll_top_back);
        TextView tv_top_title = (TextView)findViewById(R.id.tv_top_title);
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_top_title.setText("评论详情");

        Page=1;
        product_id=getIntent().getIntExtra("product_id",0);
        adapter=new EvaluateAllAdapter();
        refresh= (SmartRefreshLayout) findViewById(R.id.refresh);
        recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        getData();

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request. onLoadFailed lowers it again if that page
                // fails, so the next load-more asks for the same page.
                Page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on, since setData may have switched it off after a short
                // page.
                refresh.setEnableLoadMore(true);
                Page=1;
                getData();
            }
        });

        adapter.setOnViewClickListener(new EvaluateAllAdapter.OnViewClickListener() {
            @Override
            public void onClickItemPic(int POSITION, List<String> list) {
                // Opens the photo viewer on the tapped picture. The URL list is wrapped in
                // PicListBean and sent as JSON under "photo_urls", with the index under
                // "position".
                startActivity(new Intent(getApplicationContext(), CheckPhotoActivity.class).putExtra("photo_urls", GsonUtil.getInstance().toJson(new PicListBean(list))).putExtra("position", POSITION));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // datas supplies the review id for the tapped row, which depends on datas
                // following the adapter's order.
                startActivity(new Intent(getApplicationContext(), DetailsEvaluationActivity.class).putExtra("comment_id", datas.get(position).getId())
                        .putExtra("product_id", product_id));
            }
        });

        findViewById(R.id.tv_check)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens EvaluateFoldAllActivity for the same product.
                    startActivity(new Intent(getApplicationContext(), EvaluateFoldAllActivity.class).putExtra("product_id", product_id));
                }
            });
    }

    private void getData() {
        HttpUtil.getcommentList(product_id, Page, PAGE_SIZE,0, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject=new JSONObject(body);
                    // Only status 200 updates the list. Other statuses end the adapter's
                    // load-more state and the refresh layout's spinner.
                    if(jsonObject.getInt("status")==200){
                        EvalateAllBean bean = GsonUtil.getInstance().fromJson(body, EvalateAllBean.class);
                        setData(bean.getData().getList());

                        // A count above 0 shows the banner with that number, so 3 gives
                        // "3个用户默认评价了该商品"; otherwise the banner is hidden.
                        if(bean.getData().getAutoCount()>0){
                            more_layout.setVisibility(View.VISIBLE);
                            tv_total.setText(bean.getData().getAutoCount()+"个用户默认评价了该商品");
                        }else {
                            more_layout.setVisibility(View.GONE);
                        }
                    }else{
                        if(adapter!=null){
                            adapter.loadMoreComplete();
                        }
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();

                }
            }
        });
    }

    /**
     * Closes whichever spinner is running. A failed page 1 keeps the old list. A failed page 3
     * closes load-more and steps Page back to 2, so the next attempt asks for page 3 again.
     */
    private void onLoadFailed() {
        if(Page==1){
            refresh.finishRefresh();
        }else{
            refresh.finishLoadMore();
            Page--;
        }
    }

    /**
     * Page 1 replaces the contents of both datas and the adapter; later pages append to both. When
     * an appended page holds fewer items than size, load-more is switched off until the next
     * refresh.
     */
    private void setData(List<EvalateAllBean.DataBean.ListBean> list) {
        if(Page==1){
            refresh.finishRefresh();
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        }else{
            refresh.finishLoadMore();
            datas.addAll(list);
            adapter.addData(list);
            if(list.size()<size){
                refresh.setEnableLoadMore(false);
            }
        }
    }
}
