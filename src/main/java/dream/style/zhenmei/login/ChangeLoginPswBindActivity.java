/*
 * Screen for changing the login password, with a shortcut that checks an SMS verification code and
 * moves to the reset flow. It is opened with a phone number, area code and verification code as
 * intent extras. Those extras drive the "last login password" request, while the phone and area
 * code shown on screen come from stored user data. The submit button stays disabled until the old,
 * new and repeated password fields all have input. Submitting runs local checks in a fixed order
 * before handing the fields to Sim.setPswTask, which sends the PUT request. A successful change,
 * or the top-right action, posts ChangeMainTabToOneEvent.
 */
package dream.style.zhenmei.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinInputer;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BindMobileBean;
import dream.style.zhenmei.dialog.SetLoginPswDialog;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeLoginPswBindActivity extends BaseActivity {

    @BindView(R.id.tv_top_back)
    ImageView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_again_new_psw)
    EditText etAgainNewPsw;
    @BindView(R.id.tv_last_login_psw)
    TextView tvLastLoginPsw;
    @BindView(R.id.btn_main)
    TextView btnMain;


    /**
     * Filled from intent extras in initData and used only by the tv_last_login_psw request and its
     * follow-up intent.
     */
    private String mPhone, mAreaCode, mCode;
    /**
     * Read from the "BindMobileBean" extra, which newInstance does not put, so it is null when the
     * screen is opened that way and the token-saving steps are skipped.
     */
    BindMobileBean.DataBean bindMobileBean;//绑定过那个手机

    /**
     *
     * @param context
     * @param phone 绑定过那个手机
     * @param areaCode 手机区号
     * @param code 验证码
     */
    public static void newInstance(Context context, String phone,String areaCode,String code) {
        // The extra keys must match the getStringExtra keys read in initData.
        Intent intent = new Intent(context, ChangeLoginPswBindActivity.class);
        intent.putExtra("mobile", phone);
        intent.putExtra("area_code", areaCode);
        intent.putExtra("verification_code", code);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        bindMobileBean = (BindMobileBean.DataBean) getIntent().getSerializableExtra("BindMobileBean");
        mPhone = getIntent().getStringExtra("mobile");
        mAreaCode = getIntent().getStringExtra("area_code");
        mCode = getIntent().getStringExtra("verification_code");

        tvTopTitle.setText(R.string.setting_login_password);
        btnMain.setText(R.string.submit);
        btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
        btnMain.setEnabled(false);
        // The displayed phone and area code come from stored user data, not from the intent
        // extras, so the two can differ.
        String phone = SpGo.user().getUserPhone();
        tvPhone.setText(phone);
        String areaCode = SpGo.user().getUserPhoneAreaCode();
        // withPlusPrefix formats the area code for display before it is shown in tvCode.
        tvCode.setText(Utils.withPlusPrefix(areaCode));

        // The listener is the only thing that toggles the button after this point: when
        // allHasInput is true it enables it with the other background, otherwise it greys it out
        // and disables it.
        LinInputer.checkAllHasInput(
                new EditText[]{etNewPsw, etOldPsw, etAgainNewPsw},
                new LinInputer.BChangeListener() {
                    @Override
                    public void handle(boolean allHasInput) {
                        if (allHasInput) {
                            btnMain.setEnabled(true);
                            btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
                        } else {
                            btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
                            btnMain.setEnabled(false);
                        }
                    }
                });
        // The top-right view is only made visible here; its click is handled by the tv_top_right
        // case below.
        tvTopRight.setVisibility(View.VISIBLE);
    }

    /**
     * These five ids must match the views the binding class wires to this method.
     */
    @OnClick({R.id.ll_top_back, R.id.tv_code, R.id.tv_last_login_psw, R.id.btn_main,R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:
                // Leaves without changing the password: any tokens from the bind result are stored
                // first, then the main-tab event is posted.
                if (bindMobileBean != null) {
                    SpGo.user().saveToken("微信注册",
                            bindMobileBean.getAccess_token(), bindMobileBean.getRefresh_token());
                }
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_code:
                //点击区号

                break;
            // Sends the intent's area code, mobile and verification code as a GET. On success it
            // opens ForgetLoginPswResetActivity with the same three extras. On failure it keeps
            // the base error handling and then shows SetLoginPswDialog with argument 1.
            case R.id.tv_last_login_psw:
                //点击上次用的登录密码
                net().get("https://shop.example/api/v3_5/sms/verify", NullBean.class,
                        NetGo.Param.apply()
                                .add("area_code", mAreaCode)
                                .add("mobile", mPhone)
                                .add("verification_code", mCode),
                        new NetGo.Listener() {

                            @Override
                            public void back(Object o) {
                                startActivity(myIntent(ForgetLoginPswResetActivity.class)
                                .putExtra("mobile",mPhone)
                                        .putExtra("area_code",mAreaCode)
                                        .putExtra("verification_code",mCode)
                                );
                            }

                            protected void handle(String msg) {
                                super.handle(msg);
                                new SetLoginPswDialog(getSupportFragmentManager(), 1).show();
                            }
                        });

                break;
            case R.id.btn_main:
                String phone = tvPhone.getText().toString();
                String code = tvCode.getText().toString();
                if (code.length() > 1) {
                    code = code.substring(1);
                }

                // Each check shows a toast and returns, so the request runs only after all of them
                // pass; for example, old "abc123" and new "abc123" passes the length check but
                // stops at the equality check.
                if (TextUtils.isEmpty(etOldPsw.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("旧密码不能为空");
                    return;
                }
                // Rejects only when both new fields are empty; if just one is empty, the input
                // falls through to the later checks.
                if (TextUtils.isEmpty(etNewPsw.getText().toString()) && TextUtils.isEmpty(etAgainNewPsw.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("新密码不能为空");
                    return;
                }
                // Only the first new-password field is length-checked here; "ab12c" with 5
                // characters is rejected.
                if (etNewPsw.getText().toString().length() < 6) {
                    ToastUtil.showFaildShortToastCenter("密码最少6位数");
                    return;
                }
                if (etOldPsw.getText().toString().equals(etNewPsw.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("新旧密码不能相同");
                    return;
                }
                // Stops the request when Utils.isNumber returns true for the new password.
                if (Utils.isNumber(etNewPsw.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("密码不能纯数字");
                    return;
                }
                // Tokens are saved before setPswTask runs, so they are stored even if the later
                // request fails.
                if (bindMobileBean != null) {
                    SpGo.user().saveToken("微信注册",
                            bindMobileBean.getAccess_token(), bindMobileBean.getRefresh_token());
                }
                // setPswTask receives the three fields and the value 6, and calls back with the
                // old and new password. The request sends the new password as both password and
                // repassword. On success it posts the main-tab event; on failure it runs the base
                // handling, then toasts the server message.
                Sim.setPswTask(this, etOldPsw, etNewPsw, etAgainNewPsw, 6, (oldPassword, newPassword) ->
                        net().put("https://shop.example/api/v3_5/resetLoginpwd", NullBean.class, NetGo.Param.apply()
                                .add("old_password", oldPassword)
                                .add("password", newPassword)
                                .add("repassword", newPassword), new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                            }

                            @Override
                            protected void handle(String msg) {
                                super.handle(msg);
                                ToastUtil.showFaildShortToastCenter(msg);
                            }
                        }));

                break;
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id the binding class looks up, since a missing one makes
        // the binding throw.
        return R.layout.activity_change_login_psw;
    }
}
