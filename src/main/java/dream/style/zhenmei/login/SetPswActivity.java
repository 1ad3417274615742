/*
 * Second step of sign-up: it shows the phone number passed in, collects a password twice, and
 * hands everything on to InvitationCodeActivity. It reads mobile, area_code and verification_code
 * from its launching intent and forwards them unchanged, so the screen before it must supply those
 * extras.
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
import dream.style.zhenmei.R;

//注册登录页面(设置密码)
public class SetPswActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw1)
    EditText etPsw1;
    @BindView(R.id.btn_main)
    TextView btnMain;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_psw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
        // A missing mobile extra yields null, which leaves the number label empty.
        tvMobileNumber.setText(getIntent().getStringExtra("mobile"));
    }

    /**
     * One string serves as both the toolbar title and the in-page heading.
     */
    private void baseSet() {
        tvTopTitle.setText(R.string.setting_login_password);
        tvLoginTopTitle.setText(R.string.setting_login_password);
        btnMain.setText(R.string.next_step);
    }

    @OnClick({R.id.ll_top_back, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                // Both password fields and 6 go to Sim.setPswTask. Its callback receives psw, and
                // only then does the next screen start, carrying psw plus the three extras copied
                // from this intent; any extra that is absent here is forwarded as null.
                Sim.setPswTask(this, (EditText) findViewById(R.id.et_psw), (EditText) findViewById(R.id.et_psw1), 6, psw -> startActivity(myIntent(InvitationCodeActivity.class)
                        .putExtra("psw", psw).putExtra("area_code", getIntent().getStringExtra("area_code"))
                        .putExtra("verification_code", getIntent().getStringExtra("verification_code"))
                        .putExtra("mobile", getIntent().getStringExtra("mobile"))));
                break;
        }
    }
}
