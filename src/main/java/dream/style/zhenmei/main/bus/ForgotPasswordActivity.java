package dream.style.zhenmei.main.bus;

import android.content.Intent;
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
 * Forgotten pay password: an SMS code for the member's stored phone is checked, then
 * SetPayPswActivity (type 1) sets a new password with it. Callers pass "type" (1 from the change
 * screen, 2 from unbinding a card) only to say where they come from; the steps are the same.
 * Returns RESULT_OK once the new password is set.
 */
public class ForgotPasswordActivity extends BaseActivity {
    private static final int SET_PSW = 1;
    private TextView tvPhone, tvGetCode;
    private EditText etCode;
    private String areaCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_login_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.forgot_to_pay_the_password);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        tvPhone = findViewById(R.id.tv_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        areaCode = SpGo.user().getUserPhoneAreaCode();
        ((TextView) findViewById(R.id.tv_code)).setText(Utils.add1(areaCode));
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
                        startActivityForResult(myIntent(SetPayPswActivity.class).putExtra("type", 1).putExtra("mobile", phone)
                                .putExtra("area_code", areaCode).putExtra("verification_code", code), SET_PSW);
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                })));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_PSW && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
