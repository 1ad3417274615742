/*
 * Verifies an SMS code for the signed-in user's stored phone number before a password change, then
 * routes to the next screen. initData fills the area code and phone from SpGo and enables the
 * submit button only while the input watcher reports input. onResume refreshes hasSetPayPwd from
 * the school data call and hasPsw from SpGo. Tapping the get-code view asks SuperNet to send a
 * code. Tapping submit sends the phone, area code and typed code to the verify endpoint; on
 * success, mType and those two flags pick one of four follow-up screens, which receive the
 * verified code.
 */
package dream.style.zhenmei.login;

import android.content.Context;
import android.content.Intent;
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
import dream.style.club.zm.data.BusinessSchoolIndexBean;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.LinInputer;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.NotReceivedCodeDialog;
import dream.style.zhenmei.main.bus.ChangePayPswActivity;
import dream.style.zhenmei.main.bus.SetPayPswActivity;
import dream.style.zhenmei.util.play.SuperNet;

public class ChangePwdBeforeGetCodeActivity extends BaseActivity {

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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_main)
    TextView btnMain;
    private TextView mHint;
    private TextView mTvGetCode;

    /**
     * Area code read from SpGo in initData, then reused for the get-code request, the verify
     * request and each follow-up screen.
     */
    String areaCode;
    /**
     * Whether a login password is set, reread from SpGo on each onResume; it is consulted only in
     * the login-password branch after verification.
     */
    boolean hasPsw;

    /**
     * 0 代表支付密码  1 代表登录密码
     */
    int mType;

    /**
     * Starts this screen with the type extra that initData reads into mType.
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, ChangePwdBeforeGetCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Fetches school data asynchronously and only updates hasSetPayPwd from it; a null data leaves
     * the previous value, so the flag stays false until the first non-null response arrives.
     */
    private void getSchoolData() {
        SuperNet.updateSchoolData(net(), new SuperNet.Back<BusinessSchoolIndexBean.DataBean>() {

            @Override
            protected void updateUi(dream.style.club.zm.data.BusinessSchoolIndexBean.DataBean data) {
                if(data != null) {
                    hasSetPayPwd = (data.getHas_pay_pwd() == 1);
                }
            }
        });
    }

    /**
     * Both flags are refreshed on every resume, so a password set on a later screen is seen when
     * the user comes back here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSchoolData();
        hasPsw = SpGo.user().isUserHasSetPsw();
    }

    @Override
    protected void initData(Bundle bundle) {
        // A missing extra defaults to 0, the pay-password flow.
        mType = getIntent().getIntExtra("type", 0);
        // initView must run before setListener, because setListener attaches its click listener to
        // the mHint found here.
        initView();
        tvTopTitle.setText(R.string.fill_in_the_verification_code);
        areaCode = SpGo.user().getUserPhoneAreaCode();
        tvCode.setText(Utils.withPlusPrefix(areaCode));
        String phone = SpGo.user().getUserPhone();
        tvPhone.setText(phone);
        btnMain.setText(R.string.submit);
        setListener();
        // The watcher reports whether the phone, area code and code views have input; that flag
        // drives both the enabled state and the background of the submit button, so it stays
        // disabled and grey until input is reported.
        LinInputer.checkAllHasInput(new TextView[]{tvPhone, tvCode, etCode}, new LinInputer.BChangeListener() {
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

    /**
     * Set from has_pay_pwd == 1 in the school data response, so any other value makes it false;
     * until a response arrives the pay-password branch opens SetPayPswActivity.
     */
    boolean hasSetPayPwd;

    private void setListener() {
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });
    }

    private void initView() {
        mHint = findViewById(R.id.hint);
        mTvGetCode = findViewById(R.id.tv_get_code);
    }

    private void showHintDialog() {
        NotReceivedCodeDialog dialog = new NotReceivedCodeDialog(getSupportFragmentManager());
        dialog.setOnViewClickListener(new NotReceivedCodeDialog.OnViewClickListener() {
            @Override
            public void onSureClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.ll_top_back, R.id.tv_get_code, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_get_code:
                // Requests a code of type login for the shown phone and the stored area code,
                // passing the reacquire text for the get-code view.
                SuperNet.getCode(net(), tvPhone, etCode, tvGetCode, getString(R.string.reacquire), "login", areaCode, this);
                break;
            case R.id.btn_main:
                // Sim.setTelTask reads the phone and code views and calls the lambda with their
                // values, which go out as a GET to the verify endpoint together with areaCode.
                Sim.setTelTask(this, tvPhone, etCode, (phone, code) -> net().get("https://backend.example/api/v3_5/sms/verify", NullBean.class, NetGo.Param.apply()
                        .add("area_code", areaCode).add("mobile", phone).add("verification_code", code), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // Any mType other than 0 takes the login-password branch.
                        if(mType==0){//校验成功 跳转
                            if(hasSetPayPwd){
                                ChangePayPswActivity.newInstance(ChangePwdBeforeGetCodeActivity.this,phone,areaCode,code);
                            }else {
                                ChangePwdBeforeGetCodeActivity.this.launch(SetPayPswActivity.class);
                            }

                        }else{
                            if(hasPsw){
                                ChangeLoginPswActivity.newInstance(ChangePwdBeforeGetCodeActivity.this,phone,areaCode,code);
                            }else{
                                startActivity(myIntent(ForgetLoginPswResetActivity.class).putExtra("mobile",phone).putExtra("area_code",areaCode).putExtra("verification_code",code));
                            }

                        }
                        // This screen closes after routing, so pressing back on the next screen
                        // skips the code step.
                        finish();
                    }

                    @Override
                    protected void handle(String desc) {
                        // On failure the superclass handling runs first, then the server's
                        // description is shown as a toast and the screen stays open for another
                        // try.
                        super.handle(desc);
                        toast(desc);
                    }
                }));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_login_password;
    }
}
