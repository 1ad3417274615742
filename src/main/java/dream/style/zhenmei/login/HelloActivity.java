/*
 * Entry login screen: on start it asks for any missing storage permissions and fetches the system
 * config, and only once that config arrives does it run the version check, whose reply decides
 * which login options are shown. The config object is shared state: checkVersion reads its
 * phone_register, account_login and wx_login flags, so it must not run before initView's callback
 * has stored it. Clicks go through onViewClicked, which starts WeChat login, opens the register or
 * password screens, or opens a rule page. A WeChat login either saves tokens and closes this
 * screen or, when the server returns a unionid, hands over to account choosing with that unionid.
 */
package dream.style.zhenmei.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.AppManager;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CheckVersionBean;
import dream.style.zhenmei.bean.SystemConfigBean;
import dream.style.zhenmei.bean.WxLoginBean;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.wxapi.WxTool;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HelloActivity extends BaseActivity {
    private ImageView mCenterLogo;
    /**
     * Set only in the config callback in initView, so it stays null until then; checkVersion's
     * reply reads it.
     */
    SystemConfigBean.DataBean systemConfigBean;

    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;//微信登录
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.tv_mobile_number_registration)
    TextView tvMobileNumberRegistration;//手机号注册
    @BindView(R.id.tv_existing_account_login)
    TextView tvExistingAccountLogin;//已有账号登录


    /**
     * Opens this screen and finishes the calling one, so going back from here does not return to
     * the caller.
     */
    public static void gotoLoginAndFinish(Activity activity) {
        Intent intent = new Intent(activity, HelloActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens this screen without finishing the caller.
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, HelloActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hello;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // The permission request and the config fetch start together and neither waits for the
        // other.
        checkPermission();
        initView();


    }

    /**
     * Sends the app's version name and shows the login area from the reply. With status 200 and
     * is_audit 0, each of the three entry points follows its config flag and is visible only when
     * that flag is 1. With any other is_audit, the layout and the WeChat entry are shown and the
     * phone and account entries keep their current visibility. A non-200 status shows the server's
     * msg as a toast.
     */
    private void checkVersion() {
        HttpUtil.checkVersion(Utils.getVersionName(getApplication()), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("status") == 200) {
                        CheckVersionBean checkVersionBean = GsonUtil.getInstance().fromJson(body, CheckVersionBean.class);
                        RelativeLayout login_layout = findViewById(R.id.login_layout);
                        if (checkVersionBean.getData().getIs_audit() == 0) {
                            login_layout.setVisibility(View.VISIBLE);
                            //判断手机号码注册
                            if (systemConfigBean.getPhone_register() == 1) {
                                tvMobileNumberRegistration.setVisibility(View.VISIBLE);
                            } else tvMobileNumberRegistration.setVisibility(View.GONE);
                            //判断是否存在账号登录
                            if (systemConfigBean.getAccount_login() == 1) {
                                tvExistingAccountLogin.setVisibility(View.VISIBLE);
                            } else tvExistingAccountLogin.setVisibility(View.GONE);
                            //判断微信登录
                            if (systemConfigBean.getWx_login() == 1) {
                                llWechatLogin.setVisibility(View.VISIBLE);
                            } else {
                                llWechatLogin.setVisibility(View.GONE);
                            }
                        } else {
                            login_layout.setVisibility(View.VISIBLE);
                            llWechatLogin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {


                }
            }
        });
    }

    private void initView() {

        mCenterLogo = findViewById(R.id.center_logo);


        // The listener acts only when data is a SystemConfigBean.DataBean, so any other result
        // leaves the logo and the login options untouched.
        net().get("https://shop.example/api/v3_5/system/config", SystemConfigBean.class, null, new NetGo.Listener() {

            @Override
            public void back(Object data) {
                if (data instanceof SystemConfigBean.DataBean) {
                    systemConfigBean = (SystemConfigBean.DataBean) data;
                    // Skips the image load if the activity is already gone when the reply arrives.
                    if (!Utils.isDestroy(HelloActivity.this)) {
                        ImageViewUtils.loadImageByUrl(mCenterLogo, systemConfigBean.getAndroid_login_logo(), HelloActivity.this);
                    }

                    // Called here rather than from initData so that systemConfigBean is already
                    // set when checkVersion's reply reads its flags.
                    checkVersion();


                }

            }
        });


    }


    @OnClick({R.id.fr_close, R.id.ll_wechat_login, R.id.tv_mobile_number_registration, R.id.tv_existing_account_login, R.id.tv_user_rule, R.id.tv_yinsi_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_close:
                finishAc();
                break;
            case R.id.ll_wechat_login:
                // Gets a code from WxTool and posts it with type app. Errors go through handle,
                // which shows a centred failure toast after the base handling.
                WxTool.wxLoginRequest(code -> net().post("https://shop.example/api/v3_5/wechatLogin", WxLoginBean.class, NetGo.Param.apply("code", code).add("type", "app"), new NetGo.Listener() {
                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        ToastUtil.showFaildShortToastCenter(message);
                    }

                    @Override
                    public void back(Object data) {
                        if (data instanceof WxLoginBean.DataBean) {
                            WxLoginBean.DataBean bean = (WxLoginBean.DataBean) data;
                            String unionid = bean.getUnionid();
                            // An empty unionid means the login is complete: tokens are saved, this
                            // screen finishes and AppManager removes any other HelloActivity. A
                            // non-empty unionid goes to ChooseOrdOrNewUserActivity, which receives
                            // it.
                            if (TextUtils.isEmpty(unionid)) {
                                ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                LogUtils.e("微信登录成功：" + data);
                                SpGo.user().saveToken("微信登录", bean.getAccess_token(), bean.getRefresh_token());
                                HelloActivity.this.finish();
                                AppManager.getAppManager().killActivity(HelloActivity.class);
                            } else {
                                ChooseOrdOrNewUserActivity.newInstance(HelloActivity.this, unionid);
                            }
                        } else {
                            // Any result that is not a WxLoginBean.DataBean is shown as text.
                            String str = data.toString();
                            toast(str);
                        }
                    }
                }));
                break;
            case R.id.tv_mobile_number_registration://手机注册
                LoginHelper.gotoRegister();
                break;
            case R.id.tv_existing_account_login://已有账号登录
                LoginHelper.gotoPswLogin();
                break;
            case R.id.tv_yinsi_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "privacy_policy"));
                break;
            case R.id.tv_user_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "user"));
                break;
        }
    }

    /**
     * Both permissions are requested in one request with request code 1. The result handler cannot
     * tell them apart.
     */
    private void checkPermission() {
        // Only permissions not yet granted are collected. If both are already granted, no request
        // is made and no result callback follows.
        List<String> needed = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needed.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needed.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!needed.isEmpty()) {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), 1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Shows the toast when the result array is empty or its first entry is not
                // granted; later entries are not read.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toast("Please give me storage permission!");
                }
                break;
            default:
        }
    }


}
