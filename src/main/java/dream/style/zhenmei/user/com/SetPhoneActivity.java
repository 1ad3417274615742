/*
 * Screen for binding a phone number to the account or replacing the one already bound. On start it
 * looks up its views, attaches listeners, then fetches the user's profile. A non-empty mobile in
 * that profile means change mode; an empty one means bind mode. Requesting a code and submitting
 * both do nothing until the profile has arrived, and both choose their branch from the same mobile
 * check. Submitting first checks the entered code against the SMS verify endpoint; change mode
 * then passes the old number on to SetNewPhoneActivity, while bind mode saves it through
 * setMobile.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.NotReceivedCodeDialog;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPhoneActivity extends BaseActivity {

    private LinearLayout mLlTopBack;
    private TextView mTvTAopTitle;
    private TextView mTvAreaCode;
    /**
     * Package-private and read again inside the submit callbacks, so the text sent is whatever the
     * inputs hold when the verify reply arrives.
     */
    EditText mEtPhone;
    EditText mEtCode;
    private TextView mTvGetCode;
    private TextView mHint;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone_title)
    TextView tv_phone_title;

    /**
     * Profile from updatePersonalData; it stays null until that request answers, and the code and
     * submit buttons ignore taps while it is null.
     */
    PcInfoBean.DataBean dataBean;

    /**
     * Dialling prefix without the plus sign, defaulting to 86; it is replaced when the user picks
     * a prefix and is sent with every code, verify and save request.
     */
    String areaCode = "86";

    /**
     * Starts the screen with no extras; the mode is decided later from the fetched profile, not by
     * the caller.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SetPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run before setListener, because setListener attaches handlers to the
        // fields initView fills; in the other order those fields would still be null.
        initView();
        setListener();

        //获取用户信息
        SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
            @Override
            protected void updateUi(PcInfoBean.DataBean dataBean) {
                SetPhoneActivity.this.dataBean = dataBean;
                // The headings follow the mode: change mode labels the input as the old number,
                // bind mode as a plain phone number.
                if (!dataBean.getMobile().equals("")){
                    tv_title.setText("修改手机号");
                    tv_phone_title.setText("旧手机号码");
                }else {
                    tv_title.setText("绑定手机号");
                    tv_phone_title.setText("手机号码");
                }
            }
        });
    }

    private void setListener() {
        mTvAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the picked code with a plus while areaCode keeps it bare, e.g.
                // picking 852 stores "852" and displays "+852".
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                dialog.setOnViewClickListener(bean -> {
                    String area_code = bean.getArea_code();
                    areaCode = area_code;
                    mTvAreaCode.setText("+"+ area_code);
                });
            }
        });
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the profile has loaded, since the code type below depends on
                // whether a number is already bound.
                if (dataBean == null) {
                    return;
                }
                // The code type is "login" when the profile already has a mobile and "register"
                // when it has none.
                String s ="register";
                if (!dataBean.getMobile().equals("")){
                    s ="login";
                }
                // Hands both inputs, the button with its retry text, the code type, the area code
                // and this activity to SuperNet.getCode.
                SuperNet.getCode(net(), mEtPhone, mEtCode, mTvGetCode, getString(R.string.reacquire), s,areaCode, SetPhoneActivity.this);
            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });

        // The submit button is only needed for its listener, so it is found by id here instead of
        // being kept in a field.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbit();
            }
        });

    }

    /**
     * Returns early until the profile has loaded. Sim.setTelTask takes the two inputs and calls
     * back with the mobile and the code. The lambda then sends them to the verify endpoint, and
     * only a successful reply leads to either branch.
     */
    private void sumbit() {
        if (dataBean == null) {
            return;
        }
        Sim.setTelTask(this, mEtPhone, mEtCode, (mobile, verificationCode) -> {
            //验证手机
            net().get("https://shop.example/api/v3_5/sms/verify", NullBean.class,
                    NetGo.Param.apply().add("area_code",areaCode).add("mobile",mobile).add("verification_code",verificationCode),
                    new NetGo.Listener() {
                        @Override
                        public void back(Object o) {

                            //如果是登陆
                            if (!dataBean.getMobile().equals("")){
                                SetPhoneActivity.this.startActivity(new Intent(getApplicationContext(), SetNewPhoneActivity.class)
                                        .putExtra("old_mobile",mEtPhone.getText().toString())
                                        .putExtra("old_area_code",areaCode)
                                        .putExtra("old_verification_code",mEtCode.getText().toString())
                                );
                                finish();
                            }else {
                                //如果是注册
                                setMobile();
                            }
                        }

                        @Override
                        protected void handle(String msg) {
                            super.handle(msg);
                            // After the default handling, any failure reported here is shown as a
                            // wrong-code toast, whatever message the server sent.
                            ToastUtil.showFaildShortToastCenter("验证码不正确,请重新输入" );
                        }
                    });

        });
    }

    /**
     * Bind mode: saves the number, using the current input text and areaCode. The reply body is
     * parsed as JSON; status 200 shows a success toast and closes the screen, and any other status
     * shows the server's msg.
     */
    final void setMobile(){

        HttpUtil.setMobile(mEtPhone.getText().toString(),areaCode,mEtCode.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        ToastUtil.showLongToast("设置成功");
                        finish();
                    } else {

                        ToastUtil.showLongToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * Shows help for when no code arrives; its confirm button only dismisses it.
     */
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


    /**
     * Looks up the views that have no binding annotation. The top bar title is blanked; the mode
     * heading goes to tv_title instead.
     */
    private void initView() {
        mTvTAopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvTAopTitle.setText("");
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvAreaCode = (TextView) findViewById(R.id.tv_area_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvGetCode = (TextView) findViewById(R.id.tv_get_code);
        mHint = (TextView) findViewById(R.id.hint);
    }
}
