/*
 * Collects an existing account name and password and binds them through one POST request, along
 * with the area code, mobile number, verification code and unionid that arrive as Intent extras.
 * newInstance packs those four values under string keys, and initData reads them back before
 * building the views. The button listener checks both fields and then calls bindPhone. Its
 * callback either opens ChangeLoginPswBindActivity or saves the returned tokens and posts
 * ChangeMainTabToOneEvent.
 */
package dream.style.zhenmei.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetDo;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BindMobileBean;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginECActivity extends BaseActivity {


    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private EditText mEtAccount;
    private EditText mEtPwd;
    private TextView mBtnMain;

    /**
     * Values carried in from the previous screen. Each is null if its extra was absent, and all
     * four are sent unchanged in the bind request.
     */
    private String mUnionid, mAreaCode, mMobile, mVerification_code;

    /**
     * The keys written here must match the ones read in initData; a mismatch sends the request
     * with null values.
     */
    public static void newInstance(Context context, String unionid,
                                   String areaCode, String mobile,
                                   String verification_code) {
        Intent intent = new Intent(context, LoginECActivity.class);
        intent.putExtra("unionid", unionid);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verification_code", verification_code);

        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_ec;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mVerification_code = getIntent().getStringExtra("verification_code");
        mMobile = getIntent().getStringExtra("mobile");
        mAreaCode = getIntent().getStringExtra("areaCode");
        mUnionid = getIntent().getStringExtra("unionid");

        // Views are looked up first because setData and setListener both dereference the view
        // fields and would throw on null.
        initView();

        setData();

        setListener();
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBtnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //登录
                // 请求网络 绑定手机号，账号登录
                if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("CN账号不能为空");
                } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("CN账号密码不能为空");
                } else {
                    bindPhone();
                }

            }
        });
    }

    private void bindPhone() {
        // Only the password goes through NetDo.toRSA; the account name is sent as typed, and
        // is_ex_user is fixed at 1 for this flow.
        String userPsw = NetDo.toRSA(mEtPwd.getText().toString());
        net().post("https://api.shop.example/api/v3_5/bindMobile", BindMobileBean.class,
                new NetGo.Param("area_code", mAreaCode)
                        .add("mobile", mMobile)
                        .add("verification_code", mVerification_code)
                        .add("unionid", mUnionid)
                        .add("is_ex_user", "1")
                        .add("user_code_dw", mEtAccount.getText().toString())
                        .add("user_password", userPsw),
                new NetGo.Listener() {
                    @Override
                    public void back(Object d) {
                        ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.wechat_successfully_binds_mobile_number));

                        // A reply that is not a BindMobileBean.DataBean is shown as a failure
                        // toast through its toString.
                        if (d instanceof BindMobileBean.DataBean) {
                            BindMobileBean.DataBean bindMobileBean = (BindMobileBean.DataBean) d;
                            // A value of 1 opens the password-reset screen with the whole bean as
                            // an extra, and no token is saved here. Any other value stores the
                            // access and refresh tokens and posts ChangeMainTabToOneEvent on the
                            // default EventBus for its subscribers.
                            if (bindMobileBean.getShould_reset_login_password().equals("1")) {
                                startActivity(new Intent(getApplicationContext(), ChangeLoginPswBindActivity.class)
                                        .putExtra("BindMobileBean", bindMobileBean));
                            } else {
                                //保存Token
                                SpGo.user().saveToken("微信注册", bindMobileBean.getAccess_token(), bindMobileBean.getRefresh_token());
                                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                            }
                        } else {
                            ToastUtil.showFaildShortToastCenter(d.toString());
                        }


                    }

                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        ToastUtil.showFaildShortToastCenter(message);
                    }
                });
    }

    private void setData() {
        // The shared layout button is relabelled for the bind action.
        mBtnMain.setText(getString(R.string.bind));
    }


    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPwd = (EditText) findViewById(R.id.et_psw);
        mBtnMain = (TextView) findViewById(R.id.btn_main);
    }
}
