/*
 * Drives a shop home screen made of a header banner, a sectioned list fed by HomeBaseAdapter, and
 * a two-column grid of recommended goods with three sort tabs and paging. Loading runs as a chain:
 * initView calls getKillData, which uses preloaded seckill data or fetches sections and then goods
 * for the selected section, then gotoGetHomeData, which reuses the cached home bean or fetches it,
 * and finally setHomeData, which builds or refreshes the adapter. The grid loads separately
 * through getProduceData, with the shared page and type fields deciding which page and sort are
 * requested. Clicks on banners, ads, activities and other section items are turned into a
 * ParamBaseBean and routed by its type through gotoWho.
 */
package dream.style.zhenmei.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.androidx.XBanner;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.base.ParamBaseBean;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.HomeGoodsListAdapter;
import dream.style.zhenmei.bean.BannerBean;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.bean.HomeGoodsListBean;
import dream.style.zhenmei.bean.KillHomeData;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.bean.SystemConfigBean;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.login.LoginHelper;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.home.newhome.adapter.HomeBaseAdapter;
import dream.style.zhenmei.main.live.LiveActivity;
import dream.style.zhenmei.main.video.VideoListActivity;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.msg.MessageCenterActivity2;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.util.play.FileUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.StatusBarUtil;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.view.supereasy.SuperEasyRefreshLayout;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the three sort tabs wired in initBottomView; header
 * taps arrive through the annotated onViewClicked, and list taps through the adapter listeners.
 */
public class HomeFragmentNew extends BaseFragment implements View.OnClickListener {

    NestedScrollView scrallview;
    ImageView iv_gotop;
    XBanner mHomeBanner;
    private LinearLayout mMainTopLayout;
    private RecyclerView base_recyclerview;
    HomeBaseAdapter homeBaseAdapter;
    private RelativeLayout mNoticeRl;

    LinearLayout layout_one, layout_two, layout_three;

    private SuperEasyRefreshLayout mSmartRefreshLayout;

    private SecKillTimeListBean.DataBean killTimeBean;
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList = new ArrayList<>();
    /**
     * True only while the scroll view sits at the very top, as set by the scroll listener; banner
     * page changes recolor the top bar only then. It starts false, so until a scroll event reports
     * position zero the banner does not recolor the bar.
     */
    private boolean                             mIsUpdateTopInfo;
    /**
     * Copy of the home data's index banners, read by position in the banner page-change and click
     * listeners; cleared and refilled each time setHomeData meets a visible index_banner plate.
     */
    private List<HomeBean.DataBean.IndexBannerBean> mBannerList = new ArrayList<>();
    /**
     * Filled from the index_banner plate's banner_data only when that plate's banner flag is above
     * zero.
     */
    private List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> mBannerAdv = new ArrayList<>();
    /**
     * The id of the seckill section whose goods are shown: the server's selected section on the
     * first load, then the section picked in the adapter. It is passed on when a seckill product
     * is opened.
     */
    private int kill_selectId;
    /**
     * Status of the seckill section being shown: from the constructor, from the server's selected
     * section in getKillNetData, or from the adapter when the user switches sections. It is handed
     * to HomeBaseAdapter when the adapter is created.
     */
    private int kill_statusId;

    //精品推荐相关参数
    AppCompatTextView tv_one, tv_two, tv_three;
    View view_one, view_two, view_three;
    /**
     * One-based page of the recommended grid. onLoad raises it before the request, a failed
     * request lowers it back, and refresh or a tab click resets it to 1.
     */
    int page = 1;
    /**
     * Sort code sent with the product list request; onClick sets "3" for the first tab, "1" for
     * the second and "2" for the third.
     */
    String type = "3"; //综合是 3
    private HomeGoodsListAdapter mHomeGoodsListAdapter;
    /**
     * Backing list of the grid, handed to HomeGoodsListAdapter. Page 1 replaces its contents and
     * inserts ads marked item type 1; later pages append goods only.
     */
    private List<HomeGoodsListBean.DataBean.ListBean> mList = new ArrayList<>();
    RecyclerView view_pager_recyclerview;
    /**
     * Optional seckill data passed in by the constructor so the first load can skip the seckill
     * requests; refresh sets it to null to force the network path.
     */
    KillHomeData killHomeData;
    /**
     * Cached home data, either passed in or kept from the first SuperNet result; gotoGetHomeData
     * reuses it instead of asking again, and refresh sets it to null.
     */
    private HomeBean.DataBean mBean;

    /**
     * Leaves every preloaded field null or zero, so the seckill data and the home data are all
     * fetched over the network.
     */
    public HomeFragmentNew() {
    }

    /**
     * Takes data that was already loaded so the first display needs no seckill or home request;
     * kill_statusId is then the status the adapter is created with.
     */
    public HomeFragmentNew(KillHomeData killHomeData, HomeBean.DataBean mBean,int kill_statusId) {
        this.killHomeData = killHomeData;
        this.mBean = mBean;
        this.kill_statusId=kill_statusId;
    }

    /**
     * Views are looked up before initScrollview and initBanner attach listeners to them, and
     * base_recyclerview is assigned before getKillData starts the chain whose last step,
     * setHomeData, sets its adapter. The config request, grid setup, refresh listeners and the
     * first grid page follow.
     */
    @Override
    protected void initView(View root) {
        mNoticeRl = root.findViewById(R.id.notice_rl);
        super.initView(root);
        mSmartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        iv_gotop = root.findViewById(R.id.iv_gotop);
        mHomeBanner=root.findViewById(R.id.home_banner);
        scrallview=root.findViewById(R.id.scrallview);
        mMainTopLayout = root.findViewById(R.id.main_top_layout);
        // Notched Huawei devices get StatusBarUtil's 20 variants for the top layout padding plus a
        // margin on the notice bar; all other devices only get the standard padding on the top
        // layout.
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setPadding20(getActivity(), mMainTopLayout);
            StatusBarUtil.setMargin20(getActivity(), root.findViewById(R.id.notice_rl));
        } else {
            StatusBarUtil.setPadding(getActivity(), mMainTopLayout);
        }
        base_recyclerview=root.findViewById(R.id.base_recyclerview);
        initScrollview();
        initBanner();
        getKillData();
        // System config: when the callback hands back a SystemConfigBean.DataBean, the launch
        // image is downloaded in the background and the section list takes the configured shop
        // background color; any other result is ignored.
        net().get("https://shop.example/api/v3_5/system/config", SystemConfigBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof SystemConfigBean.DataBean) {
                    SystemConfigBean.DataBean bean= (SystemConfigBean.DataBean) data;
                    // The download runs on its own thread because Android forbids network I/O on
                    // the main thread. Only an HTTP 200 response is written to the file; any other
                    // code is turned into an exception, which the catch below just prints, like
                    // any connection failure.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(bean.getAndroid_start_img());
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setConnectTimeout(6000);
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    InputStream is = conn.getInputStream();
                                    // Fixed name at the root of external storage, so each
                                    // successful download goes to the same path.
                                    File file = new File(Environment.getExternalStorageDirectory() + "/app_start_img.jpg");
                                    FileUtil.readAsFile(is, file);
                                } else {
                                    throw new RuntimeException("请求url失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // shop_bg_color_set has to be in a format Color.parseColor accepts, such as
                    // #RRGGBB, since that call throws IllegalArgumentException on anything else.
                    base_recyclerview.setBackgroundColor(Color.parseColor(bean.getShop_bg_color_set()));
                }
            }
        });
        initBottomView(root);
        initSmartRefesh();
        getProduceData();
    }

    /**
     * Wires the three sort tabs to this fragment's onClick and sets up the grid as a two-column
     * vertical staggered layout whose adapter shares mList.
     */
    private void initBottomView(View view) {
        layout_one = view.findViewById(R.id.layout_one);
        layout_two = view.findViewById(R.id.layout_two);
        layout_three = view.findViewById(R.id.layout_three);
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);

        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        view_one = view.findViewById(R.id.view_one);
        view_two = view.findViewById(R.id.view_two);
        view_three = view.findViewById(R.id.view_three);

        view_pager_recyclerview = (RecyclerView) view.findViewById(R.id.view_pager_recyclerview);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.invalidateSpanAssignments();
        view_pager_recyclerview.setLayoutManager(staggeredGridLayoutManager);
        mHomeGoodsListAdapter = new HomeGoodsListAdapter(getActivity(), mList);
        view_pager_recyclerview.setAdapter(mHomeGoodsListAdapter);
        // Entries with item type 1 are the ads that setData inserted, so they are converted into a
        // ParamBaseBean and routed through gotoWho. Every other entry is a product, opened by its
        // string id parsed with Integer.valueOf.
        mHomeGoodsListAdapter.setOnItemClickListener(new HomeGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mList.get(position).getItem_Type() == 1) {
                    HomeGoodsListBean.DataBean.ListBean bean = mList.get(position);
                    ParamBaseBean paramBaseBean = new ParamBaseBean();
                    // Link parameters are copied field by field only when the ad carries them; the
                    // type is always set, and the id only when present.
                    if (bean.getParam()!=null) {
                        ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                        paramBean.setProduct_id(bean.getParam().getProduct_id());
                        paramBean.setProduct_cate_id(bean.getParam().getProduct_cate_id());
                        paramBean.setThird_part_id(bean.getParam().getThird_part_id());
                        paramBean.setProduct_type_id(bean.getParam().getProduct_type_id());
                        paramBean.setBanner(bean.getParam().getBanner());
                        paramBean.setName(bean.getParam().getName());
                        paramBean.setWord_id(bean.getParam().getWord_id());
                        paramBaseBean.setParam(paramBean);
                    }
                    // The ad's type and id arrive as strings and are parsed, because gotoWho
                    // switches on an int type.
                    paramBaseBean.setType(Integer.valueOf(bean.getType()));
                    if (bean.getId()!=null) {
                        paramBaseBean.setId(Integer.valueOf(bean.getId()));
                    }
                    gotoWho(paramBaseBean);
                } else {
                    //点击的普通商品
                    GoodsHelper.launch(mContext, Integer.valueOf(mList.get(position).getId()));
                }
            }
        });
    }

    /**
     * Refresh drops both cached sources so getKillData and gotoGetHomeData go back to the network,
     * and restarts the grid at page 1 with the current sort type.
     */
    private void initSmartRefesh() {
        mSmartRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                killHomeData=null;
                mBean=null;
                getKillData();
                page = 1;
                getProduceData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // The page is raised before the request; getProduceData lowers it again if the
                // request fails, so the next pull asks for the same page.
                page += 1;
                getProduceData();
            }
        });
    }

    /**
     * Requests one page of 20 goods for the current type. On status 200 the body is parsed and
     * passed to setData. Any other status, or onError, lowers page when it is above 1, so a failed
     * page 3 leaves page at 2 and the next load-more asks for 3 again. A parse exception leaves
     * page and list untouched. onFinish ends the load-more indicator in every case it is called.
     */
    private void getProduceData() {
        HttpUtil.getProductList(page, 20, "1", type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        HomeGoodsListBean homeGoodsListBean= GsonUtil.getInstance().fromJson(body, HomeGoodsListBean.class);
                        setData(homeGoodsListBean);
                        // Page 1 comes from refresh or a tab click, so only later pages need the
                        // load-more indicator stopped here.
                        if (page != 1) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    } else if (page > 1) {
                        page -= 1;
                    }
                } catch (Exception mE) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Page 1 replaces the grid contents and hides the grid when the server returns no goods; later
     * pages append to what is already there. Both branches hand the same mList to the adapter.
     */
    private void setData(HomeGoodsListBean homeGoodsListBean) {
        if (page == 1) {
            if (homeGoodsListBean.getData().getList().size() == 0) {
                if (view_pager_recyclerview != null) {
                    view_pager_recyclerview.setVisibility(View.GONE);
                }
            } else {
                if (view_pager_recyclerview != null) {
                    view_pager_recyclerview.setVisibility(View.VISIBLE);
                }
            }
            mList.clear();
            mList.addAll(homeGoodsListBean.getData().getList());
            try {
                //广告处理
                for (HomeGoodsListBean.DataBean.ListBean listBean : homeGoodsListBean.getData().getAdvertise()) {
                    listBean.setItem_Type(1);
                    mList.add(listBean.getIndex(), listBean);
                }
            } catch (Exception e) {
            }
            mHomeGoodsListAdapter.setData(mList);
        } else {
            // Later pages add no ads; their goods are appended after the existing entries.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
            }
            int lastPosition = mList.size();
            mList.addAll(homeGoodsListBean.getData().getList());
            mHomeGoodsListAdapter.setData(mList);
        }

    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, so older devices get no listener;
     * the go-top button then keeps its layout state and mIsUpdateTopInfo stays false. At scroll
     * position zero the button hides and banner-driven bar coloring turns on; anywhere else the
     * bar gets a fixed dark color and banner coloring turns off.
     */
    private void initScrollview() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrallview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY == 0) {
                        iv_gotop.setVisibility(View.GONE);
                        mIsUpdateTopInfo = true;
                    } else {
                        iv_gotop.setVisibility(View.VISIBLE);
                        mMainTopLayout.setBackgroundColor(Color.parseColor("#252525"));
                        mIsUpdateTopInfo = false;
                    }
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_new;
    }

    /**
     * Handles the four header views listed in the annotation: customer service, back to top,
     * search and the message center.
     */
    @OnClick({R.id.ll_search, R.id.iv_gotop,R.id.iv_notice,R.id.iv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_service:
                // Customer service asks the server for a sign first, then opens the EChat screen
                // with the returned metadata and this user's data; a response that parses to null
                // or has no data ends the tap silently.
                HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Token and user id from the stored login are joined by string
                        // concatenation into a two-field JSON object passed as the chat's user
                        // data.
                        String user_info="{\"token\":\""+ SpGo.user().getAccessToken()+"\",\"id\":\""+ SpGo.user().getUserId()+"\"}";
                        EchantSignBean echantSignBean = GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                        if (echantSignBean == null || echantSignBean.getData() == null) {
                            return;
                        }
                        ChatParamConfig config = new ChatParamConfig();
                        config.setMetaData(echantSignBean.getData().getMetadata());
                        config.setMyData(user_info);
                        config.setEchatTag("app_android");
                        config.setLan("zh");
                        EChatSDK.openEChatActivity(getActivity(), config);
                    }
                });
                break;
            case R.id.iv_gotop:
                // Scrolling back to the top makes the scroll listener see position zero, which
                // hides this button again.
                scrallview.fullScroll(View.FOCUS_UP);
                break;
            case R.id.ll_search:
                launch(SearchActivity.class);
                break;
            case R.id.iv_notice:
                launch(MessageCenterActivity2.class);
                break;
        }
    }

    /**
     * XBanner's model argument is not read: each page's image url is looked up by position in
     * mBean's index banner list. A missing bean, list or entry throws into the empty catch,
     * leaving that page's view without an image.
     */
    private void initBanner() {
        //设置图片加载器
        mHomeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                try {
                    boolean isData = mBean != null & mBean.getIndex_banner() != null;
                    if (isData){
                        if (mBean.getIndex_banner().get(position).getImage_url()!=null) {
                            ImageViewUtils.loadImageByUrl((ImageView) view, mBean.getIndex_banner().get(position).getImage_url(), getActivity());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        mHomeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The top bar takes the selected banner's background color only while the page
                // sits at the top; once scrolled, the scroll listener's fixed color stays.
                if (mIsUpdateTopInfo) {
                    mMainTopLayout.setBackgroundColor(Color.parseColor(mBannerList.get(position).getBackground_color()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Banner taps convert the mBannerList entry at the tapped position into a ParamBaseBean
        // and route it through gotoWho.
        mHomeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBean.DataBean.IndexBannerBean bean = mBannerList.get(position);
                ParamBaseBean paramBaseBean = new ParamBaseBean();
                if (bean.getParam()!=null) {
                    ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                    paramBean.setProduct_id(bean.getParam().getProduct_id());
                    paramBean.setProduct_cate_id(bean.getParam().getProduct_cate_id());
                    paramBean.setThird_part_id(bean.getParam().getThird_part_id());
                    paramBean.setProduct_type_id(bean.getParam().getProduct_type_id());
                    paramBean.setBanner(bean.getParam().getBanner());
                    paramBean.setName(bean.getParam().getName());
                    paramBean.setWord_id(bean.getParam().getWord_id());
                    paramBaseBean.setParam(paramBean);
                }
                paramBaseBean.setType(bean.getType());
                paramBaseBean.setId(bean.getId());
                gotoWho(paramBaseBean);
            }
        });
    }

    /**
     * Routes by type code: 0 opens the activity zone by id unless the id is 0, 1 opens a product,
     * 2 opens search with a category id and flag 1, 3 opens the third-party value as a URI, 4
     * opens the activity zone by product type id, 5 shares or asks to log in, 6 opens an article,
     * 7 opens coupons. An empty string field skips the jump, and any other type does nothing.
     * Numeric string fields are parsed with Integer.valueOf.
     */
    private void gotoWho(ParamBaseBean paramBaseBean) {
        switch (paramBaseBean.getType()) {
            case 0://分类
                if (paramBaseBean.getId() != 0) {
                    startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                            .putExtra("type_id", paramBaseBean.getId()));
                }
                break;
            case 1://商品
                if (!paramBaseBean.getParam().getProduct_id().equals("")) {
                    GoodsHelper.launch(getActivity(), Integer.valueOf(paramBaseBean.getParam().getProduct_id()));
                }
                break;
            case 2://分类
                if (!paramBaseBean.getParam().getProduct_cate_id().equals("")) {
                    startActivity(new Intent(getContext(), SearchActivity.class)
                            .putExtra("cid", Integer.valueOf(paramBaseBean.getParam().getProduct_cate_id()))
                            .putExtra("flag", 1));
                }
                break;
            case 3://链接
                if (!paramBaseBean.getParam().getThird_part_id().equals("")) {
                    Intent intent = new Intent();
                    // A plain view intent on the parsed URI, so the system picks which app handles
                    // the link.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(paramBaseBean.getParam().getThird_part_id());
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case 4://活动
                if (!paramBaseBean.getParam().getProduct_type_id().equals("")) {
                    startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                            .putExtra("type_id", Integer.valueOf(paramBaseBean.getParam().getProduct_type_id())));
                }
                break;
            case 5://分享
                // Logged-in users get the invite-friends share screen; everyone else is sent to
                // HelloActivity.
                if (isLogin()) {
                    ShareCorporateMembersActivity.newInstance(getActivity(), getString(R.string.invite_friends));
                } else {
                    HelloActivity.launch(getActivity());
                }
                break;
            case 6://文章
                if (!paramBaseBean.getParam().getWord_id().equals("")) {
                    // The article id is turned into a String before being put in the intent.
                    startActivity(myIntent(HelpArticleActivity.class).putExtra("article_id", paramBaseBean.getParam().getWord_id() + ""));
                }
                break;
            case 7:// 优惠券
                startActivity(new Intent(getContext(), PersonalCenterCouponActivity.class));
                break;
        }
    }

    /**
     * Preloaded seckill data is used only when it holds at least one section. The section id is
     * taken from the server's selected index when that index is in range, and preloaded goods
     * replace the list only when non-null; the status id stays whatever the constructor gave.
     * Without usable preloaded data the sections are fetched.
     */
    private void getKillData() {
        if (killHomeData!=null) {
            if (killHomeData.getKillTimeBean() != null && killHomeData.getKillTimeBean().getSeckill_section().size() > 0) {
                killTimeBean = killHomeData.getKillTimeBean();//秒杀时间
                if (killTimeBean.getSeckill_selected_index() < killTimeBean.getSeckill_section().size()) {
                    kill_selectId = killTimeBean.getSeckill_section().get(killTimeBean.getSeckill_selected_index()).getId();
                }
                if (killHomeData.getKillGoodsListBeanList() != null) {
                    killGoodsListBeanList = killHomeData.getKillGoodsListBeanList();//秒杀商品
                }
                gotoGetHomeData();
            } else {
                getKillNetData();
            }
        }else{
            getKillNetData();
        }
    }

    /**
     * First of two seckill requests: fetches the sections, marks the server's selected one as
     * chosen and takes its status, then asks for that section's goods. An empty section list, a
     * selected index past the end, another result type or an error skips the goods request and
     * loads the home data directly.
     */
    private void getKillNetData() {
        NetGo net = net();
        net.get("https://shop.example/api/v3_5/seckillTimeList", SecKillTimeListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof SecKillTimeListBean.DataBean) {
                    killTimeBean = (SecKillTimeListBean.DataBean) data;//秒杀时间
                    List<SecKillTimeListBean.DataBean.SeckillSectionBean> section = killTimeBean.getSeckill_section();
                    int selectedIndex = killTimeBean.getSeckill_selected_index();
                    // Example: three sections with selected index 1 mark the second section as
                    // chosen; with selected index 3 nothing is marked and the goods request is
                    // skipped.
                    if (section.size() > 0&&selectedIndex<section.size()) {
                        //现根据服务端返回的index来选中对应的时间区间
                        section.get(selectedIndex).setChoose(true);
                    }
                    if (section.size()>0&&selectedIndex<section.size()) {
                        kill_statusId = section.get(selectedIndex).getStatusX();
                    }
                    // With no sections, or no valid selected section, the goods request is skipped
                    // and the home data loads straight away.
                    if (killTimeBean.getSeckill_section().size() > 0&&selectedIndex<section.size()) {
                        getKillGoodHome(section, killTimeBean.getSeckill_selected_index());
                    } else {
                        gotoGetHomeData();
                    }
                } else {
                    gotoGetHomeData();
                }
            }

            @Override
            public void error() {
                super.error();
                gotoGetHomeData();
            }
        });
    }

    //第二请秒杀区间的数据
    private void getKillGoodHome(List<SecKillTimeListBean.DataBean.SeckillSectionBean> dataBeanList, int index) {
        net().get("https://shop.example/api/v3_5/seckill/productList", SecKillGoodsListBean.class, NetGo.Param.apply()
                .add("seckill_id", dataBeanList.get(index).getId() + ""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof List) {
                    List<SecKillGoodsListBean.DataBean> list = (List<SecKillGoodsListBean.DataBean>) data;
                    kill_selectId = dataBeanList.get(index).getId();
                    if (killGoodsListBeanList == null) {
                        killGoodsListBeanList = new ArrayList<>();
                    }
                    killGoodsListBeanList.clear();
                    killGoodsListBeanList.addAll(list);
                    gotoGetHomeData();
                }
            }
        });
    }

    /**
     * A cached bean is reused so repeated calls make no request; otherwise the SuperNet result is
     * cached before the UI is updated, so only refresh, which clears the cache, fetches it again.
     */
    private void gotoGetHomeData() {
        if (mBean!=null) {
            setHomeData(mBean);
        }else {
            SuperNet.updateHomeData(net(), new SuperNet.Back<HomeBean.DataBean>() {
                @Override
                protected void updateUi(HomeBean.DataBean data) {
                    HomeFragmentNew.this.mBean = data;
                    setHomeData(data);
                }
            });
        }
    }

    /**
     * Stops when the host is gone or finishing, since the views may be detached. Walks
     * plate_sorting and acts only on a visible index_banner plate. Then the section list adapter
     * is created on the first call and updated on later ones.
     */
    private void setHomeData(HomeBean.DataBean data) {
        if (mContext == null) return;
        if (mContext.isFinishing()) return;
        List<HomeBean.DataBean.PlateSortingBean> plateSortingListBean = null;
        if (data!=null) {
            plateSortingListBean = data.getPlate_sorting();
        }
        if (plateSortingListBean!=null) {
            for (int i = 0; i < plateSortingListBean.size(); i++) {
                HomeBean.DataBean.PlateSortingBean plateSortingBean = plateSortingListBean.get(i);
                String code = plateSortingBean.getCode();
                // A plate is shown only when is_show is 1; any other value skips the plate.
                boolean isShow = plateSortingBean.getIs_show()==1?true:false;
                if (isShow){
                    int banner = plateSortingBean.getBanner();//轮播
                    List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> bannerData = plateSortingBean.getBanner_data();//adv数据
                    switch (code) {
                        case "index_banner":
                            // Banner广告
                            mBannerList.clear();
                            mBannerList.addAll(data.getIndex_banner());
                            // XBanner gets one BannerBean per index banner so its page count
                            // matches mBannerList, while loadBanner reads the real images by
                            // position from mBean.
                            List<BannerBean> dataList = new ArrayList<>();
                            for (int d = 0; d < mBannerList.size(); d++) {
                                BannerBean bannerBean = new BannerBean();
                                dataList.add(bannerBean);
                            }
                            mHomeBanner.setBannerData(dataList);
                            // Starts the top bar with the first banner's color, which needs at
                            // least one index banner and a color Color.parseColor accepts.
                            mMainTopLayout.setBackgroundColor(Color.parseColor(mBannerList.get(0).getBackground_color()));
                            // banner 0 means no carousel and any value above 0 means one; only
                            // then is the plate's ad data saved.
                            if (banner > 0)  { //这里是判断是否需要显示轮播，0为不需要，1为需要
                                mBannerAdv.clear();
                                mBannerAdv.addAll(bannerData);
                            }
                            break;
                    }
                }

            }
        }
        // The first call builds the adapter with the status id, layout manager and click
        // callbacks. Later calls pass only the data, sections and goods; the status id reaches an
        // existing adapter only through setKill_statusId in getSecKillGoodsData.
        if (homeBaseAdapter==null) {
            homeBaseAdapter =new HomeBaseAdapter(getActivity(),data,killTimeBean,killGoodsListBeanList,kill_statusId);
            base_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            base_recyclerview.setAdapter(homeBaseAdapter);
            setBaseRvOnclick();
        }else {
            homeBaseAdapter.setData(data,killTimeBean,killGoodsListBeanList);
            homeBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only when the adapter is created, so the callbacks are registered once. Most of them
     * convert the tapped item into a ParamBaseBean and route it through gotoWho.
     */
    private void setBaseRvOnclick() {
        homeBaseAdapter.setOnItemClickListener(new HomeBaseAdapter.OnItemClickListener() {
            @Override
            public void getSecKillTimeData(int itemId) {
                //切换顶部条目点击
            }

            @Override
            public void getSeckillGoods(int position, int kill_selectId, int kill_statusId) {
                getSecKillGoodsData(position,kill_selectId,kill_statusId);
            }

            @Override
            public void onAdvClick(HomeBean.DataBean.PlateSortingBean.BannerDataBean item) {
                advItemClick(item);
            }

            @Override
            public void onPvVideoClick(HomeBean.DataBean.PvVideoBean item) {
                startActivity(myIntent(VideoListActivity.class)
                        .putExtra("video_id", item.getId())
                        .putExtra("type", "pv"));
            }

            @Override
            public void onNormalVideoClick(HomeBean.DataBean.NormalVideoBean item) {
                startActivity(myIntent(VideoListActivity.class)
                        .putExtra("video_id", item.getId())
                        .putExtra("type", "normal"));
            }

            @Override
            public void onActivityAdvClick(HomeBean.DataBean.ActivityBean item) {
                //活动大图跳转广告
                gotoWho(item);
            }

            @Override
            public void onActivityBannerClick(HomeBean.DataBean.ActivityBean item) {
                //活动轮播点击效果
                gotoWho(item);
            }

            @Override
            public void onActivityBannerChildClick(HomeBean.DataBean.ActivityBean.ChildBean item) {
                //活动轮播子点击效果
                ParamBaseBean paramBaseBean = new ParamBaseBean();
                if (item.getParam()!=null) {
                    ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                    paramBean.setProduct_id(item.getParam().getProduct_id());
                    paramBean.setProduct_cate_id(item.getParam().getProduct_cate_id());
                    paramBean.setThird_part_id(item.getParam().getThird_part_id());
                    paramBean.setProduct_type_id(item.getParam().getProduct_type_id());
                    paramBean.setBanner(item.getParam().getBanner());
                    paramBean.setName(item.getParam().getName());
                    paramBean.setWord_id(item.getParam().getWord_id());
                    paramBaseBean.setParam(paramBean);
                }
                paramBaseBean.setType(item.getType());
                paramBaseBean.setId(item.getId());
                gotoWho(paramBaseBean);
            }

            @Override
            public void onActivityGoodsClick(HomeBean.DataBean.ActivityBean.ListBeanX item) {
                //活动商品点击
                GoodsHelper.launch(getActivity(), item.getId());
            }

            @Override
            public void onkillGoodsClick(SecKillGoodsListBean.DataBean item) {
                //秒杀商品点击
                GoodsHelper.launch(mContext, item.getProduct_id(), kill_selectId);
            }

            @Override
            public void on4TabClick(HomeBean.DataBean.IndexBannerBean item) {
                //点击效果是进行活动跳转
                ParamBaseBean paramBaseBean = new ParamBaseBean();
                if (item.getParam()!=null) {
                    ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                    paramBean.setProduct_id(item.getParam().getProduct_id());
                    paramBean.setProduct_cate_id(item.getParam().getProduct_cate_id());
                    paramBean.setThird_part_id(item.getParam().getThird_part_id());
                    paramBean.setProduct_type_id(item.getParam().getProduct_type_id());
                    paramBean.setBanner(item.getParam().getBanner());
                    paramBean.setName(item.getParam().getName());
                    paramBean.setWord_id(item.getParam().getWord_id());
                    paramBaseBean.setParam(paramBean);
                }
                paramBaseBean.setType(item.getType());
                paramBaseBean.setId(item.getId());
                gotoWho(paramBaseBean);
            }

            @Override
            public void onNavigationClick(HomeBean.DataBean.ProductCateBean productCateBean) {
                //tab精选点击
                gotoWho(productCateBean);
            }

            @Override
            public void onLiveClick(HomeBean.DataBean.LiveRoomBean.ListBean item) {
                // LoginHelper decides whether the user is logged in; the callback goes on only
                // when they are.
                LoginHelper.gotoLoginIfNoLogin(isLogin -> {
                    if (!isLogin) {
                        return;
                    }
                    int status = item.getStatusX();
                    Intent intent = myIntent(LiveActivity.class);
                    // Status 0 and 2 pass room id, poster, host avatar and name; status 1 passes
                    // only room id and poster; any other status opens the live screen with no
                    // extras.
                    switch (status) {
                        case 0:
                            intent.putExtra("room_id", item.getId())
                                    .putExtra("room_poster", item.getPoster())
                                    .putExtra("head_pic", item.getHead_pic())
                                    .putExtra("anchor_name", item.getNickname());
                            break;
                        case 1:
                            intent.putExtra("room_id", item.getId())
                                    .putExtra("room_poster", item.getPoster());
                            break;
                        case 2:
                            intent.putExtra("room_id", item.getId())
                                    .putExtra("room_poster", item.getPoster())
                                    .putExtra("head_pic", item.getHead_pic())
                                    .putExtra("anchor_name", item.getNickname());
                            break;
                    }
                    // The cast requires the fragment to be hosted by MainActivity; any other host
                    // throws ClassCastException here.
                    LiveActivity.launchMe((MainActivity) getActivity(), intent);
                });
            }

            @Override
            public void onGroupPurchasingItem(HomeBean.DataBean.GroupPurchasingBean item) {
                //点击集团采购
                GoodsHelper.launch(getActivity(), item.getProduct_id());
            }

            @Override
            public void onServiceGuarantees(HomeBean.DataBean.ServiceGuaranteesBean item) {
                ParamBaseBean paramBaseBean = new ParamBaseBean();
                if (item.getParam()!=null) {
                    ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                    paramBean.setProduct_id(item.getParam().getProduct_id());
                    paramBean.setProduct_cate_id(item.getParam().getProduct_cate_id());
                    paramBean.setThird_part_id(item.getParam().getThird_part_id());
                    paramBean.setProduct_type_id(item.getParam().getProduct_type_id());
                    paramBean.setBanner(item.getParam().getBanner());
                    paramBean.setName(item.getParam().getName());
                    paramBean.setWord_id(item.getParam().getWord_id());
                    paramBaseBean.setParam(paramBean);
                }
                paramBaseBean.setType(item.getType());
                paramBaseBean.setId(item.getId());
                gotoWho(paramBaseBean);
            }

            @Override
            public void onMareting(HomeBean.DataBean.MarketingBean item) {
                ParamBaseBean paramBaseBean = new ParamBaseBean();
                if (item.getParam()!=null) {
                    ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                    paramBean.setProduct_id(item.getParam().getProduct_id());
                    paramBean.setProduct_cate_id(item.getParam().getProduct_cate_id());
                    paramBean.setThird_part_id(item.getParam().getThird_part_id());
                    paramBean.setProduct_type_id(item.getParam().getProduct_type_id());
                    paramBean.setBanner(item.getParam().getBanner());
                    paramBean.setName(item.getParam().getName());
                    paramBean.setWord_id(item.getParam().getWord_id());
                    paramBaseBean.setParam(paramBean);
                }
                paramBaseBean.setType(item.getType());
                paramBaseBean.setId(item.getId());
                gotoWho(paramBaseBean);
            }

        });
    }

    /**
     * Stores the chosen section and status, then fetches that section's goods. When the result is
     * a List, the contents of the existing goods list are replaced, the status and list are pushed
     * to the adapter, and only the row at position is redrawn rather than the whole list.
     */
    private void getSecKillGoodsData(int position, int kill_selectId, int kill_statusId) {
        this.kill_selectId = kill_selectId;
        this.kill_statusId = kill_statusId;
        NetGo net = net();
        net.get("https://shop.example/api/v3_5/seckill/productList", SecKillGoodsListBean.class, NetGo.Param.apply()
                .add("seckill_id", kill_selectId + ""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof List) {
                    List<SecKillGoodsListBean.DataBean> list = (List<SecKillGoodsListBean.DataBean>) data;
                    if (killGoodsListBeanList == null) {
                        killGoodsListBeanList = new ArrayList<>();
                    }
                    killGoodsListBeanList.clear();
                    killGoodsListBeanList.addAll(list);
                    homeBaseAdapter.setKill_statusId(HomeFragmentNew.this.kill_statusId);
                    homeBaseAdapter.setKillGoodsListBeanList(killGoodsListBeanList);
                    homeBaseAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Copies an ad's link parameters, when present, plus its type and id into a ParamBaseBean for
     * gotoWho.
     */
    private void advItemClick(HomeBean.DataBean.PlateSortingBean.BannerDataBean item) {
        ParamBaseBean paramBaseBean = new ParamBaseBean();
        if (item.getParam()!=null) {
            ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
            paramBean.setProduct_id(item.getParam().getProduct_id());
            paramBean.setProduct_cate_id(item.getParam().getProduct_cate_id());
            paramBean.setThird_part_id(item.getParam().getThird_part_id());
            paramBean.setProduct_type_id(item.getParam().getProduct_type_id());
            paramBean.setBanner(item.getParam().getBanner());
            paramBean.setName(item.getParam().getName());
            paramBean.setWord_id(item.getParam().getWord_id());
            paramBaseBean.setParam(paramBean);
        }
        paramBaseBean.setType(item.getType());
        paramBaseBean.setId(item.getId());
        gotoWho(paramBaseBean);
    }

    /**
     * Same conversion for activity items, used by both the big activity image and the activity
     * carousel.
     */
    private void gotoWho(HomeBean.DataBean.ActivityBean item) {
        ParamBaseBean paramBaseBean = new ParamBaseBean();
        if (item.getParam()!=null) {
            ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
            paramBean.setProduct_id(item.getParam().getProduct_id());
            paramBean.setProduct_cate_id(item.getParam().getProduct_cate_id());
            paramBean.setThird_part_id(item.getParam().getThird_part_id());
            paramBean.setProduct_type_id(item.getParam().getProduct_type_id());
            paramBean.setBanner(item.getParam().getBanner());
            paramBean.setName(item.getParam().getName());
            paramBean.setWord_id(item.getParam().getWord_id());
            paramBaseBean.setParam(paramBean);
        }
        paramBaseBean.setType(item.getType());
        paramBaseBean.setId(item.getId());
        gotoWho(paramBaseBean);
    }

    /**
     * Navigation id 1 opens OverseasPurchaseActivity with the id as the string "1"; every other id
     * opens the activity zone with its id, banner and name.
     */
    private void gotoWho(HomeBean.DataBean.ProductCateBean item) {
        if (item.getId() != 1) {
            startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                    .putExtra("type_id", item.getId())
                    .putExtra("banner", item.getBanner())
                    .putExtra("title", item.getName()));
        } else {
            startActivity(new Intent(getContext(), OverseasPurchaseActivity.class).putExtra("type", item.getId() + ""));
        }
    }

    /**
     * Each tab highlights itself, sets its sort code, restarts at page 1 and reloads the grid;
     * setData's page 1 branch then replaces the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_one:
                setView(tv_one, view_one);
                type = "3";
                page = 1;
                getProduceData();
                break;
            case R.id.layout_two:
                setView(tv_two, view_two);
                type = "1";
                page = 1;
                getProduceData();
                break;
            case R.id.layout_three:
                setView(tv_three, view_three);
                type = "2";
                page = 1;
                getProduceData();
                break;
        }
    }

    /**
     * Greys all three tabs and hides all three underlines first, then highlights only the chosen
     * one; INVISIBLE keeps each underline's space so the tabs do not shift.
     */
    private void setView(AppCompatTextView tv, View view) {
        tv_one.setTextColor(Color.parseColor("#999999"));
        view_one.setVisibility(View.INVISIBLE);
        tv_two.setTextColor(Color.parseColor("#999999"));
        view_two.setVisibility(View.INVISIBLE);
        tv_three.setTextColor(Color.parseColor("#999999"));
        view_three.setVisibility(View.INVISIBLE);
        tv.setTextColor(Color.parseColor("#222222"));
        view.setVisibility(View.VISIBLE);
    }
}
