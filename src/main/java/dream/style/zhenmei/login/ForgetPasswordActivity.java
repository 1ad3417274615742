/*
 * Runs the two-step reset before login: the user picks an area code, requests an SMS code for the
 * typed phone, and the next button checks phone and code on the server. areaCode starts with a
 * default and is replaced by each dialog pick. Every click handler reads the field when it fires,
 * so the latest pick is the one that gets sent.
 */
package dream.style.zhenmei.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.AreaCodeBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.util.play.SuperNet;

/**
 * Forgotten login password before login: phone (with area code) and SMS code are checked, then
 * ReSetPswActivity sets the new password with area_code, mobile and verification_code.
 */
public class ForgetPasswordActivity extends BaseActivity {
    private TextView tvAreaCode, tvGetCode;
    private EditText etPhone, etCode;
    private String areaCode = "86";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.l_forgot_psw);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        tvAreaCode = findViewById(R.id.tv_area_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // Shows the default before any pick, written as a plus sign followed by the code.
        tvAreaCode.setText("+" + areaCode);
        tvAreaCode.setOnClickListener(v -> {
            SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
            dialog.show();
            // The listener is attached after show(); each pick updates both the field and the
            // label.
            dialog.setOnViewClickListener((AreaCodeBean.DataBean bean) -> {
                areaCode = bean.getArea_code();
                tvAreaCode.setText("+" + areaCode);
            });
        });
        // Passes areaCode as it is at tap time, together with the phone field and the tapped view
        // itself.
        tvGetCode.setOnClickListener(v -> SuperNet.getCode(net(), etPhone, etCode, tvGetCode,
                getString(R.string.reacquire), "login", areaCode, this));
        TextView btnMain = findViewById(R.id.btn_main);
        btnMain.setText(R.string.next_step);
        btnMain.setOnClickListener(v -> Sim.setTelTask(this, etPhone, etCode, (phone, code) ->
                net().get("https://api.shop.example/api/v3_5/sms/verify", NullBean.class, NetGo.Param.apply()
                        .add("area_code", areaCode).add("mobile", phone).add("verification_code", code), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // Passes all three checked values on, so the reset screen receives the
                        // same area code, phone and code.
                        startActivity(myIntent(ReSetPswActivity.class).putExtra("area_code", areaCode)
                                .putExtra("mobile", phone).putExtra("verification_code", code));
                        // Finishing removes this screen from the back stack, so going back from
                        // the reset screen skips it.
                        finish();
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        // After the base handling, the server message is also shown as a toast.
                        toast(msg);
                    }
                })));
    }
}
