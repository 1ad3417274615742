/*
 * Shows recommended products in a two-column grid and pages through them with load-more only.
 * initView builds the list and fires the first request. Each load-more bumps page before calling
 * getData, and its callbacks undo that bump on failure, so page stays on the last page that
 * loaded. The page field and PAGE_SIZE are shared between the listener and the callbacks.
 */
package dream.style.zhenmei.main.goods;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.RecommendedForYouAdapter;
import dream.style.zhenmei.bean.RecommendProductListBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * "Recommended for you" grid in two columns, paged by load-more. A row opens its goods.
 */
public class RecommendGoodFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    private SmartRefreshLayout refresh;
    private RecommendedForYouAdapter adapter;
    /**
     * 1-based. Page 1 replaces the list and any later page appends to it.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_good;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View root) {
        refresh = root.findViewById(R.id.refresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RecommendedForYouAdapter();
        recyclerView.setAdapter(adapter);
        // Opens goods by the id of the clicked item, read from the adapter's current data.
        adapter.setOnItemClickListener((a, v, position) -> GoodsHelper.launch(getActivity(), adapter.getData().get(position).getId()));
        // Pull-to-refresh is off, so page never resets to 1 after the first load.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(l -> {
            page++;
            getData();
        });
        getData();
    }

    private void getData() {
        HttpUtil.recommendProductList(page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Skips all work if the host is finishing or refresh was never set, so a late
                // reply does not touch a dead screen.
                if (isActivityFinish() || refresh == null) return;
                refresh.finishLoadMore();
                try {
                    String body = response.body();
                    if (new JSONObject(body).getInt("status") == 200) {
                        List<RecommendProductListBean.DataBean.ListBean> list =
                                GsonUtil.getInstance().fromJson(body, RecommendProductListBean.class).getData().getList();
                        if (page == 1) adapter.setNewData(list);
                        else adapter.addData(list);
                        // A short page is the last one.
                        refresh.setEnableLoadMore(list.size() >= PAGE_SIZE);
                    }
                } catch (Exception e) {
                    // A parse error rolls back the page bump, so the next load-more asks for the
                    // same page again; for example, page 3 failing drops page to 2, and the next
                    // load-more retries 3.
                    if (page > 1) page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (isActivityFinish() || refresh == null) return;
                refresh.finishLoadMore(false);
                if (page > 1) page--;
            }
        });
    }
}
