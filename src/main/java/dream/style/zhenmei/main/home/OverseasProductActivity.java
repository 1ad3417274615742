/*
 * Shows one category of overseas products as a two-column grid that pages ten items at a time,
 * with the category id and title taken from the launching intent. initData wires the views and
 * sends the first request. getProduct fetches the page held in Page, and setData either replaces
 * or appends rows, then registers the load-more listener that raises Page and fetches again.
 * Pull-to-refresh resets Page to 1 before fetching, so Page decides whether the next result
 * replaces the list or extends it. datas mirrors the adapter rows so that a tapped position can be
 * mapped to a product id.
 */
package dream.style.zhenmei.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.OverseasProductAdapter;
import dream.style.zhenmei.bean.OverseasProdeuctBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OverseasProductActivity extends BaseActivity {
    String cid;
    OverseasProductAdapter adapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.image)
    ImageView imageView;
    /**
     * Kept in step with the adapter rows by setData and the error path, because item clicks index
     * into it by adapter position.
     */
    List<OverseasProdeuctBean.DataBean.ListBean> datas = new ArrayList<>();
    private static final int PAGE_SIZE = 10;
    /**
     * Page counter of this instance only. initData sets it back to 1.
     */
    private int Page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Reset here so a reused instance starts again from the first page.
        Page = 1;
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        cid=getIntent().getStringExtra("cid");
        adapter = new OverseasProductAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getProduct();
            }
        });
        getProduct();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position must match datas, which holds the same rows in the same order as the
                // adapter.
                GoodsHelper.launch(OverseasProductActivity.this,datas.get(position).getId());
            }
        });
    }

    private void getProduct() {
        // Page and cid are read when the request is built, so setting Page before the call selects
        // which page comes back.
        HttpUtil.getOverseasProduct(Page, PAGE_SIZE, cid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only status 200 is mapped to beans and shown. Any other status just ends the
                    // current load-more and refresh spinners.
                    if(jsonObject.getInt("status")==200){
                        // The body is parsed twice: first as raw JSON to read status, then mapped
                        // into the bean.
                        OverseasProdeuctBean overseasProdeuctBean= GsonUtil.getInstance().fromJson(response.body(),OverseasProdeuctBean.class);
                        // The header image comes from the same response as the list, so it is
                        // reloaded on every page, not only the first.
                        ImageViewUtils.loadImageByUrl(imageView,overseasProdeuctBean.getData().getPic(),OverseasProductActivity.this);
                        setData(overseasProdeuctBean.getData().getList());
                    }else {
                        if(adapter!=null){
                            adapter.loadMoreComplete();
                        }
                        refresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    if (Page==1&&adapter!=null&&datas!=null) {
                        datas.clear();
                        adapter.setNewData(datas);
                    }
                    if(adapter!=null){
                        adapter.loadMoreEnd();
                    }
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Page 1 replaces all rows, so after a refresh 10 new items drop the old ones. A later page
     * appends, so page 2 with 10 items gives 20 rows. An empty later page ends paging and returns
     * early, before the listener is set again and before the spinners are touched.
     */
    private void setData(List<OverseasProdeuctBean.DataBean.ListBean> list) {
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }


        // Registered again after every page that yields rows. Each trigger raises Page by one, so
        // the next request asks for the following page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getProduct();
            }
        }, recyclerView);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_overseas_product;
    }


    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }
}
