/*
 * Phone registration screen, with an optional referrer's phone. initView looks up the views and
 * wires the referrer switch, and baseSet sets the button text. getRegisterConfig then reads
 * register_has_parent asynchronously, which decides whether the switch row shows and whether the
 * referrer path runs. The main button validates the inputs, verifies the SMS code with the server,
 * and then calls either register or inviteRegister. inviteRegister fetches the referrer and asks
 * for confirmation before it calls register. A successful register stores the tokens and opens
 * MainActivity.
 */
package dream.style.zhenmei.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Sim;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ReferrerBean;
import dream.style.zhenmei.bean.RegisterBean;
import dream.style.zhenmei.dialog.RecommenderInformationConfirmationDialog;
import dream.style.zhenmei.dialog.SelectAreaCodeDialog;
import dream.style.zhenmei.main.MainActivity;
import dream.style.zhenmei.main.aftersale.aftermarket.RuleActivity;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.SuperNet;

import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Fields without annotations are assigned only in initView; the annotated ones are also
     * reassigned there from the same ids.
     */
    LinearLayout tvTopBack;
    TextView tvTopTitle;
    TextView tvTopRight;
    LinearLayout commonTop;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    TextView btnMain;
    TextView tvUserAgreement;
    ImageView ivTopRight;
    TextView tv_areaCode;
    @BindView(R.id.tv_invite_area_code)
    TextView tv_invite_area_code;
    @BindView(R.id.et_invite_phone)
    EditText et_invite_phone;
    @BindView(R.id.invite_switch)
    Switch invite_switch;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw1)
    EditText et_psw1;
    @BindView(R.id.invite_layout)
    LinearLayout invite_layout;
    @BindView(R.id.switch_layout)
    LinearLayout switch_layout;
    /**
     * Area code for the user's own phone, defaulting to "86" and replaced from the area-code
     * dialog. It is sent with the SMS code request, the code check and register.
     */
    private String areaCode = "86";// 全局修改地区代码
    /**
     * Area code for the referrer's phone, used only as parent_area_code in inviteRegister.
     */
    private String inviteAreaCode = "86";// 全局修改地区代码
    /**
     * Server flag from getRegisterConfig: "1" enables the referrer path and "0" disables it. It
     * stays "0" until a response parses, so a tap before that takes the no-referrer branch.
     */
    String register_has_parent = "0";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must come first, because baseSet uses btnMain and etPhone, which initView
        // assigns.
        initView();
        baseSet();
        //获取默认邀请人配置
        getRegisterConfig();
    }

    private void initView() {
        tvTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        tvTopRight = (TextView) findViewById(R.id.tv_top_right);
        commonTop = (LinearLayout) findViewById(R.id.common_top);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        btnMain = (TextView) findViewById(R.id.btn_main);
        tvUserAgreement = (TextView) findViewById(R.id.tv_user_agreement);
        ivTopRight = (ImageView) findViewById(R.id.iv_top_right);
        tv_areaCode = (TextView) findViewById(R.id.tv_area_code);
        tv_invite_area_code = (TextView) findViewById(R.id.tv_invite_area_code);
        et_invite_phone = (EditText) findViewById(R.id.et_invite_phone);
        invite_switch = (Switch) findViewById(R.id.invite_switch);
        et_psw = (EditText) findViewById(R.id.et_psw);
        et_psw1 = (EditText) findViewById(R.id.et_psw1);
        invite_layout = (LinearLayout) findViewById(R.id.invite_layout);
        //默认是开启的
        invite_switch.setChecked(true);
        invite_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    invite_layout.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE, so the referrer row keeps its space in the
                    // layout.
                    invite_layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    private void getRegisterConfig(){
        // Any exception while parsing is caught and ignored, such as a missing key or a body that
        // is not JSON. register_has_parent and the switch row then stay as they were.
        HttpUtil.RegisterConfig(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);

                    if(jsonObject.getInt("status")==200){
                        // data arrives as a string and is parsed a second time. A flag value other
                        // than "1" or "0" is stored but changes no visibility.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));

                       register_has_parent = data.getString("register_has_parent");

                        if(register_has_parent.equals("1")){
                           switch_layout.setVisibility(View.VISIBLE);
                        }else if(register_has_parent.equals("0")){
                            switch_layout.setVisibility(View.INVISIBLE);
                        }

                    }

                } catch (Exception e) {

                }
            }
        });

    }

    private void baseSet() {
        btnMain.setText(R.string.complete);
        //测试号码
        if (DEBUG) {
            // In debug builds the phone field is prefilled with a test number.
            etPhone.setText("13200000000");
        }
    }

    @OnClick({R.id.ll_top_back, R.id.tv_user_rule, R.id.tv_yinsi_rule, R.id.tv_get_code, R.id.btn_main, R.id.tv_area_code, R.id.tv_invite_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back: {
                finishAc();
                break;
            }
            case R.id.tv_get_code: {
                // Only the phone is checked here. SuperNet.getCode receives the phone, code and
                // button views, the resend label, the "register" type, the current areaCode and
                // this activity.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.enter_your_phone_number));
                    return;
                }
                SuperNet.getCode(net(), etPhone, etCode, tvGetCode, getString(R.string.reacquire), "register", areaCode, this);
                break;
            }
            case R.id.btn_main: {

                //判断 用户填写了推荐人并打开开关 才能继续下一步操作
                if(register_has_parent.equals("1")){
                    if(invite_switch.isChecked()){
                        if(et_invite_phone.getText().toString().equals("")){
                            ToastUtil.showFaildShortToastCenter("推荐人账号不能为空");
                            return;
                        }
                    }
                }else if(register_has_parent.equals("0")){}


                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.enter_your_phone_number));
                    return;
                }
                // Fires only when both passwords are blank; if just one is blank, the mismatch
                // check below catches it. Blank is judged after trim, but the comparisons and the
                // request use the untrimmed text.
                if (TextUtils.isEmpty(et_psw.getText().toString().trim()) && TextUtils.isEmpty(et_psw1.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.title64));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.enter_the_verification_code));
                    return;
                }
                // The raw texts must match exactly, and then Utils.isNumber is applied to the
                // first password. Either failure shows a toast and sends nothing.
                if (!et_psw.getText().toString().equals(et_psw1.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter(getResources().getString(R.string.passwords_are_inconsistent));
                    return;
                }
                if (Utils.isNumber(et_psw.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter("密码不能纯数字");
                    return;
                }
                // Sim.setTelTask calls back with phone and code, which are sent with areaCode to
                // the SMS verify endpoint. Registration starts only after that call succeeds.
                Sim.setTelTask(this,
                        etPhone,
                        etCode,
                        (phone, code) -> {
                            net().get("https://mall.example/api/v3_5/sms/verify", NullBean.class,
                                    NetGo.Param.apply()
                                            .add("area_code", areaCode)
                                            .add("mobile", phone)
                                            .add("verification_code", code),
                                    new NetGo.Listener() {
                                        @Override
                                        public void back(Object data) {
                                                // The branch uses the flag and switch as they stand
                                                // when the verify call returns. Flag "1" with the
                                                // switch on goes to inviteRegister. Flag "1" with
                                                // the switch off, or flag "0", goes to register. Any
                                                // other flag value does neither.
                                                if(register_has_parent.equals("1")){
                                                  if(invite_switch.isChecked()){
                                                    //有邀请人进入有邀请人的注册流程
                                                    //筛选出邀请人信息 同意后注册
                                                          inviteRegister();
                                                     }else {
                                                        //没有邀请人进入没有邀请人的注册流程
                                                          register();
                                                      }
                                                }else if(register_has_parent.equals("0")){
                                                    //没有邀请人进入没有邀请人的注册流程
                                                    register();
                                                }

                                        }

                                        @Override
                                        protected void handle(String msg) {
                                            super.handle(msg);
                                            // Shows the server's message after the base handling,
                                            // and no registration happens.
                                            ToastUtil.showFaildShortToastCenter(msg);
                                        }
                                    });
                        });
                break;
            }
            case R.id.tv_yinsi_rule: {
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "privacy_policy"));
                break;
            }
            case R.id.tv_user_rule: {
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "user"));
                break;
            }
            case R.id.tv_area_code:
                // Each area-code dialog updates only its own value and label. Picking 852, for
                // example, stores "852" and shows "+852".
                SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                selectAreaCodeDialog.show();
                selectAreaCodeDialog.setOnViewClickListener(bean -> {
                    areaCode = bean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;
            case R.id.tv_invite_area_code:
                SelectAreaCodeDialog AreaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                AreaCodeDialog.show();
                AreaCodeDialog.setOnViewClickListener(bean -> {
                    inviteAreaCode = bean.getArea_code();
                    tv_invite_area_code.setText("+" + inviteAreaCode);
                });
                break;
        }
    }

    /**
     * 需要提供推荐人账号的注册
     */
    final void inviteRegister(){
        // Both parent_mobile and mobile carry the referrer's phone, and parent_area_code comes
        // from inviteAreaCode.
        net().get("https://mall.example/api/v3_5/referrer",
                ReferrerBean.class,
                new NetGo.Param()
                        .add("parent_mobile",et_invite_phone.getText().toString())
                        .add("parent_area_code",inviteAreaCode)
                        .add("mobile",et_invite_phone.getText().toString())
                        .add("area_code",""),
                new NetGo.Listener() {


                    @Override
                    public void back(Object bean) {
                        // Only a ReferrerBean.DataBean opens the confirmation dialog; any other
                        // result does nothing.
                        if(bean instanceof ReferrerBean.DataBean )
                        {
                            RecommenderInformationConfirmationDialog recommenderInformationConfirmationDialog = RecommenderInformationConfirmationDialog.init(getSupportFragmentManager(), (ReferrerBean.DataBean) bean);
                            recommenderInformationConfirmationDialog.show();
                            recommenderInformationConfirmationDialog.setOnViewClickListener(new RecommenderInformationConfirmationDialog.OnViewClickListener() {
                                @Override
                                public void onRightBrn() {
                                    // Confirming the referrer registers; the left button does
                                    // nothing, which leaves the user on this screen.
                                    register();
                                }

                                @Override
                                public void onLefBtn() {
                                }
                            });
                        }

                    }
                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }


    /**
     * Sends the phone, code, both passwords as typed, untrimmed, and the referrer while the switch
     * is on. The success toast always
     * shows, but tokens are saved and MainActivity opened only for a RegisterBean.DataBean. This
     * screen is not finished here.
     */
    final void register() {
        // parent_number holds the referrer text whenever the switch is checked, whatever the
        // server flag says, and is blank otherwise.
        net().post("https://mall.example/api/v3_5/register",
                RegisterBean.class,
                new NetGo.Param("area_code", areaCode)
                        .add("mobile", etPhone.getText().toString())
                        .add("verification_code", etCode.getText().toString())
                        .add("password", et_psw.getText().toString())
                        .add("repassword", et_psw1.getText().toString())
                        .add("parent_number", invite_switch.isChecked() ? et_invite_phone.getText().toString() : ""),
                new NetGo.Listener() {

                    @Override
                    public void back(Object bean) {
                        ToastUtil.showSuccessShortToastCenter("注册成功！");
                        if (bean instanceof RegisterBean.DataBean) {
                            RegisterBean.DataBean registered = (RegisterBean.DataBean) bean;
                            // The tokens are saved under a phone-registration label before
                            // MainActivity is opened.
                            SpGo.user().saveToken("手机注册", registered.getAccess_token(), registered.getRefresh_token());
                            MainActivity.launch(RegisterActivity.this, null, null);
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

}
