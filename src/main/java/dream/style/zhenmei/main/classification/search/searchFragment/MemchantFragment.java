/*
 * Searches merchants by keyword and shows them in a paged list with SmartRefreshLayout refresh and
 * load-more. initData requests page 1 and sets a refresh listener, which resets Page, and a
 * load-more listener, which increments it. onViewCreated creates the adapter and sends a tap on a
 * merchant to StoreActivity and a tap on one of its products to GoodsHelper. getData calls
 * HttpUtil.SearchMerchant, checks for status 200, parses the body with Gson, and replaces or
 * appends items according to Page. A SearchMerchantEvent sets a new keyword and restarts at page
 * 1.
 */
package dream.style.zhenmei.main.classification.search.searchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SearchMerchantAdapter;
import dream.style.zhenmei.bean.MerchantBean;
import dream.style.zhenmei.event.SearchMerchantEvent;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.StoreActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//根据商家名搜索
public class MemchantFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.search_kong)
    LinearLayout search_kong;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    SearchMerchantAdapter adapter;
    String keyword;
    /**
     * Tracks the loaded merchants: cleared and refilled on page 1, and appended to on later pages.
     */
    List<MerchantBean.DataBean.ListBean> datas = new ArrayList<>();
    private static final int PAGE_SIZE = 10;
    /**
     * Page counter of this instance.
     */
    private int Page = 1;

    /**
     * Registers at construction so that search events reach onEvent; onDestroy unregisters.
     */
    public MemchantFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Page=1;
        getData();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Page=1;
                getData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Page++;
                getData();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter=new SearchMerchantAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(new SearchMerchantAdapter.OnViewClickListener() {
            @Override   // 去店铺
            public void onClickItem(MerchantBean.DataBean.ListBean bean) {
                startActivity(new Intent(getContext(), StoreActivity.class).putExtra("merchant_id", bean.getId()));
            }
            @Override   // 去商品
            public void onClickProduct(MerchantBean.DataBean.ListBean.ProductListBean bean) {
                GoodsHelper.launch(getActivity(),bean.getId());
            }
        });
    }

    private void getData(){
        HttpUtil.SearchMerchant(keyword, Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    // The body is parsed twice: first as raw JSON to read status and msg, then
                    // through Gson into MerchantBean.
                    JSONObject object=new JSONObject(s);
                    if (object.getInt("status")==200){
                        MerchantBean bean = GsonUtil.getInstance().fromJson(s,MerchantBean.class);

                        // An empty first page shows the empty view and hides the list, finishing
                        // the refresh before returning.
                        if (Page==1&&bean.getData().getList().size()==0){
                            search_kong.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            srl.finishRefresh(true);
                            return;
                        }
                        search_kong.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (Page==1){
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            // The adapter receives a copy of datas, so later appends touch datas
                            // and the adapter's list separately.
                            adapter.setNewData(new ArrayList<>(datas));
                            srl.finishRefresh(true);
                            // Load-more is enabled again after each first page, including after a
                            // new search.
                            srl.setEnableLoadMore(true);
                        }else if (Page>1){
                            datas.addAll(bean.getData().getList());
                            // Later pages add only the new items to the adapter instead of
                            // resetting its data.
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }

                    }else {
                        // Any status other than 200 only shows the server's msg text.
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any parsing or field error finishes both the refresh and the load-more as
                    // failed.
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchMerchantEvent event){
        // Stores the new keyword and restarts at page 1, so the list is replaced once results
        // arrive.
        keyword=event.getSearch();
        Page=1;
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout1;
    }
}
