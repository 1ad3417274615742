/*
 * Collects a new payment password twice through a PayPswAdapter grid that fills six TextViews.
 * When both entries match and the user confirms, it sends the password RSA-encrypted, together
 * with the phone, area code and verification code taken from the launching intent. handlePassword
 * holds the flow: while newPasswordSecond is false, a completed entry is stored as the first
 * input; once it is true, the next entry is compared with that input. A mismatch returns to the
 * first step. The forget link re-sends the stored code and moves on to SetPayPswActivity or
 * ForgotPasswordActivity. Presenter callbacks handle replies from the check and reset requests.
 */
package dream.style.zhenmei.main.bus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.PayPswAdapter;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.presenter.ReSetPayPwdPresenter;
import dream.style.zhenmei.mvp.view.ReSetPayPwdView;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.EncryptUtils;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePayPswActivity extends BaseActivity<ReSetPayPwdPresenter> implements ReSetPayPwdView {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.dialog_tv_title)
    TextView dialogTvTitle;
    @BindView(R.id.dialog_tv_content)
    TextView dialogTvContent;
    @BindView(R.id.tv_pass1)
    TextView tvPass1;
    @BindView(R.id.tv_pass2)
    TextView tvPass2;
    @BindView(R.id.tv_pass3)
    TextView tvPass3;
    @BindView(R.id.tv_pass4)
    TextView tvPass4;
    @BindView(R.id.tv_pass5)
    TextView tvPass5;
    @BindView(R.id.tv_pass6)
    TextView tvPass6;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.dialog_input_pay)
    LinearLayout dialogInputPay;
    @BindView(R.id.gv_pass)
    GridView gvPass;
    private PayPswAdapter payPswAdapter;
    /**
     * The six display cells, handed to the adapter in on-screen order.
     */
    private TextView[] mTvPass;
    private String mOldPwd;//旧密码
    private boolean mIsNewPwd = false;//判断是否是新密码
    /**
     * False while the screen waits for the first entry and true while it waits for the
     * confirmation; it is set only after newPassword has been assigned.
     */
    private boolean newPasswordSecond = false;
    private String mPhone;
    private String mAreaCode;
    private String mCode;

    /**
     * 打开本页面
     */
    public static void newInstance(Context context, String phone, String areaCode, String code) {
        Intent intent = new Intent(context, ChangePayPswActivity.class);
        intent.putExtra("mobile", phone);
        intent.putExtra("area_code", areaCode);
        intent.putExtra("verification_code", code);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ReSetPayPwdPresenter createPresenter() {
        return new ReSetPayPwdPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("mobile");
        mAreaCode = getIntent().getStringExtra("area_code");
        mCode = getIntent().getStringExtra("verification_code");
        dialogTvTitle.setText(R.string.new_password);
        dialogTvContent.setText(R.string.set_up_new_password);
        // The forget link starts hidden; only the failure branch of onCheckPayPwdSuccess makes it
        // visible, and handlePassword hides it again.
        tvForget.setVisibility(View.GONE);
        mTvPass = new TextView[]{
                tvPass1,
                tvPass2,
                tvPass3,
                tvPass4,
                tvPass5,
                tvPass6,

        };
        payPswAdapter = new PayPswAdapter(this, mTvPass);
        // Every completed entry goes through handlePassword, which decides whether it is the first
        // input or the confirmation.
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String password) {
                final String password1 = password;
                ChangePayPswActivity.this.handlePassword(password1);
            }
        });
        gvPass.setAdapter(payPswAdapter);
    }

    @Override
    public void onCheckPayPwdSuccess(SimpleBean simpleBean) {
        // Status 200 clears the digits and restarts at the first new-password step. Any other
        // status keeps the flags and offers a dialog with forgot and retry choices.
        if (simpleBean.getStatus() == 200) {
            cleanPass();
            newPasswordSecond = false;
            mIsNewPwd = true;
            dialogTvTitle.setText(R.string.new_password);
            dialogTvContent.setText(R.string.set_up_new_password);
            tvForget.setVisibility(View.GONE);
        } else {
            //原密码错误
            tvForget.setVisibility(View.VISIBLE);
            LinDialog.showTwoCenter(ChangePayPswActivity.this, getString(R.string.payment_password_is_incorrect), new LinDialog.Call() {
                @Override
                protected void handleTwo(TextView tv_l, TextView tv_r) {
                    super.handleTwo(tv_l, tv_r);
                    applyDefaultButtonColors(tv_l, tv_r);
                    tv_l.setText(getString(R.string.forgot_to_pay_the_password));
                    tv_r.setText(getString(R.string.retry));
                }

                @Override
                protected void handleLeftEvent(Dialog dg) {
                    super.handleLeftEvent(dg);
                    // Opens ForgotPasswordActivity with type 1 while this screen stays open
                    // underneath.
                    Intent intent = myIntent(ForgotPasswordActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                // Retry only clears the typed digits; the entry step and the flags are unchanged.
                @Override
                protected void handler(int i, Dialog dg) {
                    //重试
                    cleanPass();
                }
            });
        }
    }

    @Override
    public void onResetPayPwdSuccess(SimpleBean simpleBean) {
        // On failure the flags keep their values, so the next completed entry is handled at the
        // same step, and the server's message is shown.
        if (simpleBean.getStatus() == 200) {
            toast(R.string.set_pay_pwd_success);
            finishAc();
        } else {
            cleanPass();
            toast(simpleBean.getMsg());
        }
    }

    @OnClick({R.id.ll_top_back, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_forget:
                // Any partly typed digits are discarded before the request is sent.
                cleanPass();
                // Re-sends the stored area code, phone and code. The back callback opens
                // SetPayPswActivity with the same three values and type 1, while the handle
                // override opens ForgotPasswordActivity instead; both then close this screen.
                net().get("https://shop.example/api/v3_5/sms/verify", NullBean.class,
                        NetGo.Param.apply()
                                .add("area_code", mAreaCode)
                                .add("mobile", mPhone)
                                .add("verification_code", mCode),
                        new NetGo.Listener() {
                            @Override
                            public void back(Object resObj) {
                                startActivity(myIntent(SetPayPswActivity.class).putExtra("type", 1).putExtra("mobile", mPhone).putExtra("area_code", mAreaCode).putExtra("verification_code", mCode));
                                finish();
                            }

                            @Override
                            protected void handle(String ss) {
                                super.handle(ss);
                                Intent intent = myIntent(ForgotPasswordActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                                finish();
                            }
                        });

                //忘记密码

                break;
        }
    }

    /**
     * Holds the first entry until the confirmation arrives, and is set to "" on a mismatch.
     */
    String newPassword;

    /**
     * 处理密码
     */
    private void handlePassword(String password) {
        tvForget.setVisibility(View.GONE);
        // First entry: the digits are cleared, the prompt changes and the value is stored, so the
        // next completed entry takes the comparison branch.
        if (!newPasswordSecond) {
            cleanPass();
            dialogTvTitle.setText(R.string.set_up_new_password);
            dialogTvContent.setText(R.string.title29);
            newPasswordSecond = true;
            newPassword = password;
        } else {
            //第二次新密码
            if (newPassword.equals(password)) {
                // The first lambda cancels and closes the screen without sending; the second
                // encrypts the confirmed password and submits it.
                LinDialog.showCancelConfirmDialog(ChangePayPswActivity.this, ChangePayPswActivity.this.getResources().getString(R.string.title28), v -> {
                    finish();
                }, v -> {
                    //设置支付密码
                    String resPwd = EncryptUtils.toRSA(password);
                    HttpUtil.mobileResetPayPwd(mAreaCode, mPhone, resPwd, mCode, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String string = response.body();
                                JSONObject jsonObject = new JSONObject(string);
                                // The reply body is parsed as JSON. Status 200 ends the screen;
                                // any other status shows the "msg" field as a long toast, and a
                                // body that fails to parse shows the JSONException message.
                                if (jsonObject.getInt("status") == 200) {
                                    toast(R.string.set_pay_pwd_success);
                                    finishAc();
                                } else {
                                    ToastUtil.showLongToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                toast(e.getMessage());
                            }
                        }
                    });
                });
            } else {
                // On a mismatch both entries are discarded: the flags and the prompt return to the
                // first step.
                toast(ChangePayPswActivity.this.getResources().getString(R.string.title30));
                cleanPass();
                mIsNewPwd = true;
                newPasswordSecond = false;
                newPassword = "";
                dialogTvTitle.setText(R.string.new_password);
                dialogTvContent.setText(R.string.set_up_new_password);
                tvForget.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 清空密码
     */
    private void cleanPass() {
        // The adapter owns the typed digits, so clearing goes through it rather than through the
        // TextViews directly.
        payPswAdapter.clearPassword();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_pay_psw;
    }


}
