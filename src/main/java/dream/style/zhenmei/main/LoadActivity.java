/*
 * Runs the splash screen. When started as the task root, it launches the seckill, home-data and
 * system-config requests, lays the window under a transparent status bar and reads any H5
 * deep-link parameters. The splash image comes from a local file or, if that is missing, from the
 * config response, and that step leads into goMain. goMain refreshes the login token for a
 * signed-in user, then goHanderMain waits until at least three seconds have passed since
 * construction. A message through mHandler then hands whatever the requests have stored in the
 * fields to MainActivity.launch.
 */
package dream.style.zhenmei.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyRefreshTokenBean;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.bean.SystemConfigBean;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.SuperNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Carries the delayed launch Runnable and the launch_main message, both cleared in onDestroy.
     */
    private Handler mHandler = new MyHandle();
    /**
     * Captured when the instance is constructed, so time spent on network requests counts toward
     * the three-second minimum in goHanderMain.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Filled by the getHomeData callback; still null if that request has not returned when the
     * launch message is handled.
     */
    private HomeBean.DataBean homeData;
    /**
     * 从h5启动时解析出的ac
     */
    private String ac;
    /**
     * Seckill goods for the selected section, refilled in place by the second request in
     * getKillData. MainActivity receives it empty if that request has not finished.
     */
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList=new ArrayList<>();

    @Override
    protected boolean keep_full_screen() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending Runnable and message, so a splash destroyed before
        // the delay elapses never launches MainActivity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_load;
    }

    /**
     * Stays null until seckillTimeList returns a DataBean, and is passed to MainActivity as it
     * stands.
     */
    private SecKillTimeListBean.DataBean killTimeBean;

    /**
     * Finishes an activity that is not the root of its task, such as a second launch into a
     * running task, and returns true so the caller stops its setup.
     */
    public static boolean startBack(Activity activity) {
        if (!activity.isTaskRoot()) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    protected void initData(Bundle arg0) {
        if (startBack(this)) return;
        //秒杀
        getKillData();

        //首页
        getHomeData();
        //系统
        getSysConfigBean();

        //适配刘海屏
        drawUnderTransparentStatusBar();
        //h5启动
        handleH5Data();
    }

    private void getHomeData()
    {
        SuperNet.updateHomeData(net(), new SuperNet.Back<HomeBean.DataBean>() {
            @Override
            protected void updateUi(HomeBean.DataBean data) {
                homeData=data;
            }
        });
    }

    /**
     * Status of the selected seckill section. Keeps its default 0 when there are no sections or
     * the selected index is out of range.
     */
    int kill_statusId;
    /**
     * 获取秒杀数据
     */
    private void getKillData() {
        net().get("https://shop.example/api/v3_5/seckillTimeList", SecKillTimeListBean.class, null, new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if(data instanceof SecKillTimeListBean.DataBean) {
                    killTimeBean = (SecKillTimeListBean.DataBean) data;
                    List<SecKillTimeListBean.DataBean.SeckillSectionBean> kill_section = killTimeBean.getSeckill_section();
                    int selectIndex = killTimeBean.getSeckill_selected_index();
                    // Guards against an empty list and an index past the end. For example, 3
                    // sections with a selected index of 3 marks nothing, records no status and
                    // skips the goods request.
                    if (kill_section.size() > 0&&selectIndex<kill_section.size()) {
                        kill_section.get(selectIndex).setChoose(true);
                    }

                    //记录选中场次的状态,有场次时继续获取秒杀商品数据
                    if (kill_section.size() > 0&&selectIndex<kill_section.size()) {
                        kill_statusId = kill_section.get(selectIndex).getStatusX();
                    }
                    if (killTimeBean.getSeckill_section().size() > 0&&selectIndex<kill_section.size()) {
                        // This second request is issued only after the time list arrives, and
                        // fetches goods for the id of the selected section.
                        net().get("https://shop.example/api/v3_5/seckill/productList", SecKillGoodsListBean.class, NetGo.Param.apply().add("seckill_id", kill_section.get(selectIndex).getId() + ""), new NetGo.Listener() {
                            @Override
                            public void back(Object data) {
                                if (data instanceof List) {
                                    if(killGoodsListBeanList==null)
                                    {
                                        killGoodsListBeanList=new ArrayList<>();
                                    }
                                    // Clearing before adding makes a repeated callback replace the
                                    // list rather than append to it.
                                    killGoodsListBeanList.clear();
                                    killGoodsListBeanList.addAll((List<SecKillGoodsListBean.DataBean>)data);
                                }
                            }
                        });

                    }
                }
            }
            @Override
            public void error() {
                super.error();
            }
        });
    }

    /**
     * 获取系统参数,同时加载背景
     */
    private void getSysConfigBean() {
        // decodeFile returns null when the file at the root of external storage is missing or
        // cannot be decoded; only then is the config request made.
        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/app_start_img.jpg");
        if(bitmap==null)
        {
            net().get("https://shop.example/api/v3_5/system/config", SystemConfigBean.class, null, new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    if (data instanceof SystemConfigBean.DataBean) {
                        SystemConfigBean.DataBean configBean = (SystemConfigBean.DataBean) data;
                        // Only starts loading the configured start image; goMain follows at once
                        // without waiting for it to appear.
                        ImageViewUtils.loadImageByUrl(iv, configBean.getAndroid_start_img(), LoadActivity.this);
                        // goMain is only called from this method, so the splash leaves either
                        // after the local image decodes or after the config request finishes or fails.
                        goMain();
                    } else {
                        // A response of any other type still moves on.
                        goMain();
                    }
                }

                // handle, error and noNetwork each call goMain after the base behaviour, so every
                // overridden callback ends by leaving the splash.
                @Override
                protected void handle(String msg) {
                    super.handle(msg);
                    goMain();
                }

                @Override
                public void error() {
                    super.error();
                    goMain();
                }

                @Override
                protected void noNetwork() {
                    super.noNetwork();
                    goMain();
                }
            });
        }
        else
        {
            iv.setImageBitmap(bitmap);
            goMain();
        }

    }

    /**
     * 跳转到主页
     */
    private void goMain() {
        // Only a logged-in user triggers the token refresh; everyone else goes straight to the
        // delayed launch.
        if (SpGo.user().getIsLogin()) {
            HttpUtil.updateToken(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    try {
                        JSONObject jObject = new JSONObject(json);
                        int status = jObject.getInt("status");
                        // Status 200 stores the new access and refresh tokens plus phone, area
                        // code, id, level and enterprise flag before continuing. Other statuses
                        // and unparsable JSON continue with the stored values unchanged.
                        if(status==200) {
                            MyRefreshTokenBean.DataBean dataBean = GsonUtil.getInstance().fromJson(json, MyRefreshTokenBean.class).getData();
                            SpGo.user().saveToken("进入应用", dataBean.getAccess_token(), dataBean.getRefresh_token());
                            SpGo.user().setUserPhone(dataBean.getMobile());
                            SpGo.user().setUserPhoneAreaCode(dataBean.getArea_code());
                            SpGo.user().setUserId(dataBean.getId() + "");
                            SpGo.user().setUserLevel(dataBean.getLevel());
                            SpGo.user().setIsEnterprise(dataBean.getIs_enterprise());
                            goHanderMain();
                        }
                        else {
                            goHanderMain();
                        }
                    } catch (JSONException ex) {
                        goHanderMain();
                    }
                }
            });
        }
        else {
            goHanderMain();
        }
    }

    private void goHanderMain() {
        //延迟3秒后进入主页
        long duration = System.currentTimeMillis() - startTime;
        long delayTime;
        // Pads the splash to three seconds. For example, 1200 ms since construction gives an 1800
        // ms delay, while 3500 ms gives 0 and the launch is posted at once.
        if (3000 > duration) {
            delayTime = 3000 - duration;
        } else {
            delayTime = 0;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Runnable only sends launch_main; MyHandle performs the actual launch.
                mHandler.sendEmptyMessage(My.operate.launch_main);
            }
        },delayTime);
    }

    /**
     * 处理H5启动
     */
    private void handleH5Data() {
        Intent intent = getIntent();
        // Only a VIEW intent carrying a data Uri is inspected, so a normal start leaves ac null.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String client = data.getQueryParameter("client");
                String ac = data.getQueryParameter("ac");
                My.test.printfObjects(client, ac);
                //如果是从h5启动的就读取ac,否则调用finishAc
                if("H5".equals(client)) {
                    this.ac = My.h5.getMyAc(ac);
                }
                else {
                    finishAc();
                }
            }
        }
    }

    private void drawUnderTransparentStatusBar() {
        // The window insets and status bar colour calls used here exist from Lollipop (API 21);
        // older versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status bar
            Window window = getWindow();
            View rootView = window.getDecorView();
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Applies the default handling first, then replaces the top inset with 0 so
                    // content lays out under the status bar. The left, right and bottom insets are
                    // kept.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0, defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Requests a fresh insets pass so the listener takes effect on the current layout.
            ViewCompat.requestApplyInsets(rootView);

            // Change the status bar color to transparent
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Reacts only to launch_main and ignores other message codes. It passes the fields as they are
     * at that moment, so data from requests still in flight is not included.
     */
    private class MyHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {

            if (My.operate.launch_main == msg.what) {
                MainActivity.launch(LoadActivity.this,true,ac,killTimeBean,killGoodsListBeanList,homeData,kill_statusId);
            }
        }

    }
}
