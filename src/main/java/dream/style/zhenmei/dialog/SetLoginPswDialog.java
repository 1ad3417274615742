/*
 * Confirmation dialog that tells the user their login password will be set or changed for their
 * stored phone number, and on confirm opens the forgot-password screen. convertView fills the
 * message from SpGo user data and from the type given at construction. The negative and positive
 * buttons are bound to onViewClicked: negative only dismisses, while positive starts the activity
 * and then dismisses.
 */
package dream.style.zhenmei.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.login.ForgotLoginPasswordActivity;

public class SetLoginPswDialog extends BaseDialog implements View.OnClickListener {

    /**
     * type 0 selects the "setting" wording; any other value selects the "modify" wording.
     */
    public SetLoginPswDialog(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Handles only positiveButton, doing the same as the positive case of onViewClicked;
        // clicks on other ids have no effect here.
        switch (v.getId()){
            case R.id.positiveButton:
                startActivity(new Intent(getContext(), ForgotLoginPasswordActivity.class));
                dismiss();
                break;
        }
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        String modify = getString(R.string.modify);
        String setting = getString(R.string.setting);
        String msg = getString(R.string.title73);
        String code = SpGo.user().getUserPhoneAreaCode();
        String phone = SpGo.user().getUserPhone();
        // title73 is a format string whose three slots are filled in order with the verb, the area
        // code and the phone number; for example, type 1 puts the modify text first, then the
        // code, then the phone.
        String s = String.format(msg, type == 0 ? setting : modify, code, phone);
        tvContent.setText(s);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_set_login_psw;
    }

    private final int type;

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected float setWidthWeight() {
        // The dialog takes two thirds of the width, about 0.667.
        return 2.0f / 3;
    }

    @Override
    protected int setGravity(int gravity) {
        // The gravity passed in is ignored; the dialog is always centred.
        return Gravity.CENTER;
    }

    /**
     * 轻触点击
     */
    @OnClick({R.id.negativeButton, R.id.positiveButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                startActivity(new Intent(getActivity(), ForgotLoginPasswordActivity.class));
                dismiss();
                break;
        }
    }

    public interface OnViewClickListener {
        void onLefBtn();

        void onRightBrn();
    }
}
