package dream.style.zhenmei.main.bus;

import android.content.Intent;

import dream.style.zhenmei.R;
import dream.style.zhenmei.login.ForgotLoginPasswordActivity;

/**
 * Forgotten pay password: an SMS code for the member's stored phone is checked, then
 * SetPayPswActivity (type 1) sets a new password with it. Callers pass "type" (1 from the change
 * screen, 2 from unbinding a card) only to say where they come from; the steps are the same.
 * Returns RESULT_OK once the new password is set.
 */
public class ForgotPasswordActivity extends ForgotLoginPasswordActivity {
    private static final int SET_PSW = 1;

    @Override
    protected int titleRes() {
        return R.string.forgot_to_pay_the_password;
    }

    @Override
    protected void onVerified(String phone, String code) {
        startActivityForResult(myIntent(SetPayPswActivity.class).putExtra("type", 1).putExtra("mobile", phone)
                .putExtra("area_code", areaCode).putExtra("verification_code", code), SET_PSW);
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
