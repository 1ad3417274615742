/*
 * Shows one type's group-buy products in a vertical list, fetched page by page from
 * HttpUtil.groupProductList with the current keyword. initData builds the list, sends item taps to
 * the goods detail screen and load-more to the next page, registers on the default EventBus and
 * loads page 1. Keyword events reset paging to page 1 and fetch again. getData uses page to decide
 * whether a reply replaces or extends the list. The EventBus registration made in initData is
 * undone in onDestroyView.
 */
package dream.style.zhenmei.main.assemble.today_assemble;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.GroupProductListBean;
import dream.style.zhenmei.event.TodayAssembleEvent;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * One page of today's group buys for a member type ("normal", "pv" or "enterprise"), paged with
 * load-more and filtered by the keyword TodayAssembleActivity posts as the user types.
 */
public class VisualAssemblyFragment extends BaseFragment {
    RecyclerView recyclerView;
    VisualAssemblyAdapter assemblyAdapter;
    String type;
    String keyword = "";
    /**
     * page is the next page to request, starting at 1. size is both the number of rows asked for
     * and the threshold that tells whether more pages exist.
     */
    int page = 1, size = 10;

    public VisualAssemblyFragment(String type) {
        this.type = type;
        // type is also kept in the arguments because a fragment recreated through the empty
        // constructor gets it back only from there, in initData.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public VisualAssemblyFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_visualassembly;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getArguments().getString("type");
        recyclerView = getView().findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        assemblyAdapter = new VisualAssemblyAdapter(type);
        recyclerView.setAdapter(assemblyAdapter);
        assemblyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id opens its goods detail.
                GoodsHelper.launch(getActivity(), assemblyAdapter.getItem(position).getId());
            }
        });
        assemblyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, and getData steps it back if the reply cannot
                // be read.
                page++;
                getData();
            }
        }, recyclerView);
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Page 1 replaces the list; later pages append. A short page ends load-more.
     */
    private void getData() {
        HttpUtil.groupProductList(type, keyword, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        GroupProductListBean bean = GsonUtil.getInstance().fromJson(json, GroupProductListBean.class);
                        List<GroupProductListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (page == 1) {
                            assemblyAdapter.setNewData(list);
                        } else {
                            assemblyAdapter.addData(list);
                        }
                        // With size 10, a reply of 7 rows ends load-more, while exactly 10 rows
                        // keeps it open, so a final full page costs one more request.
                        if (list.size() < size) {
                            assemblyAdapter.loadMoreEnd(true);
                        } else {
                            assemblyAdapter.loadMoreComplete();
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // On a parse failure a load-more page is undone, e.g. page 3 goes back to 2 so
                    // the next scroll asks for 3 again. A failing page 1 leaves the list as it
                    // was.
                    if (page > 1) {
                        page--;
                        assemblyAdapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TodayAssembleEvent event) {
        // Setting page to 1 makes the reply replace the list instead of appending to it.
        keyword = event.getProductName();
        page = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
