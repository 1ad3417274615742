/*
 * Centered dialog with one text field for an account, which is submitted through a listener.
 * ButterKnife routes clicks on the three ids listed in @OnClick into onViewClicked, which closes
 * the dialog, clears the field, or submits. convertView adds nothing because the binding does all
 * the wiring.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.ToastUtil;

public class InputInvitePeopleDialog extends BaseDialog {

    @BindView(R.id.et_invite_amount)
    EditText et_invite_amount;

    private OnViewClickListener onViewClickListener;

    public InputInvitePeopleDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_input_invite_people;
    }

    /**
     * Submitting needs a listener set first; with none, the confirm button does nothing, not even
     * the empty-input toast.
     */
    @OnClick({R.id.btn_main, R.id.iv_close_input, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_close_input:
                // Clears only the text; the dialog stays open.
                et_invite_amount.setText("");
                break;
            case R.id.btn_main:
                if (onViewClickListener != null) {
                    // Non-empty text such as "abc" is handed to the listener and closes the
                    // dialog. An empty field keeps the dialog open and shows a centered failure
                    // toast. Whitespace alone counts as input.
                    if(!et_invite_amount.getText().toString().equals("")){
                        onViewClickListener.sure(et_invite_amount.getText().toString());
                        dismiss();
                    }else {
                        ToastUtil.showFaildShortToastCenter("请输入推荐人账号");
                    }
                }
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    public interface OnViewClickListener {
        void sure(String account);
    }
}
