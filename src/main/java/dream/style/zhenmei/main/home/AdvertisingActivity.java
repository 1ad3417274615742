/*
 * Lists the products for one activity id in a two-column grid under a banner, with paging,
 * pull-to-refresh and, for members, a share action. initData takes the id, title and banner either
 * from a ProductCateBean extra or from separate extras, then fetches page 1. getData sends Page
 * and PAGE_SIZE; setData then replaces or appends rows and re-arms load more, which increments
 * Page and fetches again. datas mirrors the adapter rows so an item click can open the goods
 * detail by id.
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
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ActivityProductListAdapter;
import dream.style.zhenmei.bean.ActivityShareInfoBean;
import dream.style.zhenmei.bean.ProductListBean;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 活动页面
 */
public class AdvertisingActivity extends BaseActivity {
    /**
     * Example: on the first request Page 1 and PAGE_SIZE 10 are sent as the strings "1" and "10"
     * together with the id.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page belongs to this instance. initData and pull-to-refresh reset it to 1 before
     * fetching.
     */
    private int Page = 1;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * The item click listener reads ids from datas by position, so datas and the adapter rows must
     * always change together.
     */
    List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    ActivityProductListAdapter adapter;
    HomeBean.DataBean.ProductCateBean bean;


    int level;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private String titleName;
    private String banner;
    /**
     * The id is sent with every product request and with the share-info request, and it is also
     * passed to the adapter.
     */
    private int id;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A ProductCateBean under "type" takes precedence. Otherwise id, banner and title come
        // from separate extras, with id defaulting to 0.
        bean=(HomeBean.DataBean.ProductCateBean) getIntent().getSerializableExtra("type");
        if (bean!=null) {
            id=bean.getId();
            titleName=bean.getName();
            banner=bean.getBanner();
        }
        else {
            id=getIntent().getIntExtra("id", 0);
            banner=getIntent().getStringExtra("banner");
            titleName=getIntent().getStringExtra("title");
        }
        tvTopTitle.setText(titleName);
        Page = 1;
        ImageView bannerIv=findViewById(R.id.image);
        ImageViewUtils.loadImageByUrl(bannerIv,banner,this);
        // Two products per row; the adapter receives the activity id when it is constructed.
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        adapter = new ActivityProductListAdapter(id);
        rv.setAdapter(adapter);
        getData();
        // Refresh restarts from page 1, so setData replaces the rows rather than appending them.
        refresh.setOnRefreshListener(() -> {
            Page = 1;
            getData();
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsHelper.launch(AdvertisingActivity.this,datas.get(position).getId());
            }
        });
        // Non-members return here, so only members get the share icon's image set and the icon
        // made visible.
        if (!SpGo.user().getIsMember()){
            return;
        }
        ImageView shareIv=findViewById(R.id.iv_top_right);
        shareIv.setBackgroundResource(R.drawable.icon_activity_share_top);
        shareIv.setVisibility(View.VISIBLE);
    }


    private void getData() {
        // A non-200 status keeps the current rows and only stops the load-more and refresh
        // indicators. A body that fails to parse clears the list when on page 1 and ends load
        // more.
        HttpUtil.getActivityProductList("" + Page, "" + PAGE_SIZE, "" + id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                try {
                    JSONObject obj = new JSONObject(str);
                    if (obj.getInt("status") == 200) {
                        ProductListBean productListBean = GsonUtil.getInstance().fromJson(response.body(), ProductListBean.class);
                        setData(productListBean.getData().getList());
                    } else {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                        refresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    if (Page == 1 && adapter != null && datas != null) {
                        datas.clear();
                        adapter.setNewData(datas);
                    }
                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
                    refresh.setRefreshing(false);
                }
            }
        });
    }
    /**
     * Page 1 replaces both datas and the adapter contents; later pages append. Example: page 2
     * returning 10 rows appends them, while page 3 returning none calls loadMoreEnd and returns
     * before the refresh indicator is reset.
     */
    private void setData(List<ProductListBean.DataBean.ListBean> list) {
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
        // The load-more listener is set again after each successful page. Each trigger increments
        // Page before fetching, so page 1 followed by two scrolls requests pages 2 and then 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, rv);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_advertising;
    }

    /**
     * The back row finishes through finishAc and the share icon starts activityShare; both clicks
     * arrive through the binding's debounced listeners.
     */
    @OnClick({R.id.ll_top_back,R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_right:
                activityShare();
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
    /**
     * Fetches share info for this id, then opens the WeChat dialog with the launcher icon as
     * thumbnail. toWxFriend is passed through unchanged. A non-200 status shows msg, and a parse
     * error shows that the operation failed.
     */
    private void activityShare() {
        HttpUtil.activityShareInfo("" + id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                try {
                    JSONObject obj = new JSONObject(str);
                    if (obj.getInt("status") == 200) {
                        ActivityShareInfoBean activityShareInfoBean = GsonUtil.getInstance().fromJson(str, ActivityShareInfoBean.class);
                        ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                            @Override
                            public void shareToWxFriends(boolean toWxFriend) {
                                WxTool.shareTextBitmap(activityShareInfoBean.getData().getShare_title(),
                                        activityShareInfoBean.getData().getShare_synopsis(),
                                        activityShareInfoBean.getData().getShare_url(),
                                        ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_logo_launcher)),
                                        toWxFriend);
                            }
                        }).show();
                    } else {
                        toast(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(getResources().getString(R.string.operation_failed));
                }
            }
        });
    }
}
