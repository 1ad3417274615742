/*
 * Sets a new login password for the stored phone number, using a verification code handed over in
 * the intent. initData shows the phone and area code from SpGo and keeps the submit button
 * disabled until both password fields report input. On submit, the area code is re-derived from
 * the displayed text and all-digit passwords are rejected. Sim.setPswTask then passes the password
 * to a PUT request to the reset endpoint; success shows a toast and opens SettingActivity.
 */
package dream.style.zhenmei.login;

import android.os.Bundle;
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
import dream.style.zhenmei.user.com.SettingActivity;
import dream.style.zhenmei.util.ToastUtil;

public class ForgetLoginPswResetActivity extends BaseActivity {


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
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_again_new_psw)
    EditText etAgainNewPsw;
    @BindView(R.id.btn_main)
    TextView btnMain;

    /**
     * Replaced by the stored area code in initData, then again from the displayed text on submit.
     */
    private String areaCode = "86";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_login_psw_reset;
    }

    @Override
    protected void initData(Bundle bundle) {
        tvTopTitle.setText(R.string.setting_login_password);
        btnMain.setText(R.string.complete);
        // Starts disabled and grey before the watcher reports any input.
        btnMain.setBackgroundResource(R.drawable.bg_r4_f999);
        btnMain.setEnabled(false);
        String phone = SpGo.user().getUserPhone();
        tvPhone.setText(phone);
        String code = SpGo.user().getUserPhoneAreaCode();
        tvCode.setText(Utils.withPlusPrefix(code));
        areaCode = code;
        // Only the two password fields are watched; the phone and area code are filled in here and
        // not typed.
        LinInputer.checkAllHasInput(new EditText[]{etNewPsw, etAgainNewPsw}, new LinInputer.BChangeListener() {

            @Override
            public void handle(boolean hasInput) {
                if (hasInput) {
                    btnMain.setEnabled(true);
                    btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
                } else {
                    btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
                    btnMain.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.ll_top_back, R.id.tv_code, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            // Clicks on the area code view are bound but do nothing.
            case R.id.tv_code:
                break;
            case R.id.btn_main:
                String phone = tvPhone.getText().toString();
                String areaCode2 = tvCode.getText().toString();
                // Strips the first character of the displayed code, so '+86' yields '86'; text of
                // one character or less keeps the value set in initData.
                if (areaCode2.length() > 1) {
                    areaCode = areaCode2.substring(1);
                }
                String newPassword=etNewPsw.getText().toString();

                // The whole string must be digits to match, so '123456' is refused while 'abc123'
                // and an empty field pass on to setPswTask.
                if(newPassword.matches("[0-9]+")){
                    ToastUtil.showFaildShortToastCenter("密码不能是纯数字");
                    return;
                }
                // The same password is sent as both password and repassword. verification_code
                // comes from the extra that ChangePwdBeforeGetCodeActivity set when starting this
                // screen. The value 6 is handed to Sim.setPswTask unchanged.
                Sim.setPswTask(this, etNewPsw, etAgainNewPsw, 6, password -> net().put("https://backend.example/api/v3_5/resetPassword",
                        NullBean.class,
                        NetGo.Param.apply().add("area_code", areaCode).add("mobile", phone).add("verification_code", getIntent().getStringExtra("verification_code"))
                                .add("password", password).add("repassword", password), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        ToastUtil.showSuccessShortToastCenter(getString(R.string.successfully_modified));
                        // No finish call follows, so nothing here removes this screen from the
                        // stack.
                        ForgetLoginPswResetActivity.this.launch(SettingActivity.class);
                    }
                }));
                break;
        }
    }
}
