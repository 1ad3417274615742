/*
 * Last step of either a phone registration or the binding of a phone to a WeChat account. The user
 * enters an invitation code, and the screen posts it with the area code, mobile and verification
 * code taken from the launching intent. The unionid extra decides which request is sent: empty
 * means a new registration that also sends the password, and non-empty means binding the phone to
 * that WeChat account. Either success stores the access and refresh tokens through SpGo and opens
 * MainActivity.
 */
package dream.style.zhenmei.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BindMobileBean;
import dream.style.zhenmei.bean.RegisterBean;
import dream.style.zhenmei.main.MainActivity;

public class InvitationCodeActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.btn_main)
    TextView btnMain;
    /**
     * Read once in initData; it decides between register and bind on each tap of the main button.
     */
    private String unionid;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_invitation_code;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        unionid = getIntent().getStringExtra("unionid");
        baseSet();


    }

    private void baseSet() {
        tvTopTitle.setText(R.string.register);
        tvLoginTopTitle.setText(R.string.enter_invitation_code);
        btnMain.setText(R.string.next_step);

        // Only when DEBUG is true; otherwise the field starts empty.
        if (DEBUG) {
            etInviteCode.setText(My.debug.invitation_code);
        }
    }

    @OnClick({R.id.ll_top_back, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                // Same view as etInviteCode, looked up again by its id.
                EditText editText = findViewById(R.id.et_invite_code);
                // The string passed to onOK is sent as parent_number.
                Sim.ifNoNull(InvitationCodeActivity.this, editText, 0, new Sim.EtListener() {
                    @Override
                    public void onOK(String data) {


                        // psw is sent as both password and repassword, so the two always match in
                        // the request.
                        String psw = getIntent().getStringExtra("psw");
                        // Empty covers both a missing extra and an empty string.
                        if (TextUtils.isEmpty(unionid)) {
                            //注册
                            net().post("https://shop.example/api/v3_5/register", RegisterBean.class, new NetGo.Param("area_code", getIntent().getStringExtra("area_code")).add("mobile", getIntent().getStringExtra("mobile"))
                                    .add("verification_code", getIntent().getStringExtra("verification_code")).add("parent_number", data).add("password", psw).add("repassword", psw), new NetGo.Listener() {

                                @Override
                                public void back(Object data) {
                                    if (data instanceof RegisterBean.DataBean) {
                                        RegisterBean.DataBean registered = (RegisterBean.DataBean) data;
                                        // Tokens are saved before MainActivity starts. A result
                                        // that is not a RegisterBean.DataBean does nothing.
                                        SpGo.user().saveToken("手机注册", registered.getAccess_token(), registered.getRefresh_token());
                                        MainActivity.launch(InvitationCodeActivity.this, null, null);
                                    }

                                }
                            });

                        } else {
                            net().post("https://shop.example/api/v3_5/bindMobile", BindMobileBean.class, new NetGo.Param("area_code", getIntent().getStringExtra("area_code")).add("mobile", getIntent().getStringExtra("mobile"))
                                    .add("verification_code", getIntent().getStringExtra("verification_code")).add("parent_number", data).add("unionid", unionid), new NetGo.Listener() {
                                @Override
                                public void back(Object data) {
                                    // The success toast is shown before the type check, so it also
                                    // appears when data is not a BindMobileBean.DataBean, followed
                                    // by a toast of that data's text.
                                    toast(getResources().getString(R.string.wechat_successfully_binds_mobile_number));
                                    if (data instanceof BindMobileBean.DataBean) {
                                        BindMobileBean.DataBean bound = (BindMobileBean.DataBean) data;
                                        SpGo.user().saveToken("微信注册", bound.getAccess_token(), bound.getRefresh_token());


                                        MainActivity.launch(InvitationCodeActivity.this, null, null);
                                    } else {
                                        toast(data.toString());
                                    }
                                }
                            });
                        }

                    }
                });

                break;
        }
    }
}
