/*
 * Screen where a user who arrives from a WeChat sign-in without a linked phone number either logs
 * in by phone or binds a phone number to the WeChat unionid. The launch intent supplies the
 * unionid and a type: type 1 takes the existing-user login path, and any other value takes the
 * bind path. Requesting a code decides whether the optional referrer fields appear. The main
 * button then either submits directly or, when a referrer phone is entered, looks the referrer up
 * and waits for confirmation before binding. Success stores the returned tokens and posts
 * ChangeMainTabToOneEvent, or opens a password-reset screen when the bind result asks for one.
 */
package dream.style.zhenmei.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BindMobileBean;
import dream.style.zhenmei.bean.LoginBean;
import dream.style.zhenmei.bean.ReferrerBean;
import dream.style.zhenmei.dialog.NotReceivedCodeDialog;
import dream.style.zhenmei.dialog.RecommenderInformationConfirmationDialog;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.SuperNet;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信未绑定手机号 登录注册界面
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * View references filled by initView through findViewById; they stay null until initData has
     * called initView.
     */
    LinearLayout ll_top_back;
    TextView tv_top_title;
    EditText etPhone;
    EditText etCode;
    TextView tv_areaCode;
    TextView tv_invite_area_code;
    EditText et_invite_phone;
    TextView tvGetCode;
    LinearLayout invitation_layout;
    TextView btnMain;
    private TextView mHint;
    /**
     * WeChat unionid read from the launch intent; it is sent with both the login request and the
     * bind request.
     */
    String unionid;
    /**
     * Calling code for the user's own phone, without the plus sign; it is replaced when a code is
     * picked in SelectAreaCodeDialog.
     */
    String areaCode = "86";
    /**
     * Calling code for the referrer's phone, kept separate from areaCode so the two numbers can
     * belong to different regions.
     */
    private String inviteAreaCode = "86";
    /**
     * Launch type from the intent extra, defaulting to 0. The value 1 selects the existing-user
     * phone login, and the value is also sent as is_ex_user when binding.
     */
    private int mType;

    /**
     * Launch helper that starts this screen from any Context with the unionid and type extras that
     * initData reads back.
     */
    public static void newInstance(Context from, String unionid, int type) {
        android.content.Intent intent = new android.content.Intent(from, BindPhoneActivity.class);
        intent.putExtra("unionid", unionid);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }
    /**
     * Shows the help dialog for users who did not receive a code; its confirm button only
     * dismisses it.
     */
    private void showHintDialog() {
        NotReceivedCodeDialog dialog = new NotReceivedCodeDialog(getSupportFragmentManager());
        dialog.setOnViewClickListener(new NotReceivedCodeDialog.OnViewClickListener() {
            @Override
            public void onSureClick() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be looked up before the listeners below are attached; otherwise ll_top_back
        // and mHint would still be null.
        initView();
        unionid = getIntent().getStringExtra("unionid");
        // A missing extra yields 0, which behaves as the bind path.
        mType = getIntent().getIntExtra("type", 0);
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnMain.setText(R.string.bind);
        initView();
        setListener();

    }

    private void setListener() {
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });
    }

    private void initView() {
        mHint = findViewById(R.id.hint);
        ll_top_back = findViewById(R.id.ll_top_back);
        tv_top_title = findViewById(R.id.tv_top_title);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tv_areaCode = findViewById(R.id.tv_area_code);
        tv_invite_area_code =findViewById(R.id.tv_invite_area_code);
        et_invite_phone = findViewById(R.id.et_invite_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        invitation_layout = findViewById(R.id.invitation_layout);
        btnMain = findViewById(R.id.btn_main);
    }


    /**
     * Single click handler for the four views that BindPhoneActivity_ViewBinding wires up; it
     * dispatches on the view id.
     */
    @OnClick({R.id.tv_area_code, R.id.tv_invite_area_code, R.id.tv_get_code, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                SelectAreaCodeDialog areaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                areaCodeDialog.show();
                // The listener is set after show(). The selected bean's area code replaces
                // areaCode and is displayed with a leading plus, for example 852 becomes +852.
                areaCodeDialog.setOnViewClickListener(bean -> {
                    areaCode = bean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;
            case R.id.tv_invite_area_code:
                SelectAreaCodeDialog areaCodeDialog1 = new SelectAreaCodeDialog(getSupportFragmentManager());
                areaCodeDialog1.show();
                // Same picker as above, but the choice only changes the referrer's calling code
                // and its label.
                areaCodeDialog1.setOnViewClickListener(bean -> {
                    inviteAreaCode = bean.getArea_code();
                    tv_invite_area_code.setText("+" + inviteAreaCode);
                });

                break;
            case R.id.tv_get_code:
                // The loading dialog stays up until either the success callback or sendSMSFaile
                // closes it.
                LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();
                // Code requests use the wx channel; isExUser passes whether this screen runs the
                // existing-user flow.
                boolean isExUser = mType == 1;
                SuperNet.getCode(net(), etPhone, etCode, tvGetCode, getString(R.string.reacquire), "wx", areaCode,isExUser, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.close();
                        // Existing users never see the referrer fields; on the bind path the
                        // callback's argument decides visibility.
                        if (mType == 1) {
                            invitation_layout.setVisibility(View.GONE);
                        } else {
                            // 回调参数为空时显示邀请人输入布局
                            if (v == null) {
                                invitation_layout.setVisibility(View.VISIBLE);
                            } else {
                                invitation_layout.setVisibility(View.GONE);
                            }
                        }

                    }
                }, new SuperNet.GetCodeCallBack() {
                    @Override
                    public void sendSMSFaile(String msg) {
                        ToastUtil.showFaildShortToastCenter(msg);
                        loadingDialog.close();
                    }
                });
                break;
            case R.id.btn_main:
                // An empty phone field stops here with a toast, before any request is made.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtil.showFaildShortToastCenter(getResources().getString(R.string.please_enter_the_phone_number));
                    return;
                }
                // Without a referrer phone no lookup is needed: type 1 logs in, and any other type
                // binds without parent fields.
                if (et_invite_phone.getText().toString().equals("")) {
                    if (mType == 1) {

                        phoneLogin();
                    } else {
                        bindPhone(false);

                    }
                    return;
                }
                // A referrer phone was entered, so it is looked up first by inviteAreaCode and
                // number. Only a ReferrerBean.DataBean result opens the confirmation dialog. Its
                // right button binds with the parent fields, and its left button does nothing.
                net().get("https://api.shop.example/api/v3_5/referrer", ReferrerBean.class,
                        new NetGo.Param().add("area_code", inviteAreaCode).add("mobile", et_invite_phone.getText().toString()),
                        new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                if (o instanceof ReferrerBean.DataBean) {
                                    RecommenderInformationConfirmationDialog dialog = RecommenderInformationConfirmationDialog.init(getSupportFragmentManager(), (ReferrerBean.DataBean) o);
                                    dialog.show();
                                    dialog.setOnViewClickListener(new RecommenderInformationConfirmationDialog.OnViewClickListener() {
                                        @Override
                                        public void onRightBrn() {
                                            bindPhone(true);
                                        }

                                        @Override
                                        public void onLefBtn() {

                                        }
                                    });

                                }
                            }

                            @Override
                            protected void handle(String message) {
                                super.handle(message);
                                ToastUtil.showFaildShortToastCenter(message);
                            }
                        });

                break;
        }

    }
    /**
     * Existing-user login. Sim.setTelTask receives the phone and code fields, and its callback
     * posts their values with is_ex_user fixed at 1 and the unionid.
     */
    private void phoneLogin() {
        Sim.setTelTask(this, etPhone, etCode, (tel, code) ->
                net().post("https://api.shop.example/api/v3_5/mobileLogin", LoginBean.class, NetGo.Param
                                .apply()
                                .add("area_code", areaCode)
                                .add("mobile", tel)
                                .add("verification_code", code)
                                .add("is_ex_user", "1")
                                .add("unionid", unionid), new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                if (o instanceof LoginBean.DataBean) {
                                    ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                    LoginBean.DataBean bean = (LoginBean.DataBean) o;
                                    // Tokens are saved under the phone-login label before
                                    // ChangeMainTabToOneEvent is posted on the default EventBus.
                                    SpGo.user().saveToken("手机登录", bean.getAccess_token(), bean.getRefresh_token());
                                    EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                }
                            }

                            @Override
                            protected void handle(String message) {
                                // For these two server messages, the unionid and the entered area
                                // code, phone and code are handed to LoginECActivity instead of a
                                // toast; every other message is shown as a toast.
                                if ("ex_user_not_register".equals(message) || "ex_user_not_bind".equals(message)) {
                                    LoginECActivity.newInstance(BindPhoneActivity.this, unionid, areaCode, etPhone.getText().toString(), etCode.getText().toString());
                                } else {
                                    ToastUtil.showFaildShortToastCenter(message);
                                }
                            }
                        }));
    }
    /**
     * 绑定时调用
     * @param withParent 绑定时是否带上邀请码
     */
    private void bindPhone(boolean withParent){
        // Every value is read from the fields at send time, so the referrer box is read again here
        // rather than reused from the earlier lookup.
        NetGo.Param param = new NetGo.Param("area_code", areaCode);
        param.add("mobile", etPhone.getText().toString());
        param.add("verification_code", etCode.getText().toString());
        // Parent fields are added only on the path where the referrer was confirmed in the dialog.
        if (withParent) {
            param.add("parent_area_code", inviteAreaCode);
            param.add("parent_number", et_invite_phone.getText().toString());
            param.add("parent_mobile", et_invite_phone.getText().toString());
        }
        // mType is sent as text: 0 becomes "0" and 1 becomes "1".
        param.add("is_ex_user",mType + "");
        param.add("unionid", unionid);
        net().post("https://api.shop.example/api/v3_5/bindMobile", BindMobileBean.class
                , param
                , new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        // The success toast appears before the result type is checked, so it also
                        // shows when the result is not a DataBean.
                        ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.wechat_successfully_binds_mobile_number));
                        if(o instanceof BindMobileBean.DataBean) {
                            BindMobileBean.DataBean bean = (BindMobileBean.DataBean) o;
                            // A should_reset_login_password value of "1" defers login: the bean
                            // goes to ChangeLoginPswBindActivity and no token is saved here. Any
                            // other value saves the tokens under the WeChat-registration label and
                            // posts ChangeMainTabToOneEvent.
                            if (bean.getShould_reset_login_password().equals("1")) {
                                BindPhoneActivity.this.startActivity(new Intent(getApplicationContext(), ChangeLoginPswBindActivity.class)
                                        .putExtra("BindMobileBean", bean)
                                );
                            } else {
                                SpGo.user().saveToken("微信注册", bean.getAccess_token(), bean.getRefresh_token());
                                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                            }
                        }else {
                            // A result of any other type is shown through its string form.
                            toast(o.toString());
                        }
                    }

                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        toast(message);
                    }
                });
    }
}
