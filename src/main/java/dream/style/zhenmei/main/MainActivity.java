/*
 * Runs the app's main screen: a pager with one page per tab and a tab strip below it, where the
 * tabs come from a server tab list. Other screens open it through the static launch and
 * gotoFragment helpers, which put a target in intent extras. initData and onNewIntent read those
 * extras, load the tab list, build the pages and pick the target page. After the first resume a
 * one-time chain runs: privacy consent, version check with an optional update download, a popup
 * banner, then a check of clipboard text for a shared goods code. It also registers a push alias,
 * caches area code and region lists, and returns to the first tab when an event asks for it.
 */
package dream.style.zhenmei.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.landaria.echatsdk.core.EChatSDK;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.ad.FrAdapter;
import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.AppManager;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.BannerBean;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.club.zm.data.SelectIconBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.data.VersionBean;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.KillHomeData;
import dream.style.zhenmei.bean.RegionBean;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.bean.TabBean;
import dream.style.zhenmei.bean.WordBean;
import dream.style.zhenmei.dialog.GoodWorldDialog;
import dream.style.zhenmei.dialog.HomePopupDialog;
import dream.style.zhenmei.dialog.PrivacyDialog;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.event.PersonInfoEvent;
import dream.style.zhenmei.event.ShoppingCarEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.classification.ClassificationFragment;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.ShoppingBagFragment;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.home.DownLoadDialog;
import dream.style.zhenmei.main.home.HomeFragmentNew;
import dream.style.zhenmei.main.home.OverseasPurchaseFragment;
import dream.style.zhenmei.main.home.WebActivity;
import dream.style.zhenmei.main.order.MyOrderActivity;
import dream.style.zhenmei.user.PersonCenterUpdateFragment;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.SharedPreferencesUtils;
import dream.style.zhenmei.util.play.StatusBarUtil;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Pager holding one page per tab. initFr sets its adapter, and tab clicks and the
     * return-to-first-tab event switch its current page.
     */
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    /**
     * Strip of tabs drawn by the RvAdapter built in setHomeTabAd; tab position i matches pager
     * page i.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter over frList. Pages added to or cleared from frList are what the pager shows once
     * initFr sets this adapter.
     */
    private FrAdapter frAdapter;

    /**
     * Chooses the alternate icon and label for the second tab in the local-icon branch of initFr.
     */
    private boolean isMember = false;

    /**
     * Pages in tab order. initFr keeps one entry per server tab, using a blank Fragment where a
     * tab has no page, so indexes match tabList.
     */
    private List<Fragment> frList;
    private RvAdapter tabAdapter;
    /**
     * Tab entries from the last successful tab request, cleared and refilled by initMainTab.
     */
    private List<TabBean.DataBean> tabList;
    /**
     * Class name of the page to select, taken from the "goto_main_who" extra. updateFragmentIndex
     * consumes it once and then empties it.
     */
    private String tag;
    /**
     * Target read from the "main_goto_who" extra; handleOtherNetOperate uses it to open the order
     * list.
     */
    private String gotoWho;


    /**
     * Built-in icons, labels and colors, used when useH5Icon is false.
     */
    SelectIconBean<Integer, Integer, Integer> localList;
    /**
     * Icons, labels and colors from the server tab list, filled in initFr when useH5Icon is true;
     * each entry is looked up by tab position.
     */
    SelectIconBean<String, String, String> h5icList;

    /**
     * Puts the page class name under "goto_main_who" and finishes the caller. If MainActivity
     * already exists and receives this intent through onNewIntent, the named page is selected
     * after the tabs reload. Example: passing HomeFragmentNew.class selects the home page.
     */
    public static void gotoFragment(Activity activity, Class clazz) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("goto_main_who", clazz.getName());
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Seckill data from the "killhomedata" extra, passed to the home page when it is created.
     */
    KillHomeData killHomeData;

    /**
     * Opens the main screen with seckill data only; no target, no home data, status 0, and the
     * caller is not finished.
     */
    public static void launch(Activity activity, SecKillTimeListBean.DataBean killTimeBean, List<SecKillGoodsListBean.DataBean> killGoodsListBeanList) {
        launch(activity, false, null, killTimeBean, killGoodsListBeanList, null, 0);
    }
    /**
     * Home data decoded from the "homeData" JSON extra, passed to HomeFragmentNew.
     */
    HomeBean.DataBean homeData;


    /**
     * Seckill status from the intent, 0 when absent, passed to HomeFragmentNew.
     */
    int kill_statusId;
    /**
     * Packs the seckill time and goods list into a KillHomeData extra and the home data into a
     * JSON string extra, so initData can rebuild both. who goes under "main_goto_who"; note that
     * the key differs from the "goto_main_who" key used by gotoFragment. The caller is finished
     * only when finish is true.
     */
    static void launch(Activity activity, boolean finish, String who, SecKillTimeListBean.DataBean killTimeBean, List<SecKillGoodsListBean.DataBean> killGoodsListBeanList, HomeBean.DataBean homeData, int kill_statusId) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (who != null) {
            intent.putExtra("main_goto_who", who);
        }
        KillHomeData killHomeData = new KillHomeData();
        killHomeData.setKillTimeBean(killTimeBean);
        killHomeData.setKillGoodsListBeanList(killGoodsListBeanList);
        intent.putExtra("killhomedata", killHomeData);
        intent.putExtra("homeData", GsonUtil.getInstance().toJson(homeData));
        intent.putExtra("kill_statusId", kill_statusId);
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public static void gotoHomeIfLogout(BaseActivity activity) {
        // Asks for confirmation. The first listener (cancel) does nothing; the second wipes stored
        // user data, sets a flag to show home first, and reopens this screen on the home page,
        // finishing the calling activity.
        LinDialog.showCancelConfirmDialog(activity, activity.getString(R.string.are_you_sure_you_want_to_log_out), v -> {
        }, v -> {
            SpGo.user().clearAllData();
            My.operate.is_user_need_to_home_first = true;
            gotoFragment(activity, HomeFragmentNew.class);
        });
    }

    /**
     * 重复登录后，强制下线
     */
    public static void gotoHomeIfForcedOffline(BaseActivity ac) {
        // Shown when the account is used elsewhere; the only button wipes stored user data and
        // relaunches the main screen with no target or seckill data.
        LinDialog.showConfirmDialog(ac, ac.getString(R.string.the_account_is_logged_in_elsewhere), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpGo.user().clearAllData();
                launch(ac,null,null);
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for the back key so the key is consumed and cannot dismiss the
                // dialog; other keys are passed on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras are read before anything else, because initFr later hands these values to
        // HomeFragmentNew.
        killHomeData = (KillHomeData) getIntent().getSerializableExtra("killhomedata");
        if (getIntent().getStringExtra("homeData") != null) {
            homeData = GsonUtil.getInstance().fromJson(getIntent().getStringExtra("homeData"), HomeBean.DataBean.class);
        }
        kill_statusId = getIntent().getIntExtra("kill_statusId",0);


        // The pager and tab strip must be found before initFr runs, or initFr skips setting the
        // pager adapter since vp is null.
        initView();
        EChatSDK.getInstance();
        EChatSDK.preload(this);
        // Registered here and unregistered in onDestroy; onEvent depends on it.
        EventBus.getDefault().register(MainActivity.this);
        My.test.timeStart();
        frList = new ArrayList<>();//fragment列表
        // Adapter and lists are created before gotoFragment, since the tab request that
        // gotoFragment starts fills them when it answers.
        frAdapter = new FrAdapter(getSupportFragmentManager(), frList);
        tabList = new ArrayList<>();//tab列表
        // false marks the first creation, so the home data load runs even when the intent carries
        // no target.
        gotoFragment(getIntent(), false);
       StatusBarUtil.immersive(this);
        checkPermission();//检查权限
    }

    private void initView() {
        vp = findViewById(R.id.vp);
        rv = findViewById(R.id.rv);

    }

    /**
     * Picks what to load from the intent. A "main_goto_who" target triggers a full load: tabs plus
     * cached lists. A "goto_main_who" page class triggers a tab reload whose updateFragmentIndex
     * selects that page. With neither, only a first creation loads data; a new intent without
     * targets changes nothing. The extra is blanked after use so the same intent is not acted on
     * twice.
     */
    private void gotoFragment(Intent intent, boolean fromNewIntent) {
        if (intent!=null) {
            gotoWho = intent.getStringExtra("main_goto_who");
            tag = intent.getStringExtra("goto_main_who");
        }
        if (!TextUtils.isEmpty(gotoWho)) {
            intent.putExtra("main_goto_who","");
            getHomeData();//初始化界面
        } else if (!TextUtils.isEmpty(tag)) {
            intent.putExtra("goto_main_who","");

            // On a new intent with no page list yet, the list is taken from the adapter instead of
            // reloading tabs.
            if (fromNewIntent && frList == null && frAdapter != null) {
                frList = frAdapter.getData();
            } else if (frList != null && frAdapter != null) {
                initMainTab(true);//初始化界面
            }

        } else {

            if (!fromNewIntent){
                getHomeData();//初始化界面
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the running screen: true keeps a target-less intent from reloading everything.
        gotoFragment(intent, true);

    }







    //处理其他网络操作
    private void handleOtherNetOperate() {

        SpGo.user().getUserId();


        //打印推送情况
        JPushInterface.setAliasAndTags(getApplicationContext(), SpGo.user().getUserId(), null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                LogUtils.e("打印推送：" + i + "   " + s + "    " + set);
            }
        });


        // Runs once, when the tab strip is first built; the order list opens with type 1 if the
        // launch target was MyOrderActivity.
        if (!TextUtils.isEmpty(gotoWho)) {
            if (gotoWho.equals(MyOrderActivity.class.getName())) {
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取首页广告
     */
    private void getBanner() {
        //获取首页广告内容
        SuperNet.getBanner(net(), 8, new SuperNet.Back<List<BannerBean.DataBean>>() {
            // A non-empty banner list opens the popup, and the clipboard check waits until the
            // popup is dismissed. An empty list goes straight to the clipboard check, so the check
            // runs in both cases.
            @Override
            protected void updateUi(List<BannerBean.DataBean> listBean) {
                if (listBean.size()>0){
                    HomePopupDialog dialog=HomePopupDialog.init(getSupportFragmentManager(),listBean);
                    dialog.setOnViewClickListener(new HomePopupDialog.OnViewClickListener() {
                        @Override
                        public void onClickItem() {

                        }

                        @Override
                        public void onDimess() {
                            showGoodsDialogIfNeed();
                        }

                        // Only the first banner in the list is acted on.
                        @Override
                        public void onClickPopup(List<BannerBean.DataBean> bannerBeanList) {

                            //广告跳转
                            if (bannerBeanList.get(0).getParam()!=null){
                                // The param fields are tried in order: category id opens search
                                // and stops, product id opens the goods page and stops, and a
                                // third-party id opens a web page but does not stop, so the type
                                // checks below still run.
                                if (bannerBeanList.get(0).getParam().getProduct_cate_id()!= null&&!bannerBeanList.get(0).getParam().getProduct_cate_id().equals("")){
                                    // "product_cate_id": "分类id"
                                    Intent intent = new Intent(getApplicationContext(), SearchActivity.class)
                                            .putExtra("cid", Integer.valueOf(bannerBeanList.get(0).getParam().getProduct_cate_id()))
                                            .putExtra("flag", 1);
                                    startActivity(intent);
                                    return;
                                }else
                                if (bannerBeanList.get(0).getParam().getProduct_id()!= null&&!bannerBeanList.get(0).getParam().getProduct_id().equals("")){
                                    // "product_id": "商品id",跳转至商品详情

                                    GoodsHelper.launch(MainActivity.this, Integer.parseInt(bannerBeanList.get(0).getParam().getProduct_id()));
                                    return;

                                }else if (bannerBeanList.get(0).getParam().getThird_part_id()!= null&&!bannerBeanList.get(0).getParam().getThird_part_id().equals("")){
                                    // 跳转至第三方项目
                                    startActivity(new Intent(MainActivity.this, WebActivity.class)
                                            .putExtra("url",bannerBeanList.get(0).getParam().getThird_part_id()));
                                }
                            }

                            //邀请好友需要判断是否登陆了
                            if (bannerBeanList.get(0).getType()==5){
                                // Invite banner (type 5): a logged-in user first gets fresh
                                // personal data, and the share page opens only when it arrives;
                                // others are sent to login.
                                if (isLogin()){

                                    SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                                        @Override
                                        protected void updateUi(PcInfoBean.DataBean pcInfoBeanDataBean) {
                                            startActivity(new Intent(MainActivity.this, ShareCorporateMembersActivity.class)
                                                    .putExtra("title",getString(R.string.invite_friends))
                                                    .putExtra("pcInfoBeanDataBean", pcInfoBeanDataBean));
                                        }
                                    });
                                }else {
                                    HelloActivity.launch(MainActivity.this);


                                }
                            }

                            //优惠券
                            int type = bannerBeanList.get(0).getType();
                            // Coupon banner (type 7): opens the coupon page if logged in, else
                            // login.
                            if (bannerBeanList.get(0).getType() == 7) {

                                if (isLogin()){

                                    startActivity(new Intent(MainActivity.this, PersonalCenterCouponActivity.class));

                                }else{
                                    HelloActivity.launch(MainActivity.this);
                                }

                            }

                            //商品跳转
                            if (bannerBeanList.get(0).getType() == 1 && bannerBeanList.get(0).getParam() != null) {
                                GoodsHelper.launch(MainActivity.this, Integer.valueOf(bannerBeanList.get(0).getParam().getProduct_id()));
                            }


                        }
                    });

                    // The popup is a fragment dialog shown through the fragment manager with an
                    // empty tag.
                    dialog.show(getSupportFragmentManager(),"");

                }else{
                    showGoodsDialogIfNeed();
                }
            }
        });

    }

    /**
     * 请求首页数据
     */
    private void getHomeData() {
        // Tabs are requested first; the cached lists below are fetched in parallel and do not
        // block the tabs.
        initMainTab(true);
        getOtherInfo();
    }

    private void getOtherInfo() {

        // Each list is fetched only while its cached value is empty, so after one success it is
        // read from preferences. The answer is stored as JSON.
        if (TextUtils.isEmpty(SpGo.common().getAreaCode())) {
            // 电话区号列表
            net().get("https://mall.example/api/v3_5/areaCode", AreaCodeBean.class, null, new NetGo.Listener() {
                @Override
                public void back(Object res) {
                    // The area code answer is saved only when it arrives as a list; any other
                    // result is dropped and retried on the next call.
                    if (res instanceof List) {
                        SpGo.common().setAreaCode(GsonUtil.getInstance().toJson(res));
                    }
                }
            });
        }

        if (TextUtils.isEmpty(SpGo.common().getCountry())) {
            //获取国家地区
            net().get("https://mall.example/api/v3_5/region", RegionBean.class, null, new NetGo.Listener() {
                @Override
                public void back(Object res) {
                    // A String result is an error message and is shown as a toast; anything else
                    // is saved.
                    if (res instanceof String) {
                        toast((String) res);
                    } else {
                        SpGo.common().setRegion(GsonUtil.getInstance().toJson(res));
                    }
                }
            });
        }
        //获取中国省市区
        if (TextUtils.isEmpty(SpGo.common().getChinaCity())) {
            LogUtils.e("获取省市区");
            // Same region endpoint, filtered by the pid parameter, cached separately as the China
            // city list.
            net().get("https://mall.example/api/v3_5/region", RegionBean.class, NetGo.Param.apply("pid", "7"), new NetGo.Listener() {
                @Override
                public void back(Object res) {
                    if (res instanceof String) {
                        toast((String) res);
                    } else {
                        SpGo.common().setChinaCity(GsonUtil.getInstance().toJson(res));
                        SpGo.common().getChinaCity();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 初始化首页
     */
    private void initMainTab(boolean useAd) {

        LogUtils.e("初始化首页界面");
        // The status field is read from the raw JSON before Gson parsing; only 200 refills the
        // tabs. Any other status, or a body that is not JSON (the exception is swallowed), leaves
        // tabs and pages as they were.
        HttpUtil.tab(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        TabBean tabBeanFromServer = GsonUtil.getInstance().fromJson(body, TabBean.class);
                        //如果有就初始化h5界面
                        useH5Icon = true;
                        tabList.clear();
                        tabList.addAll(tabBeanFromServer.getData());
                        if (h5icList == null) {
                            h5icList = SelectIconBean.<String, String, String>stringBuild().build();
                        }
                        // Emptied before initFr appends one entry per tab; without this, entries
                        // from an earlier load would shift every index.
                        if (h5icList != null) h5icList.clear();
                        initFr();//tab条
                    }
                } catch (JSONException e) {
                }
            }
        });
    }


    private boolean useH5Icon;

    /**
     * Reads plain text from the first clipboard item and asks the server to decode it as a goods
     * code. Any missing clip, non-text clip or null text returns early. The goods dialog opens
     * only when the decoded product id is non-zero.
     */
    private void showGoodsDialogIfNeed() {

        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (!clipboard.hasPrimaryClip()) {
            return;
        }
        if (!(clipboard.getPrimaryClipDescription().hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            return;
        }
        // 获取数据
        final ClipData cdText = clipboard.getPrimaryClip();
        ClipData.Item item = cdText.getItemAt(0);
        if (item.getText() == null) {
            return;
        }
        String content = item.getText().toString();
        net().get("https://mall.example/api/v3_5/group/pwddecode", WordBean.class, NetGo.Param.apply().add("code", content), new NetGo.Listener() {
            @Override
            public void back(Object res) {
                if (res instanceof WordBean.DataBean) {
                    WordBean.DataBean dataBean = (WordBean.DataBean) res;
                    if (dataBean.getCode_info().getProduct_id() == 0) {
                        return;
                    }
                    new GoodWorldDialog(getSupportFragmentManager(), dataBean).show();
                    try {
                        // The clip is written back and its text then set to null, inside a try;
                        // any exception here is ignored.
                        clipboard.setPrimaryClip(cdText);
                        clipboard.setText(null);
                    } catch (Exception e) {
                    }
                }
            }
        });


    }


    /**
     * Builds pages and tab icons from tabList. Pages are rebuilt unless exactly 5 already exist;
     * in that case tabCount keeps the page count rather than tabList's size, and the icon loop and
     * tab strip use that number.
     */
    private void initFr() {
        useH5Icon = useH5Icon && true;
        if (frList == null) frList = new ArrayList<>();
        int tabCount = frList.size();
        if (5 != tabCount) {
            if (frList.size() != 0) frList.clear();
            // At most one name matches per pass, so after pass i frList holds i+1 pages. Example:
            // tabs index_index, index_business_college, index_category give Home at 0, a blank at
            // 1 (size was 1 == i) and Classification at 2.
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getName().equals("index_index")) {
                    frList.add(new HomeFragmentNew(killHomeData, homeData, kill_statusId));
                }
                if (tabList.get(i).getName().equals("index_category")) {
                    frList.add(new ClassificationFragment());
                }
                if (tabList.get(i).getName().equals("index_shipping_package")) {
                    frList.add(new ShoppingBagFragment(1));
                }
                if (tabList.get(i).getName().equals("index_member_center")) {
                    frList.add(new PersonCenterUpdateFragment());
                }
                if (tabList.get(i).getName().equals("index_live")) {
                    frList.add(new Fragment());
                }
                if (tabList.get(i).getName().equals("buy_tiger_area")) {
                    frList.add(new OverseasPurchaseFragment("1"));// the overseas page, as the home's category 1 opens it
                }
                if (frList.size() == i) {
                    frList.add(new Fragment());// a tab with no page of its own (the business college) keeps the pages after it on their tabs
                }
            }
            tabCount = tabList.size();
            if (vp != null) {
                // Keeping every page alive avoids recreating pages when tabs switch.
                vp.setOffscreenPageLimit(tabCount);
                vp.setAdapter(frAdapter);//fragment 页
            }
        }

        if (useH5Icon) {
            if (tabList != null && h5icList != null) {
                // One icon/text/color entry per tab, added in tab order so tab position i reads
                // entry i.
                for (int i = 0; i < tabCount; i++) {
                    TabBean.DataBean data = tabList.get(i);
                    h5icList.addIconAndTextAndColor(data.getLogo(), data.getSelected_logo(),
                            getTabName(data.getName()), data.getFont_color(), data.getSelected_font_color());
                }
            }
        } else {
            // Four built-in tabs: home, a second tab, cart and profile. isMember swaps the second
            // tab's icons and label for the overseas ones.
            Integer icon1 = R.drawable.default_classify;
            Integer icon2 = R.drawable.select_classify;
            Integer string2 = R.string.sort;

            if (isMember) {
                icon1 = R.drawable.ic_hwg_d;
                icon2 = R.drawable.fr_hwg;
                string2 = R.string.buy_tiger_area;
            }

            localList = SelectIconBean.<Integer, Integer, Integer>intBuild()
                    .defaultLogos(R.drawable.default_home, icon1, R.drawable.default_cart, R.drawable.default_person)
                    .selectLogos(R.drawable.select_home, icon2, R.drawable.select_cart, R.drawable.select_person)
                    .setTextString(R.string.home, string2, R.string.shopping_cart1, R.string.my)
                    .defaultColor(Utils.greyOfHexDigit(9))
                    .selectColor(-1566888)
                    .build();
        }
        // Builds the tab strip on the first call, or updates the existing one on later calls.
        setHomeTabAd(tabCount);
    }

    /**
     * Index of the selected page, kept across tab reloads and restored when a protected tab is
     * refused.
     */
    int curFragment = 0;

    /**
     * The first call creates the adapter with click handling, shows the strip and runs
     * handleOtherNetOperate once. Later calls select the page chosen by updateFragmentIndex and
     * resize the strip to tabCount.
     */
    private void setHomeTabAd(int tabCount) {
        if (tabAdapter == null) {
            if (rv != null) rv.setVisibility(View.VISIBLE);
            tabAdapter = new RvAdapter(rv, R.layout.layout_item_tab, tabCount) {
                @Override
                protected void showView(RvHolder holder, int curChooseIndex) {
                    if (useH5Icon) {
                        if (h5icList != null) {
                            holder.setText(R.id.tv_name, (CharSequence) h5icList.getTextString(curChooseIndex));
                        }
                    } else {
                        holder.setText(R.id.tv_name, (int) localList.getTextString(curChooseIndex));
                    }
                    chooseOne(holder, curChooseIndex);
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    // One grid column per tab, so all tabs sit in a single row.
                    return gridLayoutManager(tabCount);
                }
            }.addOneClickListener(new RvAdapter.Clicker() {

                int selectTabPosition = 0;

                @Override
                protected int initPosition() {
                    // Starts the strip on the page last selected.
                    return curFragment;
                }

                @Override
                public int handleOnClick(int position) {
                    // A logged-out user tapping the shopping bag or member tab is sent to login,
                    // and curFragment is returned instead of the tapped index, so the strip stays
                    // on the current tab.
                    if (!isLogin() && (tabList.get(position).getName().equals("index_shipping_package") || tabList.get(position).getName().equals("index_member_center"))) {
                        HelloActivity.launch(MainActivity.this);
                        position = curFragment;
                    }

                    return position;
                }

                @Override
                public void initClickView(RvHolder holder, int selectIndex) {
                    selectTabPosition = selectIndex;
                    // A live tab has no page of its own: it opens its redirect URL in an outside
                    // viewer, leaving curFragment and the pager unchanged. Other tabs get their
                    // selected color and icon and switch the pager.
                    if (!tabList.get(selectTabPosition).getName().equals("index_live")) {
                        if (useH5Icon) {
                            if (h5icList != null) {
                                // Server colors are strings parsed by Color.parseColor; the local
                                // set already holds int colors.
                                holder.setTextColor(R.id.tv_name, Color.parseColor(h5icList.getSelectColor(selectTabPosition)));
                                String data = h5icList.getSelectIcon(selectTabPosition);
                                holder.loadImage(R.id.iv_icon, data);
                            }
                        } else {
                            holder.setTextColor(R.id.tv_name, (int) localList.getSelectColor(selectTabPosition));
                            holder.loadImage(R.id.iv_icon, (int) localList.getSelectIcon(selectTabPosition));
                        }
                        curFragment = selectTabPosition;
                        vp.setCurrentItem(selectTabPosition);
                    } else {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(tabList.get(selectTabPosition).getRedirect_url());
                        intent.setData(content_url);
                        startActivity(intent);

                    }
                }

                @Override
                public void initNoClickView(RvHolder holder, int curChooseIndex) {
                    // Draws an unselected tab with its default color and icon.
                    if (useH5Icon) {
                        if (h5icList != null) {
                            holder.setTextColor(R.id.tv_name, Color.parseColor(h5icList.getDefaultColor(curChooseIndex)));
                            holder.loadImage(R.id.iv_icon, h5icList.getDefaultIcon(curChooseIndex));
                        }
                    } else {
                        holder.setTextColor(R.id.tv_name, (int) localList.getDefaultColor(curChooseIndex));
                        holder.loadImage(R.id.iv_icon, (int) localList.getDefaultIcon(curChooseIndex));
                    }
                }
            }).show();
            handleOtherNetOperate();
        } else {
            tabAdapter.updateInternalChooseIndex(updateFragmentIndex());
            tabAdapter.updateItemCount(tabCount);
        }
    }

    /**
     * Maps a server tab name to its label. An unknown name gives a single space instead of
     * throwing, so the tab still gets a label.
     */
    private String getTabName(String select_name) {
        int id;
        if ("index_index".equals(select_name)) {//index_index
            id = R.string.home;
        } else if ("index_category".equals(select_name)) {//index_category
            id = R.string.sort;
        } else if ("buy_tiger_area".equals(select_name)) {//buy_tiger_area
            id = R.string.buy_tiger_area;
        } else if ("index_business_college".equals(select_name)) {//index_business_college
            id = R.string.business_school;
        } else if ("index_shipping_package".equals(select_name)) {//index_shipping_package
            id = R.string.shopping_bag;
        } else if ("index_member_center".equals(select_name)) {//index_member_center
            id = R.string.my;
        } else if (select_name.equals("index_live")) {//index_live
            id = R.string.zhibo;
        } else {
            return " ";
        }
        return getString(id);
    }

    /**
     * Finds the page whose class name equals tag and selects it. Example: tag set to
     * ShoppingBagFragment's class name with pages Home, Classification, ShoppingBag gives 2. tag
     * is emptied on a match so it applies once; with no match curFragment is kept.
     */
    private int updateFragmentIndex() {
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < frList.size(); i++) {
                if (tag.equals(frList.get(i).getClass().getName())) {
                    tag = "";
                    curFragment = i;
                    break;
                }
            }
        } else {
            My.test.timeEnding("启动HomeFr");
        }
        return curFragment;
    }

    private boolean isInitMainTab;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume. With the debug NO_CHECK_VERSION flag set, it returns
        // before setting onResumeFirst, so the two events are posted again on every resume and no
        // version check runs.
        if (onResumeFirst == 0) {
            EventBus.getDefault().post(new ShoppingCarEvent());
            EventBus.getDefault().post(new PersonInfoEvent());
            if (My.debug.NO_CHECK_VERSION) {
                return;
            }
            getData();
            onResumeFirst = 1;
        }
    }


    /**
     * 0 until the first resume has started the privacy/version chain, then 1.
     */
    int onResumeFirst = 0;

    /**
     * 0 until the version request is sent; keeps it to one request per activity.
     */
    int versionCheckStarted = 0;


    private void getData() {
        // "isFirst" true means the privacy dialog was accepted earlier, so the chain goes straight
        // to the version check.
        boolean privacyAgreed = (boolean) SharedPreferencesUtils.getParam(getApplicationContext(), "isFirst", false);
        if (privacyAgreed) {
            setDialog();
        } else {

            PrivacyDialog dialog = new PrivacyDialog(getSupportFragmentManager());
            dialog.show();
            dialog.setOnViewClickListener(new PrivacyDialog.OnViewClickListener() {
                @Override
                public void agree() {
                    // Agreement is stored before moving on, so the dialog is not shown again.
                    // Closing the dialog ends this activity.
                    SharedPreferencesUtils.setParam(getApplicationContext(), "isFirst", true);
                    setDialog();
                }

                @Override
                public void close() {
                    finish();
                }
            });
        }
    }

    private void setDialog() {
        // The first call asks the server for version info. A non-null answer is stored and starts
        // the update flow; null skips to the banners. Later calls only run the clipboard check.
        if (versionCheckStarted == 0) {
            versionCheckStarted = 1;
            SuperNet.checkVersion(net(), new SuperNet.Back<VersionBean.DataBean>() {
                @Override
                protected void updateUi(VersionBean.DataBean versionBean) {
                    if (versionBean != null) {
                        // Stored before sendRequest, because forceUpdate and the custom version
                        // dialog read is_force from this field.
                        MainActivity.this.versionBean = versionBean;
                        sendRequest(versionBean);
                    } else {
                        getBanner();
                    }
                }
            });
        } else {
            showGoodsDialogIfNeed();
        }
    }

    VersionBean.DataBean versionBean;

    /**
     * Drives the update library. Its request result is ignored, and the dialog data comes from the
     * server version info captured in d. The library then shows the custom version, downloading
     * and failure dialogs and saves the APK under external storage.
     */
    private void sendRequest(VersionBean.DataBean data) {
        final VersionBean.DataBean d = data;
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .request(new RequestVersionListener() {

                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        return crateUIData(d);
                    }


                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        // Called by the library for a forced update; forceUpdate decides whether to continue or
        // close.
        builder.setForceUpdateListener(() -> forceUpdate());
        builder.setForceRedownload(true);
        builder.setShowDownloadingDialog(true);
        builder.setShowNotification(false);
        builder.setNotificationBuilder(createCustomNotification());
        builder.setShowDownloadFailDialog(true);
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        builder.setReadyDownloadCommitClickListener(() -> {
        });
        if (true) {
            builder.setCustomVersionDialogListener(createCustomDialogOne());
        }
        if (true) {
            builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        }
        if (true) {
            builder.setCustomDownloadFailedListener(createCustomDownloadFailedDialog());

        }
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/");
        builder.setOnCancelListener(() -> {
        });
        // Starts the request and dialog flow; onDestroy cancels any mission still running.
        builder.executeMission(this);
    }


    /**
     * 自定义下载失败界面
     */
    private CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        // The failure dialog uses its layout as is, with no data bound.
        return (context, versionBundle) ->
                new DownLoadDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
    }

    private void forceUpdate() {
        // is_force 0 continues to the banners; any other value closes the screen.
        if (versionBean.getIs_force() == 0) {
            getBanner();
        } else {
            finish();
        }
    }

    /**
     * 创建自定义下载对话框
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The downloading dialog is created from the layout; updateUI fills it as progress
                // arrives.
                return new DownLoadDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
            }

            @Override
            public void updateUI(final Dialog dialog, int progress, UIData versionBundle) {
                // Both views come from custom_download_layout; progress goes to the bar and into
                // the formatted text.
                TextView tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
                //在这里更新 ui

            }
        };
    }

    /**
     * 自定义对话框
     */
    private CustomVersionDialogListener createCustomDialogOne() {
        // Shows the new version's content. When is_force is 1 the cancel button is hidden, so the
        // user cannot skip the update.
        return (context, versionBundle) -> {
            DownLoadDialog baseDialog = new DownLoadDialog(context, R.style.BaseDialog, R.layout.dialog_newversion);
            TextView textView = baseDialog.findViewById(R.id.tv_content);
            textView.setText(versionBundle.getContent());
            TextView tv_cancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            if (versionBean.getIs_force() == 1) tv_cancel.setVisibility(View.GONE);

            return baseDialog;
        };
    }


    /**
     * 自定义通知栏
     */
    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.drawable.pl)
                .setTicker("custom_ticker")
                .setContentTitle("custom title")
                .setContentText(getString(R.string.custom_content_text));
    }


    /**
     * The title is left empty; the download URL and text come from the server's version info.
     */
    private UIData crateUIData(VersionBean.DataBean mBean) {
        UIData uiData = UIData.create();

        uiData.setTitle("");
        uiData.setDownloadUrl(mBean.getUrl());
        uiData.setContent(mBean.getContent());

        return uiData;
    }



    private DownloadBuilder builder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData; without it the bus keeps a reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        AllenVersionChecker.getInstance().cancelAllMission();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeMainTabToOneEvent event) {
        AppManager.getAppManager().killAllActivityExceptOne(MainActivity.class);
        vp.setCurrentItem(0);
        tabAdapter.chooseIndex(0);
    }


    private void checkPermission() {
        // Write and read storage are each requested separately with request code 1, and only when
        // not already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected boolean openDoubleClickToExit() {
        // Returns true, so double-click-to-exit is on for this screen.
        return true;
    }

    @Override
    protected int setLayoutId() {
        // Layout holding the pager (vp) and the tab strip (rv) that initView looks up.
        return R.layout.activity_main;
    }
















}
