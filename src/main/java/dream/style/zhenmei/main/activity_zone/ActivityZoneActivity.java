/*
 * Shows one promotion zone, chosen by the int extra "type_id", and builds its screen only after
 * the zone detail request answers, so no layout is set in onCreate. The first successful detail
 * response picks one of two layouts. With small_display_type 1 it builds a tab strip, a paged
 * product list for the selected tab and an ad list. Otherwise it builds one list whose rows are
 * the banner, then the ads, then the zone items. Tab clicks, pull-to-refresh, load-more and the
 * product callback share page, type_id, requested_type_id and bottomDatas. Ad taps and the share
 * buttons lead to goods, search, browser, other zones, invites, articles, coupons or a WeChat
 * share dialog.
 */
package dream.style.zhenmei.main.activity_zone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ActivityZoneAdvAdapter;
import dream.style.zhenmei.adapter.ActivityZoneBottomAdapter;
import dream.style.zhenmei.adapter.ActivityZoneBottomTypeAdapter;
import dream.style.zhenmei.bean.ActivityShareInfoBean;
import dream.style.zhenmei.bean.LevelSettingBean;
import dream.style.zhenmei.bean.ZoneProductListBean;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.activity_zone.rongjiaying.adapter.ActivityZoneNewAdapter;
import dream.style.zhenmei.main.activity_zone.rongjiaying.constant.ZoneConstant;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.home.HelpArticleActivity;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles back and the two share views itself through onClick, which dispatches on the view id.
 */
public class ActivityZoneActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Row list of the single-list layout; in the tabbed layout it is hidden once the tab list is
     * non-empty.
     */
    RecyclerView list_recyclerview;
    /**
     * Shown in onCreate and closed by every getZoneDetail callback, whether it succeeds, fails or
     * throws JSONException.
     */
    LoadingDialog loadingDialog;
    RecyclerView bottom_type_recyclerview;
    /**
     * Non-null only after the tabbed layout was built; getZoneDetail tests it so later detail
     * responses do not inflate the layout again.
     */
    ActivityZoneBottomTypeAdapter activityZoneBottomTypeAdapter;
    ActivityZoneBottomAdapter activityZoneBottomAdapter;
    /**
     * Latest parsed zone detail, replaced on every successful detail response including refresh,
     * so tab and ad positions index into the newest lists.
     */
    ActivityZoneDetailBean activityZoneDetailBean;
    ZoneProductListBean zoneProductListBean;
    RecyclerView bottom_recyclerview;
    /**
     * Products of the current tab gathered across pages; emptied on a tab click and whenever a
     * page-1 response is applied.
     */
    List<ZoneProductListBean.DataBean> bottomDatas = new ArrayList<>();
    /**
     * One-based page of the product list; with size 10, a response of fewer than 10 items turns
     * load-more off.
     */
    int page = 1;
    int size = 10;
    ImageView tv_share;
    LinearLayout tvTopBack;
    TextView tvTopTitle;
    FrameLayout layout;
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Tab id of the last applied product response; load-more requests the next page for this id.
     */
    int type_id;
    /**
     * Tab id of the newest product request; callbacks for any other id are dropped so a slow
     * answer cannot overwrite a newer tab.
     */
    int requested_type_id;

    /**
     * Non-null only after the single-list layout was built; like the tab adapter it stops a later
     * detail response from rebuilding.
     */
    ActivityZoneNewAdapter adapter;
        LinearLayout nodata_layout;
        RelativeLayout bottom_layout;
        FrameLayout scrallview;
    View view_data_view;
    /**
     * Zone id from the intent, 0 when the extra is absent; sent with the detail and share-info
     * requests.
     */
    int zone_type_id;
    /**
     * Display type of the selected tab; setRecyclerManager and the product adapter both read it.
     */
    int zone_product_type_id;
    /**
     * Copied from the zone detail before any product request, because getZoneProductList forwards
     * it on every page.
     */
    int is_optional;
    /**
     * Rows for the single-list adapter, in order: an optional banner row, one row per ad, then the
     * zone's own items.
     */
    List<ActivityZoneDetailBean.DataBean.ListBeanX> listBeanXES;

    boolean sIsScrolling;
    String banner_str;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        listBeanXES = new ArrayList<>();
        // Empties Glide's memory cache before this zone's images start loading.
        Glide.get(getApplicationContext()).clearMemory();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("请等待");
        // The dialog stays up until the detail callback closes it; until then the activity has no
        // content view.
        loadingDialog.show();
        initData();

    }

    private void initData() {
        // Reads the zone id before getZoneDetail, which sends it; a missing extra yields 0.
        zone_type_id = getIntent().getIntExtra("type_id",0);
        String banner = getIntent().getStringExtra("banner") ;
        banner_str = banner;

        getZoneDetail();
    }

    /**
     * Looks up views in whichever layout is current, so it must run after each setContentView.
     * Views that the layout lacks come back null, which is why smartrefreshlayout is null-checked.
     * The tab strip, product list and their click handlers are wired only when the parsed detail
     * has small_display_type 1.
     */
    private void initView() {

        list_recyclerview = findViewById(R.id.list_recyclerview);

        tv_share = findViewById(R.id.tv_share);

        tvTopBack = findViewById(R.id.ll_top_back);

        tvTopTitle = findViewById(R.id.tv_top_title);

        layout = findViewById(R.id.layout);

        if (activityZoneDetailBean != null && activityZoneDetailBean.getData().getSmall_display_type() == 1) {
            activityZoneBottomTypeAdapter = new ActivityZoneBottomTypeAdapter();
            bottom_type_recyclerview = findViewById(R.id.bottom_type_recyclerview);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            bottom_type_recyclerview.setLayoutManager(linearLayoutManager1);
            bottom_type_recyclerview.setAdapter(activityZoneBottomTypeAdapter);

            activityZoneBottomTypeAdapter.setOnItemClickListener(new ActivityZoneBottomTypeAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(int pos) {
                    // A tab switch resets paging before the request: clearing the list,
                    // re-enabling load-more and returning to page 1 makes the new tab start from
                    // its first page.
                    bottomDatas.clear();
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.setEnableLoadMore(true);
                    }
                    page = 1;
                    // The tab's display type picks the layout manager first and the adapter's row
                    // type second; for example, type 2 gives a two-column grid.
                    zone_product_type_id = activityZoneDetailBean.getData().getTab_list().get(pos).getDisplay_type();
                    //设置recyclerview的布局
                    setRecyclerManager();
                    activityZoneBottomAdapter.setType(zone_product_type_id);
                    getZoneProductList(activityZoneDetailBean.getData().getTab_list().get(pos).getId());
                    activityZoneBottomTypeAdapter.notifyDataSetChanged();
                }
            });

            activityZoneBottomAdapter = new ActivityZoneBottomAdapter(getApplicationContext());
            bottom_recyclerview = findViewById(R.id.bottom_recyclerview);
            LinearLayoutManager  linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
            bottom_recyclerview.setLayoutManager(linearLayoutManager2);
            bottom_recyclerview.setAdapter(activityZoneBottomAdapter);
            activityZoneBottomAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The product id is parsed with Integer.valueOf, so a non-numeric id throws
                    // NumberFormatException here.
                    if (!bottomDatas.get(position).equals("")) {
                        GoodsHelper.launch(ActivityZoneActivity.this, Integer.valueOf(bottomDatas.get(position).getId()));
                    }
                }
            });

        }
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        if (smartrefreshlayout != null) {

            smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                    // Only the tabbed layout pages. It advances page, then asks for that page of
                    // type_id, the tab whose data was last applied. The spinner ends at once; the
                    // response appends to bottomDatas when it arrives.
                    if (activityZoneDetailBean != null && activityZoneDetailBean.getData().getSmall_display_type() == 1) {
                        page = page + 1;
                        activityZoneBottomAdapter.setType(zone_product_type_id);
                        getZoneProductList(type_id);
                    }
                    smartrefreshlayout.finishLoadMore();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    smartrefreshlayout.setEnableLoadMore(true);
                    // Because the adapters already exist, getZoneDetail does not rebuild the
                    // layout or refetch products. It only updates the banner height, title and
                    // colours, so the tabbed list reloads its first page here.
                    page = 1;
                    getZoneDetail();
                    // Reloads page 1 of requested_type_id only when products were already shown; a
                    // tab that showed nothing is not reloaded.
                    if (activityZoneBottomAdapter != null && bottomDatas.size() > 0) {
                        getZoneProductList(requested_type_id);
                    }
                    smartrefreshlayout.finishRefresh();
                }
            });
        }

        nodata_layout = findViewById(R.id.nodata_layout);
        bottom_layout = findViewById(R.id.bottom_layout);
        scrallview = findViewById(R.id.scrallview);
        view_data_view = findViewById(R.id.view_data_view);
    }

    /**
     * When logged in, asks for the level settings and hides tv_share unless is_share is 1. Any
     * parse error is swallowed, leaving the button as it was.
     */
    private void levelSetting() {
        if (SpGo.user().getIsLogin()) {
            HttpUtil.levelSetting(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        if(jsonObject.getInt("status") == 200){
                            LevelSettingBean levelSettingBean = GsonUtil.getInstance().fromJson(body, LevelSettingBean.class);
                            if (levelSettingBean.getData().getIs_share() == 1) {

                            } else {
                                tv_share.setVisibility(View.GONE);
                            }

                        }


                    } catch (Exception e) {

                    }
                }
            });
        }

    }

    /**
     * Hides the placeholder view and routes the share icon, the top-right share icon and the back
     * bar to onClick. It uses tv_share from initView, so it runs after it.
     */
    private void setView() {

        view_data_view.setVisibility(View.GONE);

        tv_share.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        ImageView share = findViewById(R.id.iv_top_right);

        // The top-right icon is turned into a second share button, showing the share drawable.
        share.setBackgroundResource(R.drawable.icon_gooddetail_share2);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(this);

        findViewById(R.id.ll_top_back).setOnClickListener(this);
    }


    /**
     * Picks and inflates the layout on the first successful response. The null checks on the two
     * adapters make later calls, such as refresh, skip the rebuild. A non-JSON body, or a failed
     * request before any layout is built, still inflates fragment_activity, so the header and back
     * button work without data.
     */
    private void getZoneDetail() {
        HttpUtil.getZoneDetail(zone_type_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // Closing first means the dialog goes away even when the body then fails to parse.
                loadingDialog.close();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Any status but 200 leaves the screen as it is; on the first load that means
                    // no layout is set at all.
                    if (jsonObject.getInt("status") == 200) {


                        activityZoneDetailBean = GsonUtil.getInstance().fromJson(data, ActivityZoneDetailBean.class);
                        // Stored before any product request because getZoneProductList sends it
                        // with every page.
                        is_optional = activityZoneDetailBean.getData().getIs_optional();
                        if (activityZoneDetailBean.getData().getSmall_display_type() == 1) {
                            if (activityZoneBottomTypeAdapter == null) {
                                setContentView(R.layout.fragment_activity);

                                initView();
                                setView();

                                int id = 0;

                                // The optional "tab_list_id" extra preselects a tab by matching
                                // tab ids. The last match wins, and no match keeps index 0; for
                                // example, ids [3, 7, 9] with extra "7" select index 1. The extra
                                // is parsed with Integer.valueOf and throws on non-numeric text.
                                if (getIntent().getStringExtra("tab_list_id") != null) {
                                    int tag_id = Integer.valueOf(getIntent().getStringExtra("tab_list_id"));
                                    for (int j = 0; j < activityZoneDetailBean.getData().getTab_list().size(); j++) {
                                        if (activityZoneDetailBean.getData().getTab_list().get(j).getId() == tag_id) {
                                            id = j;
                                        }
                                    }

                                    activityZoneBottomTypeAdapter.selectIndex = id;
                                }

                                // An empty tab list keeps list_recyclerview visible and sends no
                                // product request.
                                if (activityZoneDetailBean.getData().getTab_list().size() > 0) {
                                    list_recyclerview.setVisibility(View.GONE);

                                    activityZoneBottomTypeAdapter.setNewData(activityZoneDetailBean.getData().getTab_list());

                                    zone_product_type_id = activityZoneDetailBean.getData().getTab_list().get(id).getDisplay_type();
                                    //设置recyclerview布局类型
                                    setRecyclerManager();
                                    activityZoneBottomAdapter.setType(zone_product_type_id);

                                    getZoneProductList(activityZoneDetailBean.getData().getTab_list().get(id).getId());
                                }
                                // The ad list is filled whether or not there are tabs.
                                setAdvAdapter();
                            }

                            // Unlike the layout build above, the banner sizing runs on every
                            // successful response, refresh included.
                            ImageView image = findViewById(R.id.image);
                            ViewGroup.LayoutParams params2 = image.getLayoutParams();

                            int dis = 0;

                            // banner 高度按屏幕宽度等比缩放
                            Double width1 = Double.valueOf(activityZoneDetailBean.getData().getWidth());
                            Double height1 = Double.valueOf(activityZoneDetailBean.getData().getHeight());
                            //比例
                            Double ratio = width1 / (My.screen.w() - dis);
                            // Scales the banner height to the screen width. For example, width
                            // 750, height 300 and a 1080 px screen give ratio 0.694 and height
                            // 432.
                            double height2 = height1 / ratio;
                            // DecimalFormat "0" drops the fraction using its default half-even
                            // rounding, so 432.5 becomes "432".
                            DecimalFormat df1 = new DecimalFormat("0");//0表示不保留小数点，如果保留两位小数0改为0.00即可
                            String height3 = df1.format(height2);
                            // A zero width makes ratio 0 and height2 infinite; this guard keeps
                            // that result away from parseInt.
                            if (width1 > 0) {
                                params2.height = Integer.parseInt(height3);
                            }

                            ImageViewUtils.loadImageByUrl(image, activityZoneDetailBean.getData().getBanner(),ActivityZoneActivity.this);

                        } else {
                            // Builds the single-list layout once. Later responses only update the
                            // title and colours below.
                            if (adapter == null) {
                                setContentView(R.layout.fragment_activity2);

                                initView();
                                setView();
                                if (smartrefreshlayout != null) {
                                    // The single list has no paging, so load-more is turned off.
                                    smartrefreshlayout.setEnableLoadMore(false);
                                }
                                list_recyclerview.setVisibility(View.VISIBLE);


                                //这里应该头布局要加banner，可以在这里设置
                                if (activityZoneDetailBean.getData().getBanner() != null &&
                                        !activityZoneDetailBean.getData().getBanner().equals("")
                                ) {
                                    // The banner becomes the first row, with the itemzero display
                                    // type, but only when the banner string is non-empty.
                                    ActivityZoneDetailBean.DataBean.ListBeanX listBeanX = new ActivityZoneDetailBean.DataBean.ListBeanX();
                                    listBeanX.setBg_img(activityZoneDetailBean.getData().getBanner());
                                    listBeanX.setDisplay_type(ZoneConstant.itemzero);
                                    listBeanXES.add(listBeanX);
                                }
                                // Each ad is copied field by field into a row marked itemadv, so
                                // one adapter can draw both ads and zone items.
                                for (int i = 0; i < activityZoneDetailBean.getData().getAdList().size(); i++) {
                                    ActivityZoneDetailBean.DataBean.AdListBean adListBean = activityZoneDetailBean.getData().getAdList().get(i);
                                    ActivityZoneDetailBean.DataBean.ListBeanX listBeanX = new ActivityZoneDetailBean.DataBean.ListBeanX();
                                    listBeanX.setImage_url(adListBean.getImage_url());
                                    listBeanX.setType(adListBean.getType());
                                    listBeanX.setUrl(adListBean.getUrl());
                                    listBeanX.setBackground_color(adListBean.getBackground_color());
                                    listBeanX.setWidth(adListBean.getWidth());
                                    listBeanX.setHeight(adListBean.getHeight());
                                    listBeanX.setCheck_show(adListBean.getCheck_show());
                                    listBeanX.setDisplay_type(ZoneConstant.itemadv);

                                    listBeanXES.add(listBeanX);
                                }
                                // Zone items come after all ad rows, keeping the banner, ads,
                                // items order.
                                listBeanXES.addAll(activityZoneDetailBean.getData().getList());
                                adapter = new ActivityZoneNewAdapter(ActivityZoneActivity.this, listBeanXES, getSupportFragmentManager());


                                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
                                linearLayoutManager2.setSmoothScrollbarEnabled(true);
                                linearLayoutManager2.setAutoMeasureEnabled(true);
                                list_recyclerview.setLayoutManager(linearLayoutManager2);

                                list_recyclerview.setAdapter(adapter);

                                // Checks the types one by one: 4 opens another zone, 5 the invite
                                // page or login, 6 an article, 7 coupons with no login check, and
                                // 1 a product. Any other type does nothing.
                                adapter.setOnViewClickListener(new ActivityZoneAdapter.OnViewClickListener() {
                                    @Override
                                    public void onClickAd(ActivityZoneDetailBean.DataBean.ListBeanX.AdListBean advBean) {
                                        // An empty product_type_id skips the launch; a non-numeric
                                        // one makes Integer.valueOf throw.
                                        if (advBean.getType() == 4 && !advBean.getUrl().getProduct_type_id().equals("")) {
                                            startActivity(new Intent(getApplicationContext(), ActivityZoneActivity.class).putExtra("type_id", Integer.valueOf(advBean.getUrl().getProduct_type_id())));
                                        }
                                        if (advBean.getType() == 5) {
                                            if (SpGo.user().getIsLogin()) {
                                                ShareCorporateMembersActivity.newInstance(getApplicationContext(), getString(R.string.invite_friends));
                                            } else {
                                                HelloActivity.launch(ActivityZoneActivity.this);
                                            }
                                        }
                                        if (advBean.getType() == 6) {
                                            startActivity(new Intent(getApplicationContext(), HelpArticleActivity.class).putExtra("article_id", "" + advBean.getUrl().getWord_id()));
                                        }
                                        if (advBean.getType() == 7) {
                                            startActivity(new Intent(getApplicationContext(), PersonalCenterCouponActivity.class));
                                        }
                                        if (advBean.getType() == 1 && !advBean.getUrl().getProduct_id().equals("")) {
                                            GoodsHelper.launch(ActivityZoneActivity.this, Integer.valueOf(advBean.getUrl().getProduct_id()));
                                        }
                                    }
                                });

                            }
                        }


                        // Title and colours apply to either layout on every successful response.
                        tvTopTitle.setText(activityZoneDetailBean.getData().getName());

                        // A null background_color falls back to white for both the header layout
                        // and the scroll container.
                        if (activityZoneDetailBean.getData().getBackground_color() != null) {
                            layout.setBackgroundColor(Color.parseColor(activityZoneDetailBean.getData().getBackground_color()));
                            scrallview.setBackgroundColor(Color.parseColor(activityZoneDetailBean.getData().getBackground_color()));
                        } else {
                            layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            scrallview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }

                        layout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // Any JSONException inflates fragment_activity and rewires it, even when a
                    // layout was already built, so the back button still works.
                    loadingDialog.close();
                    setContentView(R.layout.fragment_activity);

                    initView();
                    setView();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.close();
                // A failed request rebuilds nothing once either layout exists; on the first load
                // it gives an empty tabbed layout whose back button works.
                if (activityZoneBottomTypeAdapter == null && adapter == null) {
                    setContentView(R.layout.fragment_activity);

                    initView();
                    setView();
                }

            }
        });
    }


    private void setAdvAdapter() {

        // The ad list lives in the tabbed layout and stays hidden when the zone has no ads.
        RecyclerView bottom_adv_recyclerview = findViewById(R.id.adList_recyclerview);

        if (activityZoneDetailBean.getData().getAdList().size() > 0) {
            ActivityZoneAdvAdapter advAdapter = new ActivityZoneAdvAdapter();

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager2.setSmoothScrollbarEnabled(true);
            linearLayoutManager2.setAutoMeasureEnabled(true);
            // Nested scrolling is off, so the ad rows scroll with the enclosing page instead of on
            // their own.
            bottom_adv_recyclerview.setHasFixedSize(true);
            bottom_adv_recyclerview.setNestedScrollingEnabled(false);
            bottom_adv_recyclerview.setFocusable(false);
            bottom_adv_recyclerview.setLayoutManager(linearLayoutManager2);
            bottom_adv_recyclerview.setAdapter(advAdapter);
            advAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Looks the tapped ad up by position in the current detail, then routes it
                    // through gotoWho.
                    ActivityZoneDetailBean.DataBean.AdListBean advBean = activityZoneDetailBean.getData().getAdList().get(position);
                    gotoWho(advBean);

                }
            });

            advAdapter.setNewData(activityZoneDetailBean.getData().getAdList());
        } else {
            bottom_adv_recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the product layout manager from zone_product_type_id: types 1, 3 and 5 get a vertical
     * list, and type 2 a two-column grid. Any other value keeps the current manager. It needs
     * bottom_recyclerview, so it works only in the tabbed layout.
     */
    private void setRecyclerManager() {
        switch (zone_product_type_id) {
            case 1:
                bottom_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
               break;
            case 2:
                bottom_recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                break;
            case 3:
            case 5:
                bottom_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                break;
        }
    }

    private void getZoneProductList(int typeId ) {
        // Recorded before sending, so a later call replaces it. For example, tapping tab 5 and
        // then tab 8 makes tab 5's late response return early.
        requested_type_id = typeId;
        HttpUtil.getZoneProductList(typeId, page, size, is_optional, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // page is read when the response arrives, not when the request was sent.
                if (typeId != requested_type_id) {
                    return;
                }
                String data = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("status") == 200) {
                        zoneProductListBean = GsonUtil.getInstance().fromJson(data, ZoneProductListBean.class);
                        type_id = typeId;
                        // A page-1 response replaces the list instead of appending, which is what
                        // tab switches and refresh rely on.
                        if (page == 1) {
                            bottomDatas.clear();
                        }
                        bottomDatas.addAll(zoneProductListBean.getData());
                        // A short page marks the end; for example, 7 items with size 10 turn
                        // load-more off.
                        if (zoneProductListBean.getData().size() < size) {

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.setEnableLoadMore(false);
                            }
                        }
                        // On a first page, an empty result swaps the list for the no-data view. A
                        // non-empty one shows the list and tints the app bar with the zone colour.
                        if (page == 1) {
                            if (bottomDatas.size() == 0) {

                                bottom_recyclerview.setVisibility(View.GONE);
                                nodata_layout.setVisibility(View.VISIBLE);

                            } else {

                                bottom_recyclerview.setVisibility(View.VISIBLE);
                                nodata_layout.setVisibility(View.GONE);
                                activityZoneBottomAdapter.setData(bottomDatas);

                                if (activityZoneDetailBean.getData().getSmall_display_type() == 1
                                        && activityZoneDetailBean.getData().getBackground_color() != null) {
                                    AppBarLayout toolbar_layout = findViewById(R.id.toolbar_layout);
                                    toolbar_layout.setBackgroundColor(Color.parseColor(activityZoneDetailBean.getData().getBackground_color()));
                                }

                            }

                        } else {
                            activityZoneBottomAdapter.setData(bottomDatas);
                        }

                    }
                } catch (JSONException e) {
                    // On a JSONException, page is moved back, so the next load-more asks for the
                    // same page again; for example, a failed page 3 leaves page at 2.
                    if (page > 1) {
                        page = page - 1;
                    }
                }


            }
        });
    }


    @Override
    public void onClick(View v) {
        // Back finishes the activity. The tv_share case has no break and falls through to the
        // top-right share case.
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;

            case R.id.tv_share:

            case R.id.iv_top_right:

                // Share info is fetched for this zone on every tap; a 200 status opens the WeChat
                // dialog with the server's title, synopsis and URL.
                HttpUtil.activityShareInfo(String.valueOf(zone_type_id), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getInt("status") == 200) {

                                ActivityShareInfoBean activityShareInfoBean = GsonUtil.getInstance().fromJson(body, ActivityShareInfoBean.class);
                                // The dialog reports whether friends or the timeline was chosen,
                                // and that flag is passed straight to WxTool; the launcher icon
                                // serves as the thumbnail bitmap.
                                ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                                    @Override
                                    public void shareToWxFriends(boolean toWxFriend) {
                                        WxTool.shareTextBitmap(activityShareInfoBean.getData().getShare_title(), activityShareInfoBean.getData().getShare_synopsis(),
                                                activityShareInfoBean.getData().getShare_url(), ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_logo_launcher)), toWxFriend);
                                    }
                                }).show();

                            } else {
                                // A non-200 status shows the server's msg; any exception,
                                // including parse errors, shows operation_failed instead.
                                Lin.handle.toast(jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Lin.handle.toast(getString(R.string.operation_failed));
                        }
                    }
                });

                break;
            default:
                break;

        }
    }

    /**
     * Routes a tapped ad by its type; each type reads a different url field. An empty field does
     * nothing, and a non-numeric id makes Integer.valueOf throw. Unknown types are ignored.
     */
    private void gotoWho(ActivityZoneDetailBean.DataBean.AdListBean advBean) {
        switch (advBean.getType()) {
            case 1:
                // Type 1 opens the product detail for the given product id.
                String product_id = advBean.getUrl().getProduct_id();
                if (!product_id.equals("")) {
                    GoodsHelper.launch(ActivityZoneActivity.this, Integer.valueOf(product_id));
                }
                break;
            case 2:
                String product_cate_id = advBean.getUrl().getProduct_cate_id();
                if (!product_cate_id.equals("")) {
                    startActivity(new Intent(getApplicationContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(product_cate_id)).putExtra("flag", 1));
                }
                break;
            case 3:
                String third_part_id = advBean.getUrl().getThird_part_id();
                if (!third_part_id.equals("")) {
                    Intent intent = new Intent();
                    // Type 3 passes third_part_id to the view action as a URI, so the system picks
                    // an app to open it.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(third_part_id);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case 4:
                // Type 4 opens this same activity again for another zone, which then loads its own
                // detail.
                String product_type_id = advBean.getUrl().getProduct_type_id();
                if (!product_type_id.equals("")) {
                    startActivity(new Intent(getApplicationContext(), ActivityZoneActivity.class).putExtra("type_id", Integer.valueOf(product_type_id)));
                }
                break;
            case 5:
                if (SpGo.user().getIsLogin()) {
                    ShareCorporateMembersActivity.newInstance(ActivityZoneActivity.this, getString(R.string.invite_friends));
                } else {
                    HelloActivity.launch(this);
                }
                break;
            case 6:
                String word_id = advBean.getUrl().getWord_id();
                if (!word_id.equals("")) {
                    startActivity(new Intent(getApplicationContext(), HelpArticleActivity.class).putExtra("article_id", "" + word_id));
                }
                break;
            case 7:
                // Type 7 opens the coupon list only for a logged-in user; others get a login
                // toast.
                if (SpGo.user().getIsLogin()) {
                    //跳转优惠券列表页
                    startActivity(new Intent(getApplicationContext(), PersonalCenterCouponActivity.class));
                } else {
                    Lin.handle.toast("请登录");

                }
                break;
            default:
                break;
        }
    }
    // 是否已经销毁。
    public static boolean isDestroy(Activity mActivity) {
        // True for a null, finishing or destroyed activity. isDestroyed exists from API 17, so
        // below that only the null and finishing checks run.
        if (mActivity== null ||mActivity.isFinishing() ||(Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
