/*
 * Signs a user in by mobile number and password, and also links to SMS login, password recovery,
 * area-code selection, WeChat sign-in and the two rule pages. ButterKnife fills the annotated view
 * fields in onCreate and routes the listed clicks to onViewClicked, which dispatches on the view
 * id. A successful password login, or a WeChat reply without a unionid, saves the access and
 * refresh tokens through SpGo.user(). It then finishes this screen and asks AppManager to kill
 * HelloActivity. A WeChat reply that carries a unionid leads to ChooseOrdOrNewUserActivity
 * instead.
 */
package dream.style.zhenmei.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dream.style.club.zm.base.AppManager;
import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LoginBean;
import dream.style.zhenmei.bean.WxLoginBean;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.wxapi.WxTool;

public class PswLoginActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_area_code)
    TextView tv_areaCode;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    /**
     * The country calling code sent with the login request. It starts at 86 and changes only when
     * a code is picked in SelectAreaCodeDialog. It is stored without the plus sign, which is added
     * only for display.
     */
    private String areaCode = "86";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_psw_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
        // On this screen the switch link reads as verification-code login, and the forgot-password
        // link is visible.
        tvPasswordLogin.setText(R.string.verification_code_login);
        tvForgetPassword.setVisibility(View.VISIBLE);
    }

    private void baseSet() {
        btnMain.setText(R.string.login);
        // When DEBUG is set, both fields are prefilled with test values.
        if (DEBUG) {
            etPhone.setText("13200000000");
            etPsw.setText("000000");
        }
    }


    /**
     * Clicks from these eight views arrive here. A case added to the switch also needs its id
     * listed in this annotation.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_password_login,
            R.id.tv_forget_password, R.id.btn_main, R.id.tv_area_code, R.id.tv_we_chat,
            R.id.tv_user_rule, R.id.tv_yinsi_rule})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_top_back://返回
                finishAc();
                break;
            case R.id.tv_user_rule://用户协议
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "user"));
                break;
            case R.id.tv_yinsi_rule://隐私政策
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "privacy_policy"));
                break;
            case R.id.tv_area_code://选择区号
                SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                selectAreaCodeDialog.show();
                // The chosen code is kept for the next login request and shown with a leading
                // plus.
                selectAreaCodeDialog.setOnViewClickListener((areaCodeBean) -> {
                    areaCode = areaCodeBean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;
            case R.id.tv_password_login://切换到验证码登录
                // This call passes through LoginHelper's shared one-second gate, so a tap within a
                // second of any other gated call does nothing.
                LoginHelper.gotoSmsLoginAndFinish(PswLoginActivity.this);
                break;
            case R.id.tv_forget_password://忘记密码
                launch(ForgetPasswordActivity.class);
                break;
            case R.id.tv_we_chat://微信第三方登录，然后获取到code
                // wxLoginRequest hands back a code, which is posted to the server with type app to
                // get the login result.
                WxTool.wxLoginRequest(code -> {

                    net().post("https://api.shop.example/api/v3_5/wechatLogin", WxLoginBean.class,
                            NetGo.Param.apply("code", code).add("type", "app"),
                            new NetGo.Listener() {
                                @Override
                                public void back(Object d) {
                                    if (d instanceof WxLoginBean.DataBean) {
                                        WxLoginBean.DataBean wxLoginBean = (WxLoginBean.DataBean) d;
                                        String unionid = wxLoginBean.getUnionid();
                                        // An empty unionid is handled as a finished sign-in. A
                                        // non-empty one sends the user to
                                        // ChooseOrdOrNewUserActivity, carrying that unionid.
                                        if (TextUtils.isEmpty(unionid)) {//微信登录
                                            ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                            LogUtils.e("微信登录成功：" + d);
                                            SpGo.user().saveToken("微信登录", wxLoginBean.getAccess_token(), wxLoginBean.getRefresh_token());
                                            finish();
                                            AppManager.getAppManager().killActivity(HelloActivity.class);
                                        } else {//选择老用户或新用户
                                            ChooseOrdOrNewUserActivity.newInstance(PswLoginActivity.this, unionid);
                                        }

                                    } else {
                                        // A reply that is not a WxLoginBean.DataBean is shown
                                        // through its toString.
                                        toast(d.toString());
                                    }

                                }
                            });
                });
                break;

            case R.id.btn_main://登录
                // Only the password is checked locally. An empty field shows title64 and fewer
                // than 6 characters shows title66, so 12345 is rejected and 123456 is sent. The
                // phone field is not checked here.
                if (etPsw.getText().toString().equals("")) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.title64));
                } else if (etPsw.getText().toString().length() < 6) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.title66));
                } else {
                    //去登录
                    net().post("https://api.shop.example/api/v3_5/login",
                            LoginBean.class,
                            NetGo.Param.apply()
                                    .add("area_code", areaCode)
                                    .add("mobile", etPhone.getText().toString())
                                    .add("password", etPsw.getText().toString()),
                            new NetGo.Listener() {
                                @Override
                                public void back(Object loginBean) {
                                    ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                    LoginBean.DataBean dataBean = (LoginBean.DataBean) loginBean;
                                    // Tokens are stored under the password-login label before this
                                    // screen closes.
                                    SpGo.user().saveToken("密码登录", dataBean.getAccess_token(), dataBean.getRefresh_token());

                                    finish();
                                    AppManager.getAppManager().killActivity(HelloActivity.class);
                                }

                                @Override
                                protected void handle(String message) {
                                    super.handle(message);
                                    // After the base handling, the server message is shown as a
                                    // toast.
                                    toast(message);
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields and click routes for this activity; until it
        // runs they are null.
        ButterKnife.bind(this);
    }

}
