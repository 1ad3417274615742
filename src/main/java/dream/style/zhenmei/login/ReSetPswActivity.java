/*
 * Screen for setting a new password after phone verification. The mobile, area code and
 * verification code arrive as intent extras. The phone field is shown disabled, with the mobile as
 * its hint. Both password fields are checked locally before a PUT to the reset endpoint. initData
 * runs baseSet, initView and setData in that order, and setData needs the views that initView
 * looks up. On success the user sees a toast, HelloActivity opens and this screen finishes; on any
 * failure a toast says the code has expired.
 */
package dream.style.zhenmei.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.ToastUtil;

public class ReSetPswActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw1)
    EditText etPsw1;
    @BindView(R.id.btn_main)
    TextView btnMain;
    /**
     * Looked up by id in initView rather than bound by annotation, so it stays null until initView
     * runs.
     */
    private EditText mEtPhone;
    private TextView mTvAreaCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        baseSet();

        initView();

        setData();
    }

    private void setData() {
        // Phone and area code are display-only here; the number is set as the hint, not as text,
        // so nothing the user types is involved.
        mTvAreaCode.setEnabled(false);
        mEtPhone.setEnabled(false);
        mEtPhone.setHint(getIntent().getStringExtra("mobile"));
    }

    private void initView() {
        mTvAreaCode = (TextView) findViewById(R.id.tv_area_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
    }

    private void baseSet() {
        // The button reads "next step"; in debug builds both password fields are prefilled with
        // the same test value.
        btnMain.setText("下一步");
        //测试密码
        if (DEBUG) {
            etPsw.setText("00000000");
            etPsw1.setText("00000000");
        }
    }

    @OnClick({R.id.ll_top_back,R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                // Checks run in order: first a mismatch, then Utils.isNumber on the confirmation.
                // Either one stops with a toast and sends nothing. The comparison is exact, so
                // "abc " and "abc" differ.
                if (!etPsw.getText().toString().equals(etPsw1.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("密码不一致");
                    return;
                }
                if (Utils.isNumber(etPsw1.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("密码不能纯数字");
                    return;
                }


                // Sim.setPswTask receives both fields and 6, then calls back with psw. That single
                // value is sent as both password and repassword, and the other three parameters
                // are read again from the intent extras.
                Sim.setPswTask(ReSetPswActivity.this,
                        etPsw,
                        etPsw1,
                        6, psw -> {
                    net().put("https://mall.example/api/v3_5/resetPassword", NullBean.class,
                            NetGo.Param.apply()
                                    .add("area_code", getIntent().getStringExtra("area_code"))
                                    .add("mobile", getIntent().getStringExtra("mobile"))
                                    .add("verification_code", getIntent().getStringExtra("verification_code"))
                                    .add("password", psw)
                                    .add("repassword", psw),
                            new NetGo.Listener() {
                                @Override
                                public void back(Object data) {
                                    toast(R.string.successfully_modified);
                                    // After the success toast, HelloActivity is opened and then
                                    // this screen is finished.
                                    HelloActivity.launch(ReSetPswActivity.this);
                                    finishAc();
                                }

                                @Override
                                protected void handle(String msg) {
                                    super.handle(msg);
                                    // Shown after the base handling for every failure message, so
                                    // any server error reads as an expired verification code.
                                    ToastUtil.showFaildShortToastCenter("验证码已过期,请重新发送");
                                }
                            });
                });
                break;
        }
    }
}
