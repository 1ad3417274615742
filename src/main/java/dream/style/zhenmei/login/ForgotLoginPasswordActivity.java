/*
 * Checks an SMS code for the signed-in user's stored phone; the area code and number come from
 * SpGo.user() and are shown read-only. Requesting a code and pressing next both read the TextView
 * that holds the stored number, not an editable field. titleRes and onVerified are the two hooks a
 * subclass overrides, and areaCode is protected so an override can read it.
 */
package dream.style.zhenmei.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.SuperNet;

/**
 * Forgotten login password of the signed-in member: an SMS code for the stored phone is checked,
 * then ForgetLoginPswResetActivity sets the new password with it. The pay-password variant
 * (main.bus.ForgotPasswordActivity) changes the title and the step after the check.
 */
public class ForgotLoginPasswordActivity extends BaseActivity {
    private TextView tvPhone, tvGetCode;
    private EditText etCode;
    /**
     * Set in initData from the stored user, so overrides of onVerified always see it filled in.
     */
    protected String areaCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_login_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(titleRes());
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        tvPhone = findViewById(R.id.tv_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        areaCode = SpGo.user().getUserPhoneAreaCode();
        ((TextView) findViewById(R.id.tv_code)).setText(Utils.withPlusPrefix(areaCode));
        tvPhone.setText(SpGo.user().getUserPhone());
        TextView btnMain = findViewById(R.id.btn_main);
        btnMain.setText(R.string.next_step);
        tvGetCode.setOnClickListener(v -> SuperNet.getCode(net(), tvPhone, etCode, tvGetCode,
                getString(R.string.reacquire), "login", areaCode, this));
        btnMain.setOnClickListener(v -> Sim.setTelTask(this, tvPhone, etCode, (phone, code) ->
                net().get("https://api.shop.example/api/v3_5/sms/verify", NullBean.class, NetGo.Param.apply()
                        .add("area_code", areaCode).add("mobile", phone).add("verification_code", code), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // Delegates instead of navigating directly, so a subclass decides the next
                        // step after a successful check.
                        onVerified(phone, code);
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                })));
    }

    /**
     * Called once in initData to set the screen title; override it for a different title.
     */
    protected int titleRes() {
        return R.string.fill_in_the_verification_code;
    }

    /** The code is right: the next step sets the new password with it. */
    protected void onVerified(String phone, String code) {
        startActivity(myIntent(ForgetLoginPswResetActivity.class).putExtra("mobile", phone)
                .putExtra("area_code", areaCode).putExtra("verification_code", code));
        // Closes this screen so going back from the reset screen does not return to it.
        finish();
    }
}
