/*
 * Drives the shop home screen: a header bar, a rotating notice strip, an image banner with an ad
 * row, a list of sections bound by HomeBaseTopAdapter, and a paged two-column product grid with
 * three sort tabs. initView builds the views and starts two independent loading chains. In the
 * first, getKillData fetches or reuses seckill data, then gotoGetHomeData fetches or reuses the
 * home payload and passes it to setHomeData. In the second, getProduceData fills the grid page by
 * page. Banner, notice, section and ad clicks are turned into a ParamBaseBean and routed by
 * gotoWho(ParamBaseBean), whose type code picks the screen to open. Pull-to-refresh clears the
 * cached mBean and killHomeData so both chains go back to the network, and load-more advances
 * page.
 */
package dream.style.zhenmei.main.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.base.ParamBaseBean;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.HomeAllKindsOfAdvAdapter;
import dream.style.zhenmei.adapter.HomeBaseTopAdapter;
import dream.style.zhenmei.adapter.HomeGoodsListAdapter;
import dream.style.zhenmei.bean.AnnountCementBean;
import dream.style.zhenmei.bean.BannerBean;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.bean.HomeGoodsListBean;
import dream.style.zhenmei.bean.KillHomeData;
import dream.style.zhenmei.bean.MessagesGetListBean;
import dream.style.zhenmei.bean.MessagesTypeGetListBean;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.bean.SystemConfigBean;
import dream.style.zhenmei.event.HomeFragmentViewPagerEvent;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.login.LoginHelper;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.live.LiveActivity;
import dream.style.zhenmei.main.video.VideoListActivity;
import dream.style.zhenmei.mvp.presenter.HomeUpdatePresenter;
import dream.style.zhenmei.mvp.view.HomeUpdateView;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.msg.MessageCenterActivity2;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.util.layoutmanager.FullyLinearLayoutManager;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<HomeUpdatePresenter> implements HomeUpdateView, View.OnClickListener {
    /**
     * Pull-to-refresh and load-more container: its listeners in setListener restart or extend the
     * requests, and setHomeData and the product callbacks stop its indicators.
     */
    private SuperEasyRefreshLayout mSmartRefreshLayout;
    private ImageView mIvScan;
    private ImageView mIvService;
    private ImageView mIvNotice;
    private MarqueeView mNoticeMv;
    private TextView mNoticeCount;
    private RelativeLayout mNoticeRl;
    private LinearLayout mMainTopLayout;
    /**
     * Announcements in the order they arrived, index-aligned with mMessageStrList so a marquee
     * click at position n opens entry n of this list.
     */
    private List<AnnountCementBean.DataBean> mMessageList = new ArrayList<>();
    /**
     * Titles shown by the marquee, rebuilt together with mMessageList in onGetAnnounCementSuccess.
     */
    private List<String> mMessageStrList = new ArrayList<>();
    /**
     * Index-banner entries from the home payload. onPageSelected reads background colors from it
     * and banner clicks read the entry at the clicked position, so its order must match the pages
     * given to mHomeBanner.
     */
    private List<HomeBean.DataBean.IndexBannerBean> mBannerList = new ArrayList<>();
    /**
     * True while the scroll view sits at its top, and only then does a banner page change recolor
     * the header bar; a scrolled header keeps the fixed color set by the scroll listener.
     */
    private boolean mIsUpdateTopInfo = true;

    /**
     * Ad entries passed to mBannerAdvAdapter in setData; setHomeData clears and refills this same
     * list before notifyDataSetChanged.
     */
    private List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> mBannerAdv = new ArrayList<>();

    private XBanner mHomeBanner;
    private RecyclerView mBannerAdvRv;
    private HomeAllKindsOfAdvAdapter mBannerAdvAdapter;
    /**
     * Starts the notice marquee each time the fragment is started; onStop stops it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mNoticeMv.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNoticeMv.stopFlipping();
    }

    /**
     * Supplies the presenter used by BaseFragment, built with this fragment as its HomeUpdateView.
     */
    @Override
    protected HomeUpdatePresenter createPresenter() {
        return new HomeUpdatePresenter(this);
    }
    /**
     * Seckill sessions for the section list, taken from killHomeData or from the session-list
     * request, and handed to mHomeBaseTopAdapter in setHomeData.
     */
    private SecKillTimeListBean.DataBean killTimeBean;
    private RecyclerView mHomeBaseRv;
    private HomeBaseTopAdapter mHomeBaseTopAdapter;

    /**
     * Goods of the selected seckill session. It may be replaced by the list held in killHomeData,
     * and both request paths clear and refill it before it reaches the adapter.
     */
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList = new ArrayList<>();

    /**
     * 切换秒杀场次
     */
    private void getSecKillGoodsData(int position, int seckill_id, int status) {
        // Records the chosen session id and status before sending the request, so later seckill
        // goods clicks carry this session's id. On a List reply the goods are replaced and only
        // the adapter row at position is rebound; a reply of any other type changes nothing.
        this.kill_selectId = seckill_id;
        this.kill_statusId = status;
        net().get("https://shop.example/api/v3_5/seckill/productList", SecKillGoodsListBean.class, NetGo.Param.apply().add("seckill_id", seckill_id + ""), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof List) {
                    if (killGoodsListBeanList == null) {
                        killGoodsListBeanList = new ArrayList<>();
                    }
                    killGoodsListBeanList.clear();
                    killGoodsListBeanList.addAll((List<SecKillGoodsListBean.DataBean>) o);
                    mHomeBaseTopAdapter.setKill_statusId(kill_statusId);
                    mHomeBaseTopAdapter.setKillGoodsListBeanList(killGoodsListBeanList);
                    // Rebinds just this row; because change animations are turned off in initView,
                    // it redraws without a cross-fade.
                    mHomeBaseTopAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    /**
     * Shows the loading dialog first, and setHomeData closes it once the sections are bound. It
     * then finds the views, pads the header for the status bar and wires scrolling, the banner,
     * the listeners and the tabs. Finally it starts the seckill/home chain, the personal-data
     * fetch for logged-in users, the system-config fetch and the first product page.
     */
    @Override
    protected void initView(View view) {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setLoadingText("请等待");
        loadingDialog.show();
        super.initView(view);
        mNoticeMv = (MarqueeView) view.findViewById(R.id.notice_mv);
        mSmartRefreshLayout = (SuperEasyRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        mIvScan = (ImageView) view.findViewById(R.id.iv_scan);
        mIvService = (ImageView) view.findViewById(R.id.iv_service);
        mIvNotice = (ImageView) view.findViewById(R.id.iv_notice);
        mNoticeCount = (TextView) view.findViewById(R.id.notice_count);
        mNoticeRl = (RelativeLayout) view.findViewById(R.id.notice_rl);
        mMainTopLayout = (LinearLayout) view.findViewById(R.id.main_top_layout);

        // Devices that the notch check reports get the larger padding on the header and a margin
        // on the notice row; all others get the default status-bar padding.
        if (StatusBarUtil.hasNotchAtHuawei(getActivity())) {
            StatusBarUtil.setPadding20(getActivity(), mMainTopLayout);
            StatusBarUtil.setMargin20(getActivity(), view.findViewById(R.id.notice_rl));
        }else {
            StatusBarUtil.setPadding(getActivity(), mMainTopLayout);
        }


        mHomeBaseRv = (RecyclerView) view.findViewById(R.id.home_base_rv);
        mHomeBaseRv.setFocusableInTouchMode(false);
        mHomeBaseRv.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        //关闭item刷新动画
        ((SimpleItemAnimator) mHomeBaseRv.getItemAnimator()).setSupportsChangeAnimations(false);
        //禁止嵌套滑动
        mHomeBaseRv.setNestedScrollingEnabled(false);

        mHomeBanner = (XBanner) view.findViewById(R.id.home_banner);
        mBannerAdvRv = (RecyclerView) view.findViewById(R.id.banner_adv);
        mBannerAdvRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBannerAdvRv.setNestedScrollingEnabled(false);
        //自动返回顶部
        iv_gotop = view.findViewById(R.id.iv_gotop);
        // Overlay that setHomeData sets to GONE once the home payload is bound.
        view_data_view = view.findViewById(R.id.view_data_view);
        scrallview = (NestedScrollView)view.findViewById(R.id.scrallview);
        // View.setOnScrollChangeListener exists only from API 23. On older devices the go-to-top
        // button and header recoloring are never toggled here, and mIsUpdateTopInfo stays true.
        if (Build.VERSION.SDK_INT >= 23) {
            scrallview.setOnScrollChangeListener ( new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY 0 means the content is back at its top, so the button hides and
                    // banner page changes may recolor the header again. Any other offset shows the
                    // button, paints the header a fixed color and blocks banner recoloring.
                    if (scrollY == 0) {
                        //滑动到顶部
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

        // Order matters: setData creates mBannerAdvAdapter, and setListener attaches a click
        // listener to it, so setData must run before setListener.
        initBanner();
        setData();
        setListener();
        // Starts the chain that ends in setHomeData, which closes the loading dialog opened above.
        getKillData();

        // Only logged-in users fetch personal data; the result is kept in pcInfoBeanDataBean.
        if (isLogin()){
            SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                @Override
                protected void updateUi(PcInfoBean.DataBean bean) {
                    pcInfoBeanDataBean = bean;
                }
            });
        }
        // Fetches the system config with no parameters; a reply that is not
        // SystemConfigBean.DataBean is ignored.
        net().get("https://shop.example/api/v3_5/system/config", SystemConfigBean.class, null, new NetGo.Listener() {
            @Override
            public void back(final Object o) {
                if (!(o instanceof SystemConfigBean.DataBean)) {
                    return;
                }
                final SystemConfigBean.DataBean bean = (SystemConfigBean.DataBean) o;
                // The start-up image is downloaded on its own thread because Android rejects
                // network I/O on the main thread. The stream is saved as app_start_img.jpg in
                // external storage.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection conn;
                        try {
                            URL url = new URL(bean.getAndroid_start_img());
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setConnectTimeout(6 * 1000);//设置超时
                            // Only HTTP 200 writes the file. Other codes throw, and the catch
                            // below only prints the trace, so a failed download does not call
                            // readAsFile at all.
                            if(conn.getResponseCode()==200){
                                InputStream is = conn.getInputStream();//获取输入流
                                FileUtil.readAsFile(is, new File(Environment.getExternalStorageDirectory() + "/app_start_img.jpg"));//把流转换成文件
                            }else{
                                throw new RuntimeException("请求url失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Both lists take the shop background color from the config; Color.parseColor
                // throws IllegalArgumentException when the string is not a valid color.
                mBannerAdvRv.setBackgroundColor(Color.parseColor(bean.getShop_bg_color_set()));
                mHomeBaseRv.setBackgroundColor(Color.parseColor(bean.getShop_bg_color_set()));
            }
        });

        // 选项卡
        layout_one = (LinearLayout) view.findViewById(R.id.layout_one);
        // The three sort tabs share this fragment as their click listener, and onClick tells them
        // apart by view id.
        layout_two = (LinearLayout) view.findViewById(R.id.layout_two);
        layout_three = (LinearLayout) view.findViewById(R.id.layout_three);

        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);

        tv_one = (AppCompatTextView) view.findViewById(R.id.tv_one);
        tv_two = (AppCompatTextView) view.findViewById(R.id.tv_two);
        tv_three = (AppCompatTextView) view.findViewById(R.id.tv_three);

        view_one = view.findViewById(R.id.view_one);
        view_two = view.findViewById(R.id.view_two);
        view_three = view.findViewById(R.id.view_three);

        view_pager_recyclerview = (RecyclerView) view.findViewById(R.id.view_pager_recyclerview);

        // Two-column vertical staggered grid for the product list.
        StaggeredGridLayoutManager mgr=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mgr.invalidateSpanAssignments();//通知manager重新确定每列的Item数量排布
        view_pager_recyclerview.setLayoutManager(mgr);
        // The adapter starts with mList, and the product setData later passes it the updated list
        // through mHomeGoodsListAdapter.setData.
        mHomeGoodsListAdapter = new HomeGoodsListAdapter(getActivity(),mList);
        view_pager_recyclerview.setAdapter(mHomeGoodsListAdapter);
        mHomeGoodsListAdapter.setOnItemClickListener(new HomeGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Item type 1 marks the ad entries that setData inserted into mList; they are
                // routed through gotoWho like other promotions. Anything else is a product, whose
                // id is parsed to an int and opened on the goods page.
                if (mList.get(pos).getItem_Type() == 1) {
                    HomeGoodsListBean.DataBean.ListBean dataBean = mList.get(pos);
                    ParamBaseBean param = new ParamBaseBean();
                    if (dataBean.getParam() != null) {
                        ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                        paramBean.setProduct_id(dataBean.getParam().getProduct_id());
                        paramBean.setProduct_cate_id(dataBean.getParam().getProduct_cate_id());
                        paramBean.setThird_part_id(dataBean.getParam().getThird_part_id());
                        paramBean.setProduct_type_id(dataBean.getParam().getProduct_type_id());
                        paramBean.setBanner(dataBean.getParam().getBanner());
                        paramBean.setName(dataBean.getParam().getName());
                        paramBean.setWord_id(dataBean.getParam().getWord_id());
                        param.setParam(paramBean);
                    }
                    // Integer.valueOf converts the ad's type and id; the id is set only when
                    // present, and text that is not numeric throws NumberFormatException.
                    param.setType(Integer.valueOf(dataBean.getType()));
                    if (dataBean.getId() != null) {
                        param.setId(Integer.valueOf(dataBean.getId()));
                    }
                    gotoWho(param);
                } else {
                    GoodsHelper.launch(mContext, Integer.valueOf(mList.get(pos).getId()).intValue());
                }
            }
        });
        // Loads the first product page with the default sort type "3"; this runs independently of
        // the seckill/home chain.
        getProduceData();
    }



    /**
     * Reuses the seckill data passed to the constructor when it has at least one session, and
     * otherwise asks the server; both branches lead to gotoGetHomeData. Example: killHomeData with
     * three sessions and a goods list reuses both with no request, while killHomeData with an
     * empty session list falls back to getKillNetData.
     */
    private void getKillData() {
        if (killHomeData != null) {
            if (killHomeData.getKillTimeBean() != null && killHomeData.getKillTimeBean().getSeckill_section().size()>0) {
                killTimeBean = killHomeData.getKillTimeBean();
                // A null goods list in killHomeData keeps the current list, which starts out
                // empty.
                if (killHomeData.getKillGoodsListBeanList() != null) {
                    killGoodsListBeanList = killHomeData.getKillGoodsListBeanList();
                }
                gotoGetHomeData();
            } else {
                getKillNetData();
            }
        } else {
            getKillNetData();
        }
    }

    /**
     * Every path here leads toward gotoGetHomeData. A reply of the wrong type, an error or a
     * selected index outside the session list go there directly. A valid index goes through
     * getKillGoodHome first, which continues only on a List reply.
     */
    private void getKillNetData() {
//        秒杀信息
        net().get("https://shop.example/api/v3_5/seckillTimeList", SecKillTimeListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(final Object o) {
                if (!(o instanceof SecKillTimeListBean.DataBean)) {
                    gotoGetHomeData();
                    return;
                }
                killTimeBean = (SecKillTimeListBean.DataBean) o;
                List<SecKillTimeListBean.DataBean.SeckillSectionBean> section = killTimeBean.getSeckill_section();
                // seckill_selected_index picks the session shown first. Example: with three
                // sessions and index 1, session 1 is marked chosen and its status becomes
                // kill_statusId, while an index of 3 or more skips both.
                int selectTime = killTimeBean.getSeckill_selected_index();
                if (section.size()>0 && selectTime < section.size()) {
                    section.get(selectTime).setChoose(true);
                }
                if (section.size()>0 && selectTime < section.size()) {
                    kill_statusId = section.get(selectTime).getStatusX();
                }
                //获取正在秒杀的商品列表
                if (killTimeBean.getSeckill_section().size()>0 && selectTime < section.size()) {
                    getKillGoodHome(section,killTimeBean.getSeckill_selected_index());
                }else {
                    gotoGetHomeData();
                }

            }

            // A network failure still loads the home sections, just without fresh seckill data.
            @Override
            public void error() {
                super.error();
                gotoGetHomeData();
            }
        });
    }

    /**
     * Loads the goods of the session at index, then continues to the home data. Only a List reply
     * reaches gotoGetHomeData, so setHomeData and the closing of the loading dialog depend on this
     * reply.
     */
    private void getKillGoodHome(List<SecKillTimeListBean.DataBean.SeckillSectionBean> section, int index) {
        int seckill_id = section.get(index).getId();
        net().get("https://shop.example/api/v3_5/seckill/productList", SecKillGoodsListBean.class, NetGo.Param.apply().add("seckill_id", seckill_id + ""), new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof List) {
                    if (killGoodsListBeanList == null) {
                        killGoodsListBeanList = new ArrayList<>();
                    }
                    killGoodsListBeanList.clear();
                    killGoodsListBeanList.addAll((List<SecKillGoodsListBean.DataBean>) o);
                    gotoGetHomeData();
                }
            }
        });
    }

    /**
     * Id and status of the seckill session chosen last. kill_selectId stays 0 until
     * getSecKillGoodsData runs and is passed with seckill goods clicks. kill_statusId can also
     * come from the constructor or from the selected session, and is pushed into the section
     * adapter.
     */
    private int kill_selectId;
    private int kill_statusId;

    /**
     * Navigation-entry routing: id 1 opens OverseasPurchaseActivity with the id as the string "1"
     * under type, and any other id opens ActivityZoneActivity with the id, banner and name.
     */
    private void gotoWho(HomeBean.DataBean.ProductCateBean mData) {
        if (mData.getId() != 1) {
            startActivity(new Intent(getContext(), ActivityZoneActivity.class).putExtra("type_id", mData.getId()).putExtra("banner", mData.getBanner()).putExtra("title", mData.getName()));
        } else {
            startActivity(new Intent(getContext(), OverseasPurchaseActivity.class).putExtra("type", mData.getId() + ""));
        }
    }

    /**
     * Copies an activity entry's seven param fields, its type and its id into a ParamBaseBean so
     * that gotoWho(ParamBaseBean) can do the routing.
     */
    private void gotoWho(HomeBean.DataBean.ActivityBean data) {
        ParamBaseBean param = new ParamBaseBean();
        if (data.getParam() != null) {
            ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
            paramBean.setProduct_id(data.getParam().getProduct_id());
            paramBean.setProduct_cate_id(data.getParam().getProduct_cate_id());
            paramBean.setThird_part_id(data.getParam().getThird_part_id());
            paramBean.setProduct_type_id(data.getParam().getProduct_type_id());
            paramBean.setBanner(data.getParam().getBanner());
            paramBean.setName(data.getParam().getName());
            paramBean.setWord_id(data.getParam().getWord_id());
            param.setParam(paramBean);
        }
        param.setType(data.getType());
        param.setId(data.getId());
        gotoWho(param);
    }

    /**
     * Same conversion for an announcement. It is declared to throw JSONException, and its caller
     * in setListener swallows any exception.
     */
    private void handlerItem(AnnountCementBean.DataBean data) throws JSONException {
        ParamBaseBean param = new ParamBaseBean();
        if (data.getParam() != null) {
            ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
            paramBean.setProduct_id(data.getParam().getProduct_id());
            paramBean.setProduct_cate_id(data.getParam().getProduct_cate_id());
            paramBean.setThird_part_id(data.getParam().getThird_part_id());
            paramBean.setProduct_type_id(data.getParam().getProduct_type_id());
            paramBean.setBanner(data.getParam().getBanner());
            paramBean.setName(data.getParam().getName());
            paramBean.setWord_id(data.getParam().getWord_id());
            param.setParam(paramBean);
        }
        param.setType(data.getType());
        param.setId(data.getId());
        gotoWho(param);
    }

    private void messageRead(int messageId){
        // The second argument is derived from messageId: messageId 0 sends 1 and any other
        // messageId sends 0. For example, messageRead(3) calls MessageRead(0, 0, 3).
        HttpUtil.MessageRead(0, messageId!=0?0  : 1, messageId, new StringCallback() {
            @Override
            public void onSuccess(Response<String>response) {
                String body = response.body();
                try {
                    JSONObject jsonObject=new JSONObject(body);
                    int status = jsonObject.getInt("status");
                } catch (Exception e) {

                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Wires user actions. Marquee and banner clicks route through gotoWho, the service icon opens
     * chat, the notice icon opens the message center and scan shows a toast. Refresh and load-more
     * restart or extend the requests.
     */
    private void setListener() {
        mNoticeMv.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // position indexes mMessageList, which onGetAnnounCementSuccess fills in marquee
                // order. Any exception, including one raised while routing, is swallowed, so a bad
                // entry does nothing.
                try {
                    handlerItem(mMessageList.get(position));
                } catch (Exception e) {

                }
            }
        });

        mIvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chat screen opens only after the sign request succeeds and its body parses
                // to an EchantSignBean with data; otherwise the tap has no visible effect.
                HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Built by string concatenation from the stored access token and user id,
                        // giving a JSON object with token and id fields.
                        String myData = "{\"token\":\"" + SpGo.user().getAccessToken() +
                                "\",\"id\":\"" + SpGo.user().getUserId() +
                                "\"}";
                        EchantSignBean resData =GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                        if (resData == null || resData.getData() == null) {
                            return;
                        }
                        ChatParamConfig config = new ChatParamConfig();
                        config.setMetaData(resData.getData().getMetadata());
                        config.setMyData(myData);
                        config.setEchatTag("app_android");
                        config.setLan("zh");
                        EChatSDK.openEChatActivity(getActivity(),config);
                    }
                });


            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows a fresh loading dialog, then nulls killHomeData and mBean so that
                // getKillData and gotoGetHomeData cannot reuse constructor data and must refetch.
                // Setting page back to 1 makes the product grid be replaced rather than appended.
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();
                killHomeData = null;
                mBean = null;
                getKillData();
                page = 1;
                getProduceData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // Advances page before fetching, and setData appends whenever page is not 1.
                // Example: after two loads page is 3, and the third batch is added to the end of
                // mList.
                page++;
                getProduceData();
            }
        });

        mIvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(MessageCenterActivity2.class);
            }
        });

        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toast("功能暂未开放~");
            }
        });

        // position indexes mBannerList, which setHomeData fills in the same order as the banner
        // pages.
        mHomeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBean.DataBean.IndexBannerBean data = mBannerList.get(position);
                ParamBaseBean param = new ParamBaseBean();
                if (data.getParam() != null) {
                    ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                    paramBean.setProduct_id(data.getParam().getProduct_id());
                    paramBean.setProduct_cate_id(data.getParam().getProduct_cate_id());
                    paramBean.setThird_part_id(data.getParam().getThird_part_id());
                    paramBean.setProduct_type_id(data.getParam().getProduct_type_id());
                    paramBean.setBanner(data.getParam().getBanner());
                    paramBean.setName(data.getParam().getName());
                    paramBean.setWord_id(data.getParam().getWord_id());
                    param.setParam(paramBean);
                }
                param.setType(data.getType());
                param.setId(data.getId());
                gotoWho(param);
            }
        });

        // pos indexes mBannerAdv, the list the ad adapter was given.
        mBannerAdvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                HomeBean.DataBean.PlateSortingBean.BannerDataBean data = mBannerAdv.get(pos);
                advItemClick(data);

            }
        });
    }

    /**
     * Shared by ad-row clicks and by onAdvClick from the section adapter; it converts the entry
     * into a ParamBaseBean for gotoWho.
     */
    private void advItemClick(HomeBean.DataBean.PlateSortingBean.BannerDataBean data) {
        ParamBaseBean param = new ParamBaseBean();
        if (data.getParam() != null) {
            ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
            paramBean.setProduct_id(data.getParam().getProduct_id());
            paramBean.setProduct_cate_id(data.getParam().getProduct_cate_id());
            paramBean.setThird_part_id(data.getParam().getThird_part_id());
            paramBean.setProduct_type_id(data.getParam().getProduct_type_id());
            paramBean.setBanner(data.getParam().getBanner());
            paramBean.setName(data.getParam().getName());
            paramBean.setWord_id(data.getParam().getWord_id());
            param.setParam(paramBean);
        }
        param.setType(data.getType());
        param.setId(data.getId());
        gotoWho(param);
    }

    /**
     * Creates the ad-row adapter over mBannerAdv; setListener needs it to exist.
     */
    private void setData() {
        mBannerAdvAdapter = new HomeAllKindsOfAdvAdapter(getActivity(), mBannerAdv);
        mBannerAdvRv.setAdapter(mBannerAdvAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin();
    }

    /**
     * Unread counts from the last getData reply that had status 200.
     */
    private MessagesTypeGetListBean messagesTypeGetListBean;
    /**
     * Fetches message types and shows the unread badge when no_read is above zero, so 4 unread
     * shows "4", and hides it otherwise. A status other than 200, or a parse failure, leaves the
     * badge as it was.
     */
    private void getData() {
        HttpUtil.MessagesTypeGetList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        messagesTypeGetListBean = GsonUtil.getInstance().fromJson(body, MessagesTypeGetListBean.class);
                        if (messagesTypeGetListBean.getData().getNo_read() > 0) {
                            mNoticeCount.setVisibility(View.VISIBLE);
                            mNoticeCount.setText("" + messagesTypeGetListBean.getData().getNo_read());
                        } else {
                            mNoticeCount.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Final step of the seckill chain, which also requests the message list for logged-in users. A
     * cached mBean, from the constructor or an earlier fetch since the last refresh, is bound at
     * once. Otherwise the payload is fetched and stored in mBean before binding, so later calls
     * reuse it.
     */
    private void gotoGetHomeData() {
        if (isLogin()){
            getMessageList();
        }
        if (mBean != null) {
            setHomeData(mBean);
        } else {
            SuperNet.updateHomeData(net(), new SuperNet.Back<HomeBean.DataBean>() {
                @Override
                protected void updateUi(HomeBean.DataBean bean) {
                    mBean = bean;
                    setHomeData(bean);
                }
            });
        }

    }

    /**
     * Called only from gotoGetHomeData, and only for logged-in users.
     */
    private void getMessageList(){
        HttpUtil.getMessageList(0, 1, 5, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });

    }

    @Override
    public void onGetMessageSuccess(boolean isSuccess, MessagesGetListBean bean) {

    }

    /**
     * Binds the home payload; in every call shown, data and mBean are the same object. The refresh
     * spinner stops before the host check, so it also stops when the screen is closing. Only the
     * "index_banner" plate is handled in the loop, and the whole plate list goes to
     * HomeBaseTopAdapter.
     */
    private void setHomeData(HomeBean.DataBean data) {
        mSmartRefreshLayout.setRefreshing(false);
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        List<HomeBean.DataBean.PlateSortingBean> plateSortingBeanList = new ArrayList<>();
        if (data != null) {
            plateSortingBeanList = data.getPlate_sorting();
        }

        if (plateSortingBeanList != null) {
            for (int i = 0; i < plateSortingBeanList.size(); i++) {
                HomeBean.DataBean.PlateSortingBean item = plateSortingBeanList.get(i);
                String code = item.getCode();
                // Plates whose is_show is not 1 are skipped entirely, so a hidden index_banner
                // plate leaves the banner and the ad row as they were.
                boolean isShow = item.getIs_show() == 1;
                if (isShow) {
                    int banner = item.getBanner();
                    List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> banner_data = item.getBanner_data();
                    switch (code) {
                        case "index_banner"://轮播图
                            mBannerList.clear();
                            mBannerList.addAll(data.getIndex_banner());
                            // One empty BannerBean per entry only gives the banner its page count,
                            // and loadBanner in initBanner loads each image by position from
                            // mBean. Example: three entries produce three pages.
                            List<BannerBean> banners = new ArrayList<>();
                            for (int k = 0; k < mBannerList.size(); k++) {
                                BannerBean bannerBean = new BannerBean();
                                banners.add(bannerBean);
                            }
                            mHomeBanner.setBannerData(banners);
                            // The header starts in the first banner's background color, so this
                            // case expects at least one index banner.
                            mMainTopLayout.setBackgroundColor(Color.parseColor(mBannerList.get(0).getBackground_color()));
                            //广告位
                            if (banner > 0) {
                                // A banner value above zero shows the ad row, filled from this
                                // plate's banner_data; zero or less hides it.
                                mBannerAdvRv.setVisibility(View.VISIBLE);
                                mBannerAdv.clear();
                                mBannerAdv.addAll(banner_data);
                                mBannerAdvAdapter.notifyDataSetChanged();
                            } else {
                                mBannerAdvRv.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
        }

        // The adapter is created and its click handlers wired only once; later calls take the else
        // branch and push fresh state into the same adapter.
        if (mHomeBaseTopAdapter == null) {
            mHomeBaseTopAdapter = new HomeBaseTopAdapter(mBean, getActivity());
            mHomeBaseTopAdapter.setKillTimeBean(killTimeBean);
            mHomeBaseTopAdapter.setKill_statusId(kill_statusId);
            mHomeBaseTopAdapter.setKillGoodsListBeanList(killGoodsListBeanList);
            mHomeBaseRv.setAdapter(mHomeBaseTopAdapter);
            // Plate order in the payload decides the order of sections in the list.
            mHomeBaseTopAdapter.setNewData(mBean.getPlate_sorting());
            mHomeBaseTopAdapter.setOnItemClickListener(new HomeBaseTopAdapter.OnItemClickListener() {
                @Override
                public void onNavigationClick(HomeBean.DataBean.ProductCateBean mData) {
                    gotoWho(mData);
                }

                // Converts an index-banner-style entry from a section into a ParamBaseBean for
                // gotoWho.
                @Override
                public void on4TabClick(HomeBean.DataBean.IndexBannerBean indexBanner) {
                    ParamBaseBean param = new ParamBaseBean();
                    if (indexBanner.getParam() != null) {
                        ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                        paramBean.setProduct_id(indexBanner.getParam().getProduct_id());
                        paramBean.setProduct_cate_id(indexBanner.getParam().getProduct_cate_id());
                        paramBean.setThird_part_id(indexBanner.getParam().getThird_part_id());
                        paramBean.setProduct_type_id(indexBanner.getParam().getProduct_type_id());
                        paramBean.setBanner(indexBanner.getParam().getBanner());
                        paramBean.setName(indexBanner.getParam().getName());
                        paramBean.setWord_id(indexBanner.getParam().getWord_id());
                        param.setParam(paramBean);
                    }
                    param.setType(indexBanner.getType());
                    param.setId(indexBanner.getId());
                    gotoWho(param);
                }

                @Override
                public void onActivityAdvClick(HomeBean.DataBean.ActivityBean data) {
                    gotoWho(data);
                }

                @Override
                public void onActivityBannerChildClick(HomeBean.DataBean.ActivityBean.ChildBean data) {
                    ParamBaseBean param = new ParamBaseBean();
                    if (data.getParam() != null) {
                        ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                        paramBean.setProduct_id(data.getParam().getProduct_id());
                        paramBean.setProduct_cate_id(data.getParam().getProduct_cate_id());
                        paramBean.setThird_part_id(data.getParam().getThird_part_id());
                        paramBean.setProduct_type_id(data.getParam().getProduct_type_id());
                        paramBean.setBanner(data.getParam().getBanner());
                        paramBean.setName(data.getParam().getName());
                        paramBean.setWord_id(data.getParam().getWord_id());
                        param.setParam(paramBean);
                    }
                    param.setType(data.getType());
                    param.setId(data.getId());
                    gotoWho(param);
                }

                // Goods entries open the goods page directly by id.
                @Override
                public void onActivityGoodsClick(HomeBean.DataBean.ActivityBean.ListBeanX data) {
                    GoodsHelper.launch(getActivity(), data.getId());
                }

                @Override
                public void onActivityBannerClick(HomeBean.DataBean.ActivityBean activityBean) {
                    gotoWho(activityBean);
                }

                // Both video kinds open VideoListActivity; only the type extra, "normal" or "pv",
                // differs.
                @Override
                public void onNormalVideoClick(HomeBean.DataBean.NormalVideoBean data) {
                    startActivity(myIntent(VideoListActivity.class).putExtra("video_id", data.getId()).putExtra("type", "normal"));
                }

                @Override
                public void onPvVideoClick(HomeBean.DataBean.PvVideoBean data) {
                    startActivity(myIntent(VideoListActivity.class).putExtra("video_id", data.getId()).putExtra("type", "pv"));
                }

                @Override
                public void onLiveClick(final HomeBean.DataBean.LiveRoomBean.ListBean data) {
                    // Live rooms need a logged-in user; when the login callback reports false,
                    // nothing opens.
                    LoginHelper.gotoLoginIfNoLogin(login -> {
                        if (!login) return;
                        //跳转到直播间，按直播间状态携带不同参数
                        int statusX = data.getStatusX();
                        // Status 0 and 2 send the room id, poster, host avatar and nickname,
                        // status 1 sends only the id and poster, and any other status opens
                        // LiveActivity with no extras.
                        Intent intent = myIntent(LiveActivity.class);
                        switch (statusX) {
                            case 0:
                                intent.putExtra("room_id", data.getId())
                                        .putExtra("room_poster" , data.getPoster())
                                        .putExtra("head_pic",data.getHead_pic())
                                        .putExtra("anchor_name",data.getNickname());
                                break;
                            case 1:
                                intent.putExtra("room_id", data.getId())
                                        .putExtra("room_poster" , data.getPoster());
                                break;
                            case 2:
                                intent.putExtra("room_id", data.getId())
                                        .putExtra("room_poster" , data.getPoster())
                                        .putExtra("head_pic",data.getHead_pic())
                                        .putExtra("anchor_name",data.getNickname());
                                break;
                        }
                        // The cast requires the host activity to be MainActivity; any other host
                        // throws ClassCastException.
                        LiveActivity.launchMe((MainActivity) getActivity(),intent);
                    });

                }

                @Override
                public void onMareting(HomeBean.DataBean.MarketingBean data) {
                    ParamBaseBean param = new ParamBaseBean();
                    if (data.getParam() != null) {
                        ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                        paramBean.setProduct_id(data.getParam().getProduct_id());
                        paramBean.setProduct_cate_id(data.getParam().getProduct_cate_id());
                        paramBean.setThird_part_id(data.getParam().getThird_part_id());
                        paramBean.setProduct_type_id(data.getParam().getProduct_type_id());
                        paramBean.setBanner(data.getParam().getBanner());
                        paramBean.setName(data.getParam().getName());
                        paramBean.setWord_id(data.getParam().getWord_id());
                        param.setParam(paramBean);
                    }
                    param.setType(data.getType());
                    param.setId(data.getId());
                    gotoWho(param);
                }

                @Override
                public void onGroupPurchasingItem(HomeBean.DataBean.GroupPurchasingBean data) {
                    GoodsHelper.launch(getActivity(), data.getProduct_id());
                }

                @Override
                public void onkillGoodsClick(SecKillGoodsListBean.DataBean data) {
                    // Seckill goods open with kill_selectId, the session last chosen through
                    // getSecKillGoodsData.
                    GoodsHelper.launch(mContext, data.getProduct_id(), kill_selectId);
                }

                @Override
                public void onAdvClick(HomeBean.DataBean.PlateSortingBean.BannerDataBean bannerBean) {
                    advItemClick(bannerBean);
                }

                @Override
                public void onServiceGuarantees(HomeBean.DataBean.ServiceGuaranteesBean mData) {
                    ParamBaseBean param = new ParamBaseBean();
                    if (mData.getParam() != null) {
                        ParamBaseBean.ParamBean paramBean = new ParamBaseBean.ParamBean();
                        paramBean.setProduct_id(mData.getParam().getProduct_id());
                        paramBean.setProduct_cate_id(mData.getParam().getProduct_cate_id());
                        paramBean.setThird_part_id(mData.getParam().getThird_part_id());
                        paramBean.setProduct_type_id(mData.getParam().getProduct_type_id());
                        paramBean.setBanner(mData.getParam().getBanner());
                        paramBean.setName(mData.getParam().getName());
                        paramBean.setWord_id(mData.getParam().getWord_id());
                        param.setParam(paramBean);
                    }
                    param.setType(mData.getType());
                    param.setId(mData.getId());
                    gotoWho(param);
                }

                // Session switches inside the section adapter come back here to load that
                // session's goods.
                @Override
                public void getSeckillGoods(int position, int seckill_id, int status) {
                    getSecKillGoodsData(position, seckill_id, status);
                }

                @Override
                public void getSecKillTimeData(int position) {
                }
            });
        } else {
            // Seckill state is pushed before the data and plates, so the rebound rows see the new
            // sessions and goods.
            mHomeBaseTopAdapter.setKillTimeBean(killTimeBean);
            mHomeBaseTopAdapter.setKill_statusId(kill_statusId);
            mHomeBaseTopAdapter.setKillGoodsListBeanList(killGoodsListBeanList);
            mHomeBaseTopAdapter.setData(mBean);
            mHomeBaseTopAdapter.setNewData(mBean.getPlate_sorting());
        }
        // The overlay hides and the loading dialog closes only after binding; the early return
        // above skips both.
        view_data_view.setVisibility(View.GONE);
        if (loadingDialog!=null){
            loadingDialog.close();
        }
    }

    /**
     * Central router keyed on type. 0 opens an activity zone by id (id 0 does nothing), 1 a goods
     * page, 2 a category search, 3 the third_part_id URI in an external viewer, 4 an activity zone
     * by product type id, 5 sharing or the login screen, 6 a help article and 7 coupons; any other
     * type does nothing. Types 1 to 4 and 6 need a non-null param and skip navigation when their
     * field is an empty string.
     */
    private void gotoWho(ParamBaseBean data) {
        switch (data.getType()) {
            case 0:
                if (data.getId() != 0) {
                    startActivity(new Intent(getContext(), ActivityZoneActivity.class).putExtra("type_id", data.getId()));
                }
                break;
            case 1://跳转商品
                if (!data.getParam().getProduct_id().equals("")) {
                    // Integer.valueOf here and in cases 2 and 4 throws NumberFormatException on
                    // text that is not numeric. Example for case 2: product_cate_id "15" starts
                    // SearchActivity with cid 15 and flag 1.
                    GoodsHelper.launch(getActivity(), Integer.valueOf(data.getParam().getProduct_id()).intValue());
                }
                break;
            case 2://跳转分类
                if (!data.getParam().getProduct_cate_id().equals("")) {
                    startActivity(new Intent(getContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(data.getParam().getProduct_cate_id())).putExtra("flag", 1));
                }
                break;
            case 3://H5页面
                if (!data.getParam().getThird_part_id().equals("")) {
                    Intent intent = new Intent();
                    // ACTION_VIEW lets the system choose an app that can handle the parsed URI.
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(data.getParam().getThird_part_id());
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case 4:
                if (!data.getParam().getProduct_type_id().equals("")) {
                    startActivity(new Intent(getContext(), ActivityZoneActivity.class).putExtra("type_id", Integer.valueOf(data.getParam().getProduct_type_id())));
                }
                break;
            case 5://分享好友
                // Sharing needs a logged-in user; anyone else is sent to HelloActivity.
                if (isLogin()){
                    ShareCorporateMembersActivity.newInstance(getActivity(),getString(R.string.invite_friends));
                }else {
                    HelloActivity.launch(getActivity());
                }
                break;
            case 6://帮助中心
                if (!data.getParam().getWord_id().equals("")) {
                    startActivity(myIntent(HelpArticleActivity.class).putExtra("article_id",""+data.getParam().getWord_id()));
                }
                break;
            case 7://优惠券
                startActivity(new Intent(getContext(), PersonalCenterCouponActivity.class));
                break;
        }
    }

    /**
     * loadBanner looks the image up by position in mBean's index banners, not in the model object.
     * Any exception, such as a null mBean or a position out of range, is swallowed and leaves that
     * page without an image.
     */
    private void initBanner() {
        mHomeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                try {
                    if (mBean != null & mBean.getIndex_banner() != null && mBean.getIndex_banner().get(position).getImage_url() != null) {
                        ImageViewUtils.loadImageByUrl((ImageView) view, mBean.getIndex_banner().get(position).getImage_url(), getActivity());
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
                // The header follows the banner's color only while the page is at its top.
                // Example: selecting page 2 there applies the background color of mBannerList
                // entry 2.
                if (mIsUpdateTopInfo) {
                    mMainTopLayout.setBackgroundColor(Color.parseColor(mBannerList.get(position).getBackground_color()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeFragmentViewPagerEvent event) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    private HomeBean.DataBean mBean;
    KillHomeData killHomeData;

    /**
     * Leaves killHomeData and mBean null, so initView fetches everything; unlike the other
     * constructor, it does not register with EventBus.
     */
    public HomeFragment() {
    }

    /**
     * Preloaded seckill data, home payload and status let initView bind without waiting for the
     * network, and a refresh discards the first two. This constructor also registers the fragment
     * with EventBus.
     */
    public HomeFragment(KillHomeData killHomeData, HomeBean.DataBean dataBean, int kill_statusId) {
        this.killHomeData = killHomeData;
        this.mBean = dataBean;
        this.kill_statusId = kill_statusId;
        EventBus.getDefault().register(this);
    }

    /**
     * Titles and entries are rebuilt in the same order, so marquee positions index mMessageList.
     * Only a non-empty result restarts the marquee and sets mNoticeRl to GONE; an empty one clears
     * both lists but leaves the marquee showing its previous titles.
     */
    @Override
    public void onGetAnnounCementSuccess(boolean isSuccess, AnnountCementBean bean) {
        if (isSuccess) {
            mMessageStrList.clear();
            List<AnnountCementBean.DataBean> data = bean.getData();
            for (AnnountCementBean.DataBean dataBean : data) {
                mMessageStrList.add(dataBean.getTitle());
            }
            mMessageList.clear();
            mMessageList.addAll(data);
            if (mMessageStrList.size() > 0) {
                mNoticeRl.setVisibility(View.GONE);
                mNoticeMv.startWithText("");
                mNoticeMv.startWithList(mMessageStrList);
            }
        }
    }
    ImageView iv_gotop;
    View view_data_view;
    NestedScrollView scrallview;
    /**
     * fullScroll(FOCUS_UP) returns the scroll view to offset 0, which on API 23 and later also
     * makes the scroll listener hide this button.
     */
    @OnClick({R.id.iv_gotop , R.id.ll_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_gotop://返回顶部
                scrallview.fullScroll(View.FOCUS_UP);
                break;
            case R.id.ll_search:
                launch(SearchActivity.class);
                break;
        }
    }

    /**
     * Makes the dialog content half the screen width and match its parent's height. Example: a
     * 1080-pixel-wide screen gives 540, and 1081 also gives 540 because the cast back to int
     * truncates 540.5.
     */
    private void createYiQiaOrderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = View.inflate(getActivity(), R.layout.dialog_yiqia_order, null);
        FrameLayout contentLayout = (FrameLayout) contentView.findViewById(R.id.layout);
        int w = mContext.getResources().getDisplayMetrics().widthPixels;
        w = (int) (w / 2.0f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(contentView);
        alertDialog.show();
    }
    //设置选择销量销量
    LinearLayout layout_one;
    AppCompatTextView tv_one;
    View view_one;
    //设置最新上架
    LinearLayout layout_two;
    AppCompatTextView tv_two;
    View view_two;
    //设置价格
    LinearLayout layout_three;
    AppCompatTextView tv_three;
    View view_three;
    // 展示
    RecyclerView view_pager_recyclerview;
    private HomeGoodsListAdapter mHomeGoodsListAdapter;
    /**
     * Current product page: 1 replaces the grid, and anything higher appends. Refresh and tab
     * changes reset it to 1, and load-more raises it.
     */
    int page = 1; // 下拉加载更多
    /**
     * Sort type sent with the product request: "3" for sales (the default), "1" for newest and "2"
     * for price, as set by the tab cases in onClick.
     */
    String type = "3";
    /**
     * Grid contents: server products plus inserted ad entries marked item type 1; each insertion
     * shifts the later indexes.
     */
    private List<HomeGoodsListBean.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Each tab highlights itself, sets the sort type and reloads from page 1, so switching tabs
     * replaces the grid.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one://销量
                setView(tv_one,view_one);
                type = "3";
                page = 1;
                getProduceData();
                break;
            case R.id.layout_two://最新上架
                setView(tv_two,view_two);
                type = "1";
                page = 1;
                getProduceData();
                break;
            case R.id.layout_three://价格
                setView(tv_three,view_three);
                type = "2";
                page = 1;
                getProduceData();
                break;
        }
    }

    /**
     * Resets all three tabs to the inactive color with INVISIBLE underlines, which keep their
     * space, then highlights the given tab and shows its underline.
     */
    private void setView(AppCompatTextView tv,View view) {
        tv_one.setTextColor(Color.parseColor("#999999"));
        view_one.setVisibility(View.INVISIBLE);

        tv_two.setTextColor(Color.parseColor("#999999"));
        view_two.setVisibility(View.INVISIBLE);

        tv_three.setTextColor(Color.parseColor("#999999"));
        view_three.setVisibility(View.INVISIBLE);

        tv.setTextColor(Color.parseColor("#222222"));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 获取商品列表
     */
    private void getProduceData() {
        // Requests the current page with the current sort type. A reply with status 200 is parsed
        // and merged by setData; other statuses and parse errors change nothing.
        HttpUtil.getProductList(page, 20, "1", type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        HomeGoodsListBean bean = GsonUtil.getInstance().fromJson(body, HomeGoodsListBean.class);
                        setData(bean);
                        if (page != 1) {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {

                }
            }
            // OkGo calls onFinish after both success and error, so the load-more indicator stops
            // even when the request fails.
            @Override
            public void onFinish() {
                super.onFinish();
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Page 1 replaces mList and hides the grid when the page is empty. Each advertise entry is
     * marked item type 1 and inserted at its own index. Example: 20 products and one ad with index
     * 4 give 21 items, with the ad at position 4 and former items 4 to 19 moved to 5 to 20.
     */
    private void setData(HomeGoodsListBean bean) {
        if (page == 1) {
            if (bean.getData().getList().size() == 0) {
                if (view_pager_recyclerview != null) {
                    view_pager_recyclerview.setVisibility(View.GONE);
                }
            } else {
                if (view_pager_recyclerview != null) {
                    view_pager_recyclerview.setVisibility(View.VISIBLE);
                }
            }
            mList.clear();
            mList.addAll(bean.getData().getList());
            //广告位加入item
            try {
                // An ad index larger than the list size throws; the catch swallows it, so ads
                // inserted earlier stay and later ones are dropped.
                for (HomeGoodsListBean.DataBean.ListBean listBean : bean.getData().getAdvertise()) {
                    listBean.setItem_Type(1);
                    mList.add(listBean.getIndex(),listBean);
                }
            } catch (Exception e) {

            }

            mHomeGoodsListAdapter.setData(mList);
        } else {
            // Later pages append plain products without ads and hand the whole list back to the
            // adapter.
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore();
            }
            int position = mList.size();

            mList.addAll(bean.getData().getList());
            mHomeGoodsListAdapter.setData(mList);
            int addItemNum = bean.getData().getList().size();

        }
    }

    /**
     * Shown in initView and on each refresh, and closed by setHomeData.
     */
    LoadingDialog loadingDialog;
    /**
     * Personal data from SuperNet.updatePersonalData, fetched only for logged-in users.
     */
    PcInfoBean.DataBean pcInfoBeanDataBean;
}
