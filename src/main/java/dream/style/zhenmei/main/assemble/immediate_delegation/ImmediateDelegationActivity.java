/*
 * Lists the open teams for one product page by page, with pull-to-refresh and load-more. Page
 * holds the page to request, getData fetches it, and setData either replaces the list for page 1
 * or appends later pages, keeping datas in step with what the adapter shows. Tapping a team first
 * asks the server whether it is still valid, then either opens its detail screen or reloads from
 * page 1. joinGroup adds an item to the cart as a group purchase and opens order filling with the
 * returned cart id.
 */
package dream.style.zhenmei.main.assemble.immediate_delegation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ImmediateDelegationAdapter;
import dream.style.zhenmei.bean.AddCartBean;
import dream.style.zhenmei.bean.ImmediateDelegationBean;
import dream.style.zhenmei.main.assemble.AssembleDetailActivity;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 立即代参团
 */



public class ImmediateDelegationActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SwipeRefreshLayout refresh;
    private int Page=1;
    private int product_id;

    ImmediateDelegationAdapter adapter;
    /**
     * Holds the same items in the same order as the adapter, so a clicked position can be looked
     * up here.
     */
    List<ImmediateDelegationBean.DataBean.ListBean> datas = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_immediate_delegation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing product_id falls back to 0, which is then sent as the product to list.
        product_id = getIntent().getIntExtra("product_id",0);
        tv_top_title.setText("团队列表");
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        adapter = new ImmediateDelegationAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImmediateDelegationAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {


                // The group is checked before its detail opens. Any non-200 status is treated as
                // an expired group, and the list reloads from the first page. The group id is
                // captured before the request, so later changes to datas do not affect it.
                final String groupId = datas.get(position).getId()+"";
                HttpUtil.groupDetailNotPay(groupId, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            if (status==200){
                                startActivityForResult(new Intent(getApplicationContext(), AssembleDetailActivity.class).putExtra("id",groupId),1000);
                            }else {
                                toast("团队已失效");
                                Page=1;
                                getData();
                            }


                        } catch (JSONException e) {
                        }
                    }
                });




            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page=1;
                getData();
            }
        });


        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe-to-refresh is allowed only when the list has no children or its first
                // child view starts at or below the list's top edge, so a downward drag further
                // along the list scrolls instead of reloading.
                refresh.setEnabled(recyclerView.getChildCount() == 0 ? true : recyclerView.getChildAt(0).getTop() >= 0 ? true : false);
            }
        });

        getData();
    }

    private void getData() {
        // Each call asks for ten items of the current Page.
        HttpUtil.groupJoinList(product_id, Page, 10, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int status = jsonObject.getInt("status");
                    if (status==200){
                        ImmediateDelegationBean immediateDelegationBean = GsonUtil.getInstance().fromJson(json, ImmediateDelegationBean.class);

                        setData(immediateDelegationBean.getData().getList());

                    }else {

                        // A non-200 status closes the load-more indicator and the refresh spinner.
                        // The loaded items are kept.
                        if (adapter!=null){
                            adapter.loadMoreComplete();
                        }
                        refresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    // When the response cannot be parsed, a first-page load empties the list, and
                    // for any page the adapter is told there is nothing more to load.
                    if (Page==1){
                        if (adapter!=null&&datas!=null){
                            datas.clear();
                            adapter.setNewData(datas);
                        }
                    }
                    if (adapter!=null){
                        adapter.loadMoreEnd();
                    }
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Posts the item to the cart, flagged as a group purchase that joins group_record_id. Only a
     * result of type AddCartBean.DataBean leads on to FillOrderActivity with the new cart id; any
     * other result does nothing here.
     */
    private void joinGroup(String id, String quantity, String attrUnique, String group_record_id) {

        String cartNum = quantity + "";

        net().post("https://shop.example/api/v3_5/member/addCart", AddCartBean.class, NetGo.Param.apply().add("product_id", id).add("is_group", "1").add("cart_num", cartNum).add("is_new", "1").add("group_record_id", group_record_id).add("product_attr_unique", attrUnique), new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if (data instanceof AddCartBean.DataBean) {// 加入购物车成功
                    AddCartBean.DataBean dataBean = (AddCartBean.DataBean) data;

                    startActivityForResult(new Intent(getApplicationContext(), FillOrderActivity.class).putExtra("cart_ids", dataBean.getCart_id() + "").putExtra("flag", "0"), 1000);
                }
            }
        });
    }

    private void setData(List<ImmediateDelegationBean.DataBean.ListBean> list) {
        // Page 1 replaces both datas and the adapter's rows. The adapter receives the server's
        // list, while datas keeps its own copy of the same items.
        if (Page==1){
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        }else {
            // An empty later page marks the end of loading and returns early, leaving datas and
            // the rows unchanged.
            if (list.size()==0){
                adapter.loadMoreEnd();
                return;
            }
            datas.addAll(list);
            adapter.addData(list);
        }
        // The load-more listener is registered again after every page, and each request it
        // triggers moves Page forward by one before fetching; for example, after page 1 loads,
        // reaching the bottom requests page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page += 1;
                getData();
            }
        }, recyclerview);
        if (adapter!=null) {
            adapter.loadMoreComplete();//正确关闭更多加载
        }
        refresh.setRefreshing(false);

    }
}
