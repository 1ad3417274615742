/*
 * Lets a user sign in with a phone number and SMS code, or through WeChat, and links to the user
 * and privacy rules. The tap handler sends each clickable view down its own path. The code button
 * requests an SMS code. The main button posts phone, code and the current areaCode to the mobile
 * login endpoint. WeChat hands its auth code to a second endpoint. A successful login stores the
 * returned tokens, closes this screen and removes HelloActivity. A WeChat reply carrying a unionid
 * goes to ChooseOrdOrNewUserActivity instead. Apart from its default, areaCode changes only
 * through the area-code dialog.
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
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LoginBean;
import dream.style.zhenmei.bean.WxLoginBean;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.wxapi.WxTool;

public class SmsLoginActivity extends BaseActivity {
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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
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
     * Dialling prefix without the plus sign. It is read when each request is built, so a later
     * dialog choice applies to the next code request and login.
     */
    private String areaCode = "86";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();

        tvPasswordLogin.setText(R.string.password_login);

        // When DEBUG is set, the phone field starts prefilled.
        if (DEBUG) etPhone.setText("13000000000");
    }

    private void baseSet() {
        btnMain.setText(R.string.mobile_login);
    }

    @OnClick({R.id.ll_top_back, R.id.tv_get_code, R.id.tv_password_login, R.id.btn_main, R.id.tv_area_code,
            R.id.tv_we_chat,R.id.tv_user_rule,R.id.tv_yinsi_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_get_code:
                // Sim.checkTel gets the phone field and a callback. The callback asks SuperNet for
                // a login-type code, passing both fields, the button to relabel with the reacquire
                // text, and the areaCode current at that moment.
                Sim.checkTel(etPhone, mobile -> SuperNet.getCode(net(), etPhone, etCode, tvGetCode,
                        getString(R.string.reacquire), "login", areaCode, this));
                break;
            case R.id.tv_password_login:
                LoginHelper.gotoPswLoginAndFinish(this);
                break;
            case R.id.btn_main:
                // An empty code is rejected before the phone is checked or any request is sent;
                // whitespace-only input passes this test.
                if (etCode.getText().toString().equals("")) {
                    toast(R.string.title65);
                    return;
                }
                // mobile and code come back from Sim.setTelTask and are sent as mobile and
                // verification_code, together with the current areaCode.
                Sim.setTelTask(this, etPhone, etCode, (mobile, code) -> net().post("https://api.shop.example/api/v3_5/mobileLogin",
                        LoginBean.class, NetGo.Param.apply().add("area_code", areaCode).add("mobile", mobile)
                                .add("verification_code", code), new NetGo.Listener() {
                            @Override
                            public void back(Object obj) {
                                // Only a LoginBean.DataBean counts as success; any other object is
                                // ignored without feedback.
                                if (obj instanceof LoginBean.DataBean) {
                                    ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                    LoginBean.DataBean dataBean = (LoginBean.DataBean) obj;
                                    // Tokens are saved under the phone-login label before this
                                    // screen closes. killActivity then removes HelloActivity from
                                    // the stack as well.
                                    SpGo.user().saveToken("手机登录",dataBean.getAccess_token(),dataBean.getRefresh_token());
                                    finish();
                                    AppManager.getAppManager().killActivity(HelloActivity.class);
                                }
                            }

                            @Override
                            protected void handle(String errMsg) {
                                super.handle(errMsg);
                                ToastUtil.showFaildShortToastCenter(errMsg);
                            }
                        }));
                break;
            case R.id.tv_area_code:
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                // The listener is attached after show, which works because it fires only on a
                // later tap. For example, choosing 852 sets areaCode to 852 and the label to +852.
                dialog.setOnViewClickListener((AreaCodeBean.DataBean bean) -> {
                    areaCode = bean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;
            case R.id.tv_we_chat:
                // WxTool passes the authorization code to this callback, which exchanges it with
                // type app.
                WxTool.wxLoginRequest((WxTool.WxBack<String>) code -> {
                    net().post("https://api.shop.example/api/v3_5/wechatLogin", WxLoginBean.class, NetGo.Param.apply("code", code)
                            .add("type", "app"), new NetGo.Listener() {
                        @Override
                        public void back(Object obj) {
                            if (obj instanceof WxLoginBean.DataBean) {
                                WxLoginBean.DataBean dataBean = (WxLoginBean.DataBean) obj;
                                String unionid = dataBean.getUnionid();
                                // An empty or null unionid is treated as a finished login. A
                                // non-empty one is handed to ChooseOrdOrNewUserActivity, and this
                                // screen stays open.
                                if (TextUtils.isEmpty(unionid)) {
                                    ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                    LogUtils.e("微信登录成功："+obj);
                                    SpGo.user().saveToken("微信登录",dataBean.getAccess_token(),dataBean.getRefresh_token());
                                    finish();
                                    AppManager.getAppManager().killActivity(HelloActivity.class);
                                } else {
                                    ChooseOrdOrNewUserActivity.newInstance(SmsLoginActivity.this, unionid);
                                }
                            } else {
                                // Any other response object is shown as a toast through its
                                // toString.
                                toast(obj.toString());
                            }
                        }

                        @Override
                        protected void handle(String errMsg) {
                            // Errors on this path get only the base handling, with no extra toast
                            // like the phone path has.
                            super.handle(errMsg);
                        }
                    });
                });
                break;
            case R.id.tv_user_rule:
                // Both rule links open RuleActivity; only the type extra, user or privacy_policy,
                // differs between them.
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "user"));
                break;
            case R.id.tv_yinsi_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "privacy_policy"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds fields and handlers through SmsLoginActivity_ViewBinding, which searches the decor
        // view, so the views must already be inflated when this runs.
        ButterKnife.bind(this);
    }
}
