/*
 * Account settings screen for a logged-in user, with rows that open phone binding, login-password
 * and payment-password flows and an account-binding screen. initData runs initView, then updateUi,
 * then setListener, and setListener ends by calling updatePersionUi. updatePersionUi fetches
 * personal data through SuperNet, stores it in dataBean and relabels the rows. The two password
 * rows check dataBean for a bound phone before launching anything. Every activity result triggers
 * the fetch again, so the labels follow changes made on the launched screens.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.login.ChangePwdBeforeGetCodeActivity;
import dream.style.zhenmei.util.play.SuperNet;

public class AccountManageActivity extends BaseActivity {
    private LinearLayout mLl2;
    private LinearLayout mLl4;
    private LinearLayout mLl5;
    private LinearLayout mll6;
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private TextView mTvSetPayPwd;
    private TextView mTvSetPsw;
    private boolean hasSetPayPwd;
    /**
     * Null until the first personal-data callback arrives; while logged out it stays null, so the
     * password rows only show the bind-phone toast.
     */
    PcInfoBean.DataBean dataBean;
    /**
     * Filled by AccountManageActivity_ViewBinding, unlike the other views, which initView looks up
     * by id.
     */
    @BindView(R.id.tv_phone_title)
    TextView tv_phone_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first, because updateUi and setListener dereference the fields it
        // fills and would throw a NullPointerException on null views.
        initView();
        updateUi();
        setListener();
    }

    private void updateUi() {
        mTvTopTitle.setText(getString(R.string.setting));
    }

    private void setListener() {


        mLl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountManageActivity.this, SetPhoneActivity.class);
                // All three result-launched screens share request code 10000; onActivityResult
                // ignores the code and refreshes in every case.
                startActivityForResult(intent, 10000);

            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null dataBean (fetch not finished or user not logged in) or an empty mobile
                // means no bound phone, so the toast asks the user to bind one first.
                if (dataBean != null && !dataBean.getMobile().equals("")) {
                    Intent intent = new Intent(getApplicationContext(), ChangePwdBeforeGetCodeActivity.class);
                    // Both password rows open the same screen; the "type" extra (0 here, 1 for
                    // mLl4) tells it which flow to run.
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 10000);
                } else {
                    Toast.makeText(getApplicationContext(), "请先绑定手机号", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mLl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null && !dataBean.getMobile().equals("")) {
                    Intent intent = new Intent(getApplicationContext(), ChangePwdBeforeGetCodeActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 10000);
                } else {
                    Toast.makeText(getApplicationContext(), "请先绑定手机号", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mll6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result, so returning from the binding screen does not refresh
                // the labels.
                startActivity(new Intent(getApplicationContext(), BindECAccountActivity.class));
            }
        });
        // Runs once at creation; later refreshes come only from onActivityResult.
        updatePersionUi();
    }

    private void updatePersionUi() {


        // Without a login no request is made, and the rows keep their layout labels.
        if (isLogin()) {
            SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                @Override
                protected void updateUi(PcInfoBean.DataBean data) {
                    dataBean = data;
                    // An empty mobile gives the "set phone number" label; any other value gives
                    // the "change phone number" label.
                    if (!dataBean.getMobile().equals("")) {
                        tv_phone_title.setText("修改手机号码");
                    } else {
                        tv_phone_title.setText("设置手机号码");
                    }

                    // A has_pwd of 1 means a login password already exists and gets the edit
                    // label; any other value gets the set label. The payment row below uses the
                    // same rule with is_set_pay_password.
                    if (data.getHas_pwd() == 1) {
                        mTvSetPsw.setText(R.string.edit_current_psw);
                    } else {
                        mTvSetPsw.setText(R.string.setting_login_password);
                    }
                    mTvSetPayPwd.setText(data.getIs_set_pay_password() == 1 ? getString(R.string.modify_payment_password) : getString(R.string.set_up_payment_password));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mLl2 = (LinearLayout) findViewById(R.id.ll2);
        mLl4 = (LinearLayout) findViewById(R.id.ll4);
        mLl5 = (LinearLayout) findViewById(R.id.ll5);
        mll6 = (LinearLayout) findViewById(R.id.ll6);
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvSetPayPwd = (TextView) findViewById(R.id.tv_set_pay_pwd);
        mTvSetPsw = (TextView) findViewById(R.id.tv_set_psw);
    }


    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on every result, whatever the request or result code, so labels reflect what
        // the launched screen changed.
        updatePersionUi();
    }
}
