/*
 * Screen for changing the signed-in user's login password by entering the old password and the new
 * one twice. The phone and area code on screen come from stored user data. The mobile, area code
 * and verification code passed in the launch intent are used only by the forgotten-old-password
 * link, which verifies the code and then opens ForgetLoginPswResetActivity. The submit button
 * stays disabled until all three password fields have input, and pressing it runs local checks
 * before a PUT to the reset endpoint.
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
import dream.style.zhenmei.dialog.SetLoginPswDialog;
import dream.style.zhenmei.util.ToastUtil;

public class ChangeLoginPswActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_back)
    ImageView tvTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.tv_last_login_psw)
    TextView tvLastLoginPsw;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_again_new_psw)
    EditText etAgainNewPsw;
    @BindView(R.id.btn_main)
    TextView btnMain;

    /**
     * Values from the launch intent; they are never shown on screen and are sent only to the SMS
     * verification request and the reset screen.
     */
    private String mPhone;
    private String mCode;
    /**
     * Starts this screen with the phone, area code and verification code that initData stores in
     * mPhone, mAreaCode and mCode.
     */
    public static void newInstance(Context from,String mobile, String areaCode, String verificationCode){
        Intent intent = new Intent(from,ChangeLoginPswActivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("area_code",areaCode);
        intent.putExtra("verification_code",verificationCode);
        from.startActivity(intent);
    }

    private String mAreaCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_login_psw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("mobile");
        mAreaCode = intent.getStringExtra("area_code");
        mCode = intent.getStringExtra("verification_code");

        tvTopTitle.setText(R.string.setting_login_password);

        btnMain.setText(R.string.submit);
        btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
        // Submit starts disabled with the inactive background; the input watcher below turns it
        // on.
        btnMain.setEnabled(false);

        String userPhone = SpGo.user().getUserPhone();
        tvPhone.setText(userPhone);
        String userPhoneAreaCode = SpGo.user().getUserPhoneAreaCode();
        // The stored area code is displayed with a plus prefix added by Utils.withPlusPrefix.
        tvCode.setText(Utils.withPlusPrefix(userPhoneAreaCode));
        // The callback runs as the three fields change. When isContains is true, the active
        // background is set and submit is enabled; when it is false, the inactive background
        // returns and submit is disabled again.
        LinInputer.checkAllHasInput(new EditText[]{etNewPsw,etOldPsw,etAgainNewPsw}, new LinInputer.BChangeListener() {
            @Override
            public void handle(boolean isContains) {
                if (isContains){
                    btnMain.setEnabled(true);
                    btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
                }else {
                    btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
                    btnMain.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.ll_top_back, R.id.tv_code, R.id.tv_last_login_psw, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_last_login_psw:
                // Verifies the launch-time code with the SMS endpoint before allowing a reset
                // without the old password. Success forwards the same three values to
                // ForgetLoginPswResetActivity, and failure shows SetLoginPswDialog with type 1.
                net().get("https://api.shop.example/api/v3_5/sms/verify", NullBean.class,
                        NetGo.Param
                        .apply()
                        .add("area_code", mAreaCode)
                        .add("mobile", mPhone)
                        .add("verification_code", mCode),
                        new NetGo.Listener() {
                            @Override public void back(Object o) {
                                startActivity(myIntent(ForgetLoginPswResetActivity.class)
                                        .putExtra("mobile", mPhone)
                                        .putExtra("area_code", mAreaCode)
                                        .putExtra("verification_code", mCode));
                            }

                            @Override protected void handle(String message) {
                                super.handle(message);
                                new SetLoginPswDialog(getSupportFragmentManager(),1).show();
                            }
                        });
                break;
            case R.id.btn_main:
                String areaCodeText = tvCode.getText().toString();
                if (areaCodeText.length() > 1) {
                    areaCodeText.substring(1);
                }
                // The checks below run in order; the first failure shows a toast and stops the
                // submit.
                if (TextUtils.isEmpty(etOldPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("旧密码不能为空");
                    return;
                }
                // Fires only when both new-password fields are empty. If only the first is empty,
                // the length check below catches it, since 0 < 6.
                if(TextUtils.isEmpty(etNewPsw.getText().toString())&&TextUtils.isEmpty(etAgainNewPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("新密码不能为空");
                    return;
                }
                // Only the first new-password field is measured; for example, abc12 has 5
                // characters and is rejected.
                if (etNewPsw.getText().toString().length()<6){
                    ToastUtil.showFaildShortToastCenter("密码最少6位数");
                    return;
                }
                if (etOldPsw.getText().toString().equals(etNewPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("新旧密码不能相同");
                    return;
                }
                // A digits-only password passes the length check at 6 characters but is rejected
                // here when Utils.isNumber reports it as numeric.
                if (Utils.isNumber(etNewPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("密码不能纯数字");
                    return;
                }
                // newPassword is sent as both password and repassword.
                Sim.setPswTask(ChangeLoginPswActivity.this, etOldPsw, etNewPsw, etAgainNewPsw, 6, (oldPassword, newPassword) ->
                        net().put("https://api.shop.example/api/v3_5/resetLoginpwd", NullBean.class
                                , NetGo.Param
                                        .apply()
                                        .add("old_password", oldPassword)
                                        .add("password", newPassword)
                                        .add("repassword", newPassword)
                                , new NetGo.Listener() {
                                    @Override public void back(Object o) {
                                        ToastUtil.showSuccessShortToastCenter(getString(R.string.successfully_modified_pwd));
                                        finishAc();
                                    }

                                    @Override protected void handle(String message) {
                                        super.handle(message);
                                        ToastUtil.showFaildShortToastCenter(message);
                                    }
                                }));
                break;
        }
    }
}
