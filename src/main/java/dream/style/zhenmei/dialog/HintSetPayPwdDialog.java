/*
 * Centered prompt with a positive and a negative button, two thirds of the width wide. The
 * negative button dismisses. The positive button hands the dialog itself to the listener given in
 * the constructor and does not dismiss, so closing it is left to that listener.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

/**
 * 设置支付密码对话框
 */

public class HintSetPayPwdDialog extends BaseDialog implements View.OnClickListener {
    private TextView mPositiveButton;
    private TextView mNegativeButton;
    /**
     * May be null; the positive click checks for it before calling.
     */
    private OnViewClickListener mOnViewClickListener;

    public HintSetPayPwdDialog(FragmentManager fragmentManager, OnViewClickListener mOnViewClickListener) {
        super(fragmentManager);
        this.mOnViewClickListener = mOnViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        mPositiveButton = holder.get(R.id.positiveButton);
        mNegativeButton = holder.get(R.id.negativeButton);

        setListener();
    }

    private void setListener() {
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnViewClickListener != null) {
                    // Passing the dialog lets the caller dismiss it after acting.
                    mOnViewClickListener.onPositiveClick(HintSetPayPwdDialog.this);
                }
            }
        });
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HintSetPayPwdDialog.this.dismiss();
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_hint_set_pay_pwd;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    protected float setWidthWeight() {
        // 0.6666667f is two thirds.
        return 0.6666667f;
    }

    public interface OnViewClickListener {
        void onPositiveClick(BaseDialog mHintSetPayPwdDialog);
    }
}
