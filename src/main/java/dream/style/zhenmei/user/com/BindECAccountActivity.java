/*
 * Form screen that binds an account by name and password. The bind button first checks that both
 * fields are non-empty, showing a toast and stopping otherwise. bindAccount then RSA-encrypts the
 * password with NetDo.toRSA and sends it through HttpUtil.BindECAccount. A successful response
 * closes the screen, and the back row closes it at any time.
 */
package dream.style.zhenmei.user.com;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetDo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONObject;

public class BindECAccountActivity extends BaseActivity {


    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.btn_main)
    TextView btn_main;

    @BindView(R.id.tv_phone)
    EditText et_user_code_dw;

    @BindView(R.id.tv_password)
    EditText tv_password;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_e_c_account;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        btn_main.setText("绑定");
        btn_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is checked first, so with both fields empty only the account toast
                // appears.
                if (et_user_code_dw.getText().toString().equals("")) {
                    ToastUtil.showFaildShortToastCenter("请输入账号");
                    return;
                }
                if (tv_password.getText().toString().equals("")) {
                    ToastUtil.showFaildShortToastCenter("请输入密码");
                    return;
                }
                bindAccount();
            }
        });
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindAccount() {
        // The password is RSA-encrypted before it is sent
        String pass= NetDo.toRSA(tv_password.getText().toString());
        // The account is sent as typed; the password is sent only as the RSA output.
        HttpUtil.BindECAccount(et_user_code_dw.getText().toString(), pass, new StringCallback() {
            // Only onSuccess is handled here; transport errors fall to StringCallback's default
            // handling.
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Status 200 closes the screen. Any other status shows the server's "msg". A
                    // body that fails to parse shows a general failure message.
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtil.showSuccessShortToastCenter("绑定成功");
                        finish();
                    } else {
                        ToastUtil.showFaildShortToastCenter(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtil.showFaildShortToastCenter("绑定失败");
                }
            }
        });
    }
}
