/*
 * Shows the member's collected goods as a paged list with pull-to-refresh and load-more, and lets
 * the user tick rows and remove them from the collection. getData requests one page using Page,
 * size and type; setData either replaces or appends to both datas and the adapter, and
 * onLoadFailed rolls Page back when a request fails. Selection flags live on the bean objects
 * shared by datas and the adapter, and checkIsSelect and updateAdapterAllUi keep isSelectAll and
 * the select-all icon in step with them. The hosting activity switches management mode through
 * MyCollectGoodsEvent, and this fragment reports whether the first page was empty through
 * MyCollectGoodsFragmentToActivityEvent.
 */
package dream.style.zhenmei.main.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyCollectGoodsAdapter;
import dream.style.zhenmei.bean.MyCollectGoodsBean;
import dream.style.zhenmei.event.MyCollectGoodsEvent;
import dream.style.zhenmei.event.MyCollectGoodsFragmentToActivityEvent;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 商品收藏列表
 */
public class MyCollectGoodsFragment2 extends BaseFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv1)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout nodata_layout;
    @BindView(R.id.manage_layout)
    RelativeLayout manage_layout;
    @BindView(R.id.cb_is_select)
    ImageView cb_is_select;
    @BindView(R.id.cancel_collect_layout)
    LinearLayout cancel_collect_layout;

    MyCollectGoodsAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; it is raised before a load-more request and
     * lowered again by onLoadFailed if that request fails.
     */
    int Page = 1;
    int size = 10;
    String type = "product";
    /**
     * Every loaded row in display order. Positions reported by the adapter index into this list,
     * and it holds the same bean objects as the adapter, so a choose flag set here shows in the
     * list after a redraw.
     */
    List<MyCollectGoodsBean.DataBean.ListBean> datas = new ArrayList<>();


    /**
     * Registering in the constructor lets events arrive before initData has bound the views and
     * built the adapter, which is why onEvent checks both for null first.
     */
    public MyCollectGoodsFragment2() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyCollectGoodsEvent event) {
        // Only flag "1" is handled. A true isManager hides the bottom manage bar and false shows
        // it, and the same value is passed on to the adapter.
        switch (event.getFlag()) {
            case "1":
                if (adapter == null || manage_layout == null) {
                    return;
                }
                if (event.isManager()) {
                    manage_layout.setVisibility(View.GONE);
                } else {
                    manage_layout.setVisibility(View.VISIBLE);
                }
                adapter.setManager(event.isManager());

                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fm_my_collection_goods;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the constructor registration so the bus stops delivering events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new MyCollectGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //管理布局
        manage_layout.setVisibility(View.GONE);
        // Load-more raises Page before fetching, while refresh resets it to 1 so that setData
        // replaces the list instead of appending to it.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Page = Page + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Page = 1;
                getData();
            }
        });
        getData();
        //全选
        cb_is_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the current select-all state and applies the new state to every row.
                updateAdapterAllUi(!isSelectAll);

            }
        });
        adapter.setOnViewClickListener(new MyCollectGoodsAdapter.OnViewClickListener() {
            @Override
            public void ivChoose(int position, MyCollectGoodsBean.DataBean.ListBean bean) {
                // Toggles the flag on the row at position, redraws the list, then recounts the
                // ticked rows to decide whether the select-all icon should be on.
                if (datas.get(position).isChoose()) {
                    datas.get(position).setChoose(false);
                } else {
                    datas.get(position).setChoose(true);
                }
                adapter.notifyDataSetChanged();
                checkIsSelect(position);

            }

            @Override
            public void cancelGood(MyCollectGoodsBean.DataBean.ListBean bean) {
                cancelGoods(bean.getProduct_id() + "");
            }

            @Override
            public void clickLayout(MyCollectGoodsBean.DataBean.ListBean bean) {
                GoodsHelper.launch(getActivity(), Integer.valueOf(bean.getProduct_id()));
            }
        });
        //取消收藏
        cancel_collect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a comma-separated id list from the ticked rows. For example, ticked ids
                // 12 and 34 give "12,34,", and the trailing comma is cut to leave "12,34". When no
                // row is ticked the builder stays empty, and the user is prompted instead of a
                // request being sent.
                StringBuilder ids = new StringBuilder();

                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isChoose()) {
                        ids.append(datas.get(i).getProduct_id());
                        ids.append(",");
                    }
                }

                if (ids.toString().equals("")) {
                    ToastUtil.showLongToastCenter("请勾选商品");
                    return;
                }
                String str = ids.toString().substring(0, ids.toString().length() - 1);
                cancelGoods(str);
            }
        });
    }

    //取消收藏
    private void cancelGoods(String ids) {
        // On status 200 the selection state is reset and page 1 is reloaded so the list reflects
        // the removal. Other statuses show the server's msg, and a body that fails to parse leaves
        // the screen unchanged.
        HttpUtil.memberDelCollect(ids, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                JSONObject object;
                try {
                    object = new JSONObject(res);
                    if (object.getInt("status") == 200) {

                        Page = 1;
                        isSelectAll = false;
                        cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
                        getData();

                    } else {
                        toast(object.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sets isSelectAll only when the count of ticked rows equals the row count. For example, 3 of
     * 4 ticked leaves it false; with no rows both numbers are 0, so it becomes true.
     */
    private void checkIsSelect(int position) {
        int size = datas.size();
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isChoose()) {
                count += 1;
            }
        }
        isSelectAll = count == size;
        if (isSelectAll) {
            cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select);
        } else {
            cb_is_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
        }

    }

    /**
     * Whether the select-all icon is on; the select-all click reads it to choose the next state.
     */
    private boolean isSelectAll;

    /**
     * Writes the given flag to every row and hands the adapter a fresh copy of the list so that
     * all rows rebind. The icon updates even when the list is empty.
     */
    private void updateAdapterAllUi(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        cb_is_select.setBackgroundResource(isSelectAll ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setChoose(isSelectAll);

            }
            adapter.setNewData(new ArrayList<>(datas));
        }

    }


    private void getData() {
        // A status other than 200, a body that fails to parse, or a network error all go through
        // onLoadFailed, so the refresh indicator stops and Page is restored.
        HttpUtil.memberCollectList(Page, size, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                JSONObject object;
                try {
                    object = new JSONObject(res);
                    if (object.getInt("status") == 200) {
                        MyCollectGoodsBean dateBean = GsonUtil.getInstance().fromJson(res, MyCollectGoodsBean.class);
                        setData(dateBean.getData().getList());
                    } else {
                        toast(object.getString("msg"));
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    /**
     * Only a load-more request leaves Page above 1, so this undoes its increment. For example, a
     * failed fetch of page 3 returns Page to 2, and the next load-more asks for page 3 again.
     */
    private void onLoadFailed() {
        if (Page > 1) {
            Page = Page - 1;
            refresh.finishLoadMore(false);
        } else {
            refresh.finishRefresh(false);
        }
    }

    private void setData(List<MyCollectGoodsBean.DataBean.ListBean> list) {
        // Page 1 is a fresh load: it tells the activity whether anything is collected, re-enables
        // load-more, and replaces the contents of both datas and the adapter.
        if (Page == 1) {
            if (list.size() == 0) {
                EventBus.getDefault().post(new MyCollectGoodsFragmentToActivityEvent(0));
            } else {
                EventBus.getDefault().post(new MyCollectGoodsFragmentToActivityEvent(1));
            }
            refresh.finishRefresh(true);
            refresh.setEnableLoadMore(true);
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);

        } else {

            // An empty later page marks the end of the list and returns early, leaving the
            // empty-state views as they were.
            refresh.finishLoadMore();
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);

        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }

        // The empty-state layout and the list swap visibility based on all rows held, not on the
        // size of the latest page.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
