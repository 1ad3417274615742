/*
 * Base for the app's screens. onCreate runs setup hooks and window flags and creates the
 * presenter, then builds the content view, binds views, calls the subclass's initData and
 * initListener, and only then registers a weak reference to itself with AppManager. Subclasses
 * supply the layout id and initData and may override the boolean hooks to change window behaviour.
 * Toasts, navigation, back-press timing, permission results and activity results are forwarded to
 * Lin.handle, which is also told of each creation, resume and destruction. onDestroy undoes the
 * registration, unbinds views and detaches the presenter.
 */
package dream.style.club.zm.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.noober.background.BackgroundLibrary;
import com.umeng.analytics.MobclickAgent;

import dream.style.club.zm.R;
import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.view.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import me.jessyan.autosize.internal.CustomAdapt;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity implements BaseView, CustomAdapt {
  public static final String zhibo[] = new String[]{
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
  };
  // 判断是否是调试模式，这里决定如果不是调试模式则不生成log
  protected static final boolean DEBUG = My.DEBUG;
  /**
   * Request code used by getPersimmions; the answer comes back through onRequestPermissionsResult,
   * which passes it on to Lin.handle.
   */
  private final int SDK_PERMISSION_REQUEST = 127;
  /**
   * Taken from the runtime class, so log lines carry the concrete subclass name.
   */
  protected final String TAG = getClass().getSimpleName();
  protected int page = 1;
  protected int size = 10;
  private Unbinder unbinder;
  private View statusBarView;
  private LinearLayout rootView;
  /**
   * Kept in a field because AppManager removes entries by reference identity, so onDestroy must
   * pass this same object back.
   */
  private WeakReference<BaseActivity> mActivityWeakReference;
  private NetGo net;
  private View.OnClickListener clickListener;
  private T mPresenter;

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  /**
   * @return 当自定义了适配方案和布局要参考的设计图尺寸时，可调用此方法获取适配时参考的设计图尺寸宽度(单位:dp)
   */
  @Override
  public float getSizeInDp() {
    // Design width in dp for screen adaptation, which scales by width because isBaseOnWidth
    // returns true.
    return My.screen.BASE_WIDTH;
  }

  protected T getP() {
    return mPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  // 默认隐藏键盘
    // before runs ahead of super.onCreate so that requestWindowFeature and the presenter are in
    // place before any content view is set; the presenter is therefore ready when initData runs.
    before(savedInstanceState);
    super.onCreate(savedInstanceState);
    // 状态栏白底黑字
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    after(savedInstanceState);
    mActivityWeakReference = new WeakReference<BaseActivity>(this);
    // Registration comes last, so while initData runs AppManager does not yet list this activity,
    // and an exception during setup leaves it unregistered.
    AppManager.getAppManager().addActivity(mActivityWeakReference);

  }

  /**
   * 初始化完成之后做的事
   *
   * @param savedInstanceState
   */
  private void after(Bundle savedInstanceState) {
    // Order matters: the content view must exist before ButterKnife binds in initTool, and views
    // must be bound before initData and initListener use them.
    initBaseView();
    initTool();
    initData(savedInstanceState);
    initListener();
  }

  private void initBaseView() {
    // 加载多语言, before the layout is inflated so that its texts are in the chosen language
    int i = SpGo.user().getLocalLanguage();
    // Stored code 1 selects traditional Chinese, 2 selects English, and any other value keeps
    // simplified Chinese.
    Locale local = Locale.SIMPLIFIED_CHINESE;
    switch (i) {
      case 1:
        local = Locale.TRADITIONAL_CHINESE;
        break;
      case 2:
        local = Locale.ENGLISH;
        break;
    }
    setAppLocal(local);
    if (adjust_status_bar()) {
      // With a zero layout id nothing is set as content, and rootView and statusBarView stay null,
      // so the status bar view methods below must not be called in that case.
      if (setLayoutId() == 0) {
        return;
      }
      rootView = new LinearLayout(this);
      statusBarView = new View(this){
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          // Height comes from the platform's status_bar_height dimension and width from whatever
          // the parent allows, so the view is exactly one status bar tall.
          final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
          int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
          int width = MeasureSpec.getSize(widthMeasureSpec);
          setMeasuredDimension(width, statusBarHeight);
        }
      };
      statusBarView.setBackgroundColor(0xFFFFFFFF);
      // Inflated without a parent, so the layout's own root params are dropped; that is why
      // MATCH_PARENT params are set on it below.
      View contentView = LayoutInflater.from(this).inflate(setLayoutId(),null,false);
      //初始化rootView
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
      rootView.setLayoutParams(layoutParams);
      rootView.setOrientation(LinearLayout.VERTICAL);
      //初始化contentView
      contentView.setLayoutParams(layoutParams);
      rootView.addView(contentView);
      //将rootView设置到Activity中
      setContentView(rootView);
      StatusBarUtil.hasNotchInHuawei(this);

    } else if (setLayoutId() != 0){
      // setLayoutId is called several times in this method, so it must return the same value on
      // each call.
      setContentView(setLayoutId());
    }
  }

  /**
   * 输出用于调试的log
   */
  private void log(String msg) {
    if (DEBUG) Log.e(TAG, msg);
  }

  /**
   * 做一些初始化操作
   */
  private void initTool() {
    // Runs after initBaseView, so the ButterKnife bind below works against the content view just
    // set; the returned Unbinder is released in onDestroy.
    Lin.handle.addActivity(this);
    log(getClass().getSimpleName());
    //ButterKnife控件绑定
    unbinder = ButterKnife.bind(this);
  }

  /**
   * 给当前控制器添加一个网络请求管理器
   *
   * @param net 网络请求管理器
   */
  public void addNet(NetGo net) {
    this.net = net;
  }

  /**
   * 获取当前控制器的网络请求管理器
   *
   * @return NetGo 网络请求管理器
   */
  public NetGo net() {
    return this.net;
  }

  public FragmentManager fm() {
    return getSupportFragmentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    // The system calls this two-argument onCreate only for activities declared with a persistable
    // mode, so the permission request below runs only for those.
    getPersimmions();
  }

  /**
   * 发生错误
   *
   * @param errorType 错误类型
   * @param msg    错误信息
   */
  @Override
  public void onError(int errorType, String msg) {
    toast(msg);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Lin.handle.updateActivity(this);
    MobclickAgent.onResume(getApplicationContext());
  }

  /**
   * Activity销毁时候调用
   */
  @Override
  protected void onDestroy() {
    Lin.handle.removeActivity(this);
    // unbinder is set in initTool during onCreate, so this relies on onCreate having completed
    // setup.
    unbinder.unbind();
    AppManager.getAppManager().removeActivity(mActivityWeakReference);
    // The presenter is optional; createPresenter returns null unless overridden.
    if (mPresenter != null) this.mPresenter.detachView();
    super.onDestroy();
  }

  private void before(Bundle state) {
    // The subclass hook runs first, before any window feature or flag is set.
    beforeOnCreate(state);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    BackgroundLibrary.inject(this);

    Window window = getWindow();
    // setSoftInputMode replaces the whole mode, so enabling this drops the always-hidden state set
    // in onCreate.
    if (adjust_input_method()) {
      // 键盘顶起底部布局
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    if (keep_screen_on()) {
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    if (keep_full_screen()) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    // Created before super.onCreate and before the layout, so getP is usable from initData
    // onwards.
    this.mPresenter = createPresenter();
  }

  /**
   * Hooks with defaults that subclasses override to enable double-back exit, keep-awake,
   * pan-on-keyboard or full screen, or to drop the status bar wrapper layout.
   */
  protected boolean openDoubleClickToExit() {
    return false;
  }

  protected boolean keep_screen_on() {
    return false;
  }

  protected boolean adjust_input_method() {
    return false;
  }

  protected boolean adjust_status_bar() {
    return true;
  }

  protected boolean keep_full_screen() {
    return false;
  }

  protected abstract int setLayoutId();

  protected abstract void initData(Bundle savedInstanceState);

  protected void initListener() {

  }

  protected void beforeOnCreate(Bundle state) {

  }

  /**
   * 初始化状态栏
   *
   * @param flag true=透明状态栏,false=半透明状态栏
   */
  protected void translucentStatusBar(boolean flag) {
    // The flag only chooses whether statusBarView is hidden or shown; both API branches make the
    // bar translucent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      StatusBarCompat.translucentStatusBar(this, true); //设置沉浸式
    else
      StatusBarCompat.translucentStatusBar(this);
    if (flag) hideStatusBarView();
    else showStatusBarView();
  }

  /**
   * 白底黑字状态栏
   */
  public void changeToLightStatusBar() {
    // 半透明状态栏
    translucentStatusBar(false);
    //修改状态栏为黑色字体
    StatusBarCompat.changeToLightStatusBar(this);
  }

  /**
   * 取消白底黑字状态栏
   */
  protected void cancelLightStatusBar() {
    //修改状态栏为白色字体
    StatusBarCompat.cancelLightStatusBar(this);
  }

  /**
   * 设置状态栏背景色
   *
   * @param color 颜色值
   */
  public void setStatusBarColor(int color) {
    // 设置状态栏透明
    translucentStatusBar(true);
    // color is a color resource id, not a packed ARGB value, and it is resolved through
    // ContextCompat first.
    StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, color), 0);
  }

  /**
   * 隐藏状态栏
   */
  protected void hideStatusBarView() {
    statusBarView.setVisibility(View.GONE);
  }

  /**
   * 显示半透明状态栏
   */
  protected void showStatusBarView() {
    statusBarView.setVisibility(View.VISIBLE);
  }

  /**
   * 设置半透明状态栏颜色
   */
  protected void setStatusBarViewColor(int color) {
    statusBarView.setBackgroundColor(ContextCompat.getColor(this, color));
  }

  @Override
  public void onBackPressed() {
    // 如果授权双击退出应用,首先执行双击判断,然后再次执行onBackPressed事件
    if (openDoubleClickToExit()) {
      // With the hook on, a press that Lin.handle counts as the first within 2000 ms only shows a
      // hint, and the next press inside that window goes to the default back handling.
      if (isFirstBackPress(2000)) {
        toast(R.string.double_exit_app);
      } else {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  /**
   * 是否为指定时间内的第一次点击
   *
   * @param timeInterval 判定时间
   */
  protected boolean isFirstBackPress(int timeInterval) {
    return Lin.handle.onBackPressed(timeInterval);
  }

  /**
   * 跳转
   *
   * @param target     target Activity
   * @param isFinished 当前Activity 销毁
   */
  protected void launch(Class<? extends Activity> target, boolean isFinished) {
    Lin.handle.launchAc(target, isFinished);
  }

  public void launch(Class<? extends Activity> target) {
    launch(target, false);
  }

  /**
   * 退出ac
   */
  public void finishAc() {
    Lin.handle.finishAc();
  }

  /**
   * 显示一个Toast
   *
   * @param id message
   */
  public void toast(int id) {
    toast(getString(id));
  }

  /**
   * 显示一个Toast
   *
   * @param msg message
   */
  public void toast(String msg) {
    Lin.handle.toast(msg);
  }

  protected void toastOnClick(View v, String message) {
    v.setOnClickListener(t -> toast(message));
  }

  /**
   * With a view, the stay-tuned text is shown when that view is clicked, replacing its existing
   * listener; with null it is shown at once.
   */
  protected void noImpl(View v) {
    String content = getString(R.string.stay_tuned);
    if (v != null) toastOnClick(v, content);
    else toast(content);
  }

  public void toastSuccess() {
  }

  public Intent myIntent(Class<? extends Activity> target) {
    return new Intent(this, target);
  }

  public static boolean isLogin() {
    return SpGo.user().getIsLogin();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Every result, including code 127 from getPersimmions, is passed on unchanged to Lin.handle
    // after super has handled it.
    Lin.handle.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Lin.handle.onActivityResult(requestCode, resultCode, data);
  }

  @TargetApi(23)
  private void getPersimmions() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      // Collects each permission not yet granted so they are requested in one dialog; nothing is
      // requested when all are already granted.
      ArrayList<String> permissions = new ArrayList<String>();
      // 相机权限
      if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.CAMERA);
      }

      // 读写权限
      if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }

      // 读写权限
      if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      }

      // 写入权限
      addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);

      if (permissions.size() > 0) {
        requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
      }
    }
  }

  /**
   * 权限提醒
   */
  @TargetApi(23)
  private boolean addPermission(ArrayList<String> permissionsList, String permission) {
    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
      // When the platform says a rationale should be shown, the permission is left off the list
      // and true is returned; false means it was added.
      if (shouldShowRequestPermissionRationale(permission)) {
        return true;
      } else {
        permissionsList.add(permission);
        return false;
      }

    } else {
      return true;
    }
  }

  /**
   * 设置语言
   * @param locale
   */
  private void setAppLocal(Locale locale) {
    Resources resources = getResources();//获得res资源对象
    DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
    Configuration config = resources.getConfiguration();//获得设置对象
    // Changes the shared Resources configuration in place, so texts loaded through getResources
    // afterwards use this locale.
    config.locale = locale;
    resources.updateConfiguration(config, dm);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(getApplicationContext());
  }

  /**
   * The default has no presenter; getP then returns null and onDestroy skips detachView.
   */
  protected T createPresenter() {
    return null;
  }
}
