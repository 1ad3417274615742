/*
 * Collects the pay password twice through PayPswAdapter's six digit cells. When both entries match
 * and the user confirms, it sends the password RSA-encrypted to one of two endpoints chosen by the
 * type extra. restart returns to the first-entry state and is called at start, on a mismatch, on a
 * failed request and on a non-200 reply. The back press, the top back button and the dialog's
 * cancel all exit through leave. Subscriptions live in one CompositeDisposable that is cleared on
 * destroy.
 */
package dream.style.zhenmei.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.PayPswAdapter;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.FirstSetPayPwdView;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the pay password: six digits typed twice, then sent RSA-encrypted. Type 0 (default) sets it
 * for the first time; type 1 resets it with the mobile, area_code and verification_code extras of
 * an SMS check. Success returns RESULT_OK without data; leaving returns RESULT_CANCELED with an
 * empty Intent, which tells the order form that no password was set.
 */
public class SetPayPswActivity extends BaseActivity implements FirstSetPayPwdView {
    private TextView dialogTvTitle, dialogTvContent;
    private PayPswAdapter payPswAdapter;
    /**
     * The first entry, null until it is typed.
     */
    private String firstPassword;
    /**
     * 1 selects the reset endpoint and its SMS extras; any other value, 0 by default, selects
     * first-time setting.
     */
    private int type;
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_pay_psw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.set_up_payment_password);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> leave());
        // The forgot-password link is hidden on this screen.
        findViewById(R.id.tv_forget).setVisibility(View.GONE);
        dialogTvTitle = findViewById(R.id.dialog_tv_title);
        dialogTvContent = findViewById(R.id.dialog_tv_content);
        TextView[] cells = {findViewById(R.id.tv_pass1), findViewById(R.id.tv_pass2), findViewById(R.id.tv_pass3),
                findViewById(R.id.tv_pass4), findViewById(R.id.tv_pass5), findViewById(R.id.tv_pass6)};
        payPswAdapter = new PayPswAdapter(this, cells);
        // The adapter calls handlePassword with the full entry once the cells are filled.
        payPswAdapter.setOnCompletedListener(this::handlePassword);
        ((GridView) findViewById(R.id.gv_pass)).setAdapter(payPswAdapter);
        restart();
    }

    private void restart() {
        // Clearing firstPassword makes the next completed entry count as the first again.
        firstPassword = null;
        payPswAdapter.clearPassword();
        dialogTvTitle.setText(type == 1 ? R.string.new_password : R.string.set_up_payment_password);
        dialogTvContent.setText(R.string.set_up_new_password);
    }

    private void handlePassword(String password) {
        // On the first completion the entry is kept, the cells are emptied and the prompt switches
        // to ask for a repeat.
        if (firstPassword == null) {
            firstPassword = password;
            payPswAdapter.clearPassword();
            dialogTvContent.setText(R.string.title29);
        } else if (firstPassword.equals(password)) {
            // The dialog's first action leaves without saving; the second submits the matched
            // password.
            LinDialog.showCancelConfirmDialog(this, getString(R.string.title28), v -> leave(), v -> submit(password));
        } else {
            // For example, "123456" followed by "123465" shows a toast, then both entries start
            // over.
            toast(R.string.title30);
            restart();
        }
    }

    private void submit(String password) {
        String pwd = EncryptUtils.toRSA(password);
        if (type == 1) {
            Map<String, String> map = new HashMap<>();
            // These values come unchanged from the SMS check that opened this screen.
            map.put("area_code", getIntent().getStringExtra("area_code"));
            map.put("mobile", getIntent().getStringExtra("mobile"));
            map.put("verification_code", getIntent().getStringExtra("verification_code"));
            map.put("pay_password", pwd);
            requests.add(RetrofitManager.getApiService().mobileResetPayPwd(map).compose(RxSchedulers.io())
                    .subscribe(this::onMobileResetPayPwd, this::fail));
        } else {
            requests.add(RetrofitManager.getApiService().firstSetPayPwd(pwd).compose(RxSchedulers.io())
                    .subscribe(this::onFirstSetPayPwd, this::fail));
        }
    }

    private void fail(Throwable t) {
        // The entry is reset before the error shows, so the user types both entries anew.
        restart();
        onError(MyException.handleException(t), MyException.errorMsg);
    }

    @Override
    public void onFirstSetPayPwd(SimpleBean bean) {
        done(bean);
    }

    @Override
    public void onMobileResetPayPwd(SimpleBean bean) {
        done(bean);
    }

    private void done(SimpleBean bean) {
        if (bean.getStatus() == 200) {
            toast(R.string.set_pay_pwd_success);
            setResult(RESULT_OK);
            finish();
        } else {
            // A refused password also resets both entries before the server message is toasted.
            restart();
            toast(bean.getMsg());
        }
    }

    private void leave() {
        // Result data is a non-null Intent here, while success returns none.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back press follows the same path as the top back button.
        leave();
    }

    @Override
    protected void onDestroy() {
        requests.clear();
        super.onDestroy();
    }
}
