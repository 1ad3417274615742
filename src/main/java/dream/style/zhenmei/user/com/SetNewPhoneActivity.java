/*
 * Replaces the account's phone number after the old number has been verified. The old mobile
 * number, area code and verification code arrive in the intent. The user picks an area code,
 * requests a code for the new number and submits. sumbit first checks the new number and code
 * against the SMS verify endpoint, and only when that call answers through back does resetMobile
 * send the old values together with the new ones. The screen closes only when the reset answers
 * with status 200.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.NotReceivedCodeDialog;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;

import org.json.JSONObject;

public class SetNewPhoneActivity extends BaseActivity {

    private LinearLayout mLlTopBack;
    private TextView mTvTAopTitle;
    private TextView mTvAreaCode,mTvGetCode,mHint;
    private EditText mEtPhone,mEtCode;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, SetNewPhoneActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_new_phone;
    }

    /**
     * Stored without the plus sign shown in mTvAreaCode. It stays "86" until the area code dialog
     * picks another value, and it is sent in both the verify and reset calls.
     */
    private String areaCode = "86";

    /**
     * Read from the starting intent and passed unchanged to resetMobile; newInstance adds no
     * extras, so all three are null when the screen is started that way.
     */
    String old_mobile,old_area_code,old_verification_code;
    @Override
    protected void initData(Bundle savedInstanceState) {
        old_mobile = getIntent().getStringExtra("old_mobile");
        old_area_code = getIntent().getStringExtra("old_area_code");
        old_verification_code = getIntent().getStringExtra("old_verification_code");

        initView();
        setListener();
    }

    private void setListener() {
        // The pick listener updates both the stored code and the label; for example, a pick with
        // area_code "44" stores "44" and shows "+44".
        mTvAreaCode.setOnClickListener(view -> {
            SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
            dialog.show();
            dialog.setOnViewClickListener(bean -> {
                String area_code = bean.getArea_code();
                areaCode = area_code;
                mTvAreaCode.setText("+" + area_code);
            });
        });

        mHint.setOnClickListener(view -> {
            showHintDialog();
        });

        mTvGetCode.setOnClickListener(view -> {
            SuperNet.getCode(net(),mEtPhone,mEtCode,mTvGetCode,getString(R.string.reacquire),"register",areaCode,this);
        });

        mLlTopBack.setOnClickListener(view -> {
            finishAc();
        });

        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            sumbit();
        });
    }

    /**
     * The lambda receives mobile and code from Sim.setTelTask and verifies them with the current
     * areaCode before any reset is attempted.
     */
    private void sumbit() {
        Sim.setTelTask(SetNewPhoneActivity.this,mEtPhone,mEtCode,(mobile, code) -> {
            net().get("https://shop.example/api/v3_5/sms/verify", NullBean.class, NetGo.Param.apply().add("area_code", areaCode).add("mobile", mobile).add("verification_code", code), new NetGo.Listener(){
                @Override
                public void back(Object netBack) {
                    resetMobile(code);
                }
                @Override
                protected void handle(String content) {
                    super.handle(content);
                    ToastUtil.showFaildShortToastCenter("验证码不正确,请重新输入");
                }
            });
        });
    }

    /**
     * Sends the intent's old values together with the new number and code, read again from the
     * fields at this moment, plus areaCode. Only onSuccess is overridden, so network errors fall
     * to the StringCallback default.
     */
    final void resetMobile(String code){
        HttpUtil.resetMobile(old_mobile, old_area_code, old_verification_code,
                mEtPhone.getText().toString(), areaCode, mEtCode.getText().toString(),
                new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String responseJson = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    int status = jsonObject.getInt("status");
                    // Only 200 reports success and closes the screen. Other statuses show the
                    // server's msg; parse errors show a failure message. Both leave it open.
                    if(status==200){
                        ToastUtil.showSuccessShortToastCenter("修改成功");
                        SetNewPhoneActivity.this.finishAc();
                    } else {
                        ToastUtil.showFaildShortToastCenter(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtil.showFaildShortToastCenter("修改失败");
                }
            }
        });
    }

    /**
     * The dialog's confirm button only dismisses it.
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
     * Must run before setListener, which attaches listeners to the views found here.
     */
    private void initView() {
        mTvTAopTitle = (TextView)findViewById(R.id.tv_top_title);
        mTvTAopTitle.setText("");
        mLlTopBack = (LinearLayout)findViewById(R.id.ll_top_back);
        mTvAreaCode = (TextView)findViewById(R.id.tv_area_code);
        mEtPhone = (EditText)findViewById(R.id.et_phone);
        mEtCode = (EditText)findViewById(R.id.et_code);
        mTvGetCode = (TextView)findViewById(R.id.tv_get_code);
        mHint = (TextView)findViewById(R.id.hint);
    }
}
