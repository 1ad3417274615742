/*
 * Shows a centered password-entry dialog for a transfer, with the count string passed to the
 * constructor shown in a text view. The close icon dismisses the dialog, and a GridPasswordView
 * collects the password. When the grid reports that input is finished, the password and the dialog
 * itself go to the listener given at construction, so the caller decides what happens next,
 * including whether to dismiss. convertView must run before setData and setListener, because they
 * use the view fields it fills in.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jungly.gridpasswordview.GridPasswordView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

/**
 * 输入密码
 */
public class TransferInputPwdDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional callback. When it is null, a finished password is dropped without any notice.
     */
    private OnViewClickListener mOnViewClickListener;
    private String mCount;
    private GridPasswordView mPswView;
    private TextView mTvCount;
    private ImageView mIvClose;

    public TransferInputPwdDialog(FragmentManager manager, String count,
                                  OnViewClickListener onViewClickListener) {
        super(manager);
        mCount = count;
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog base) {
        // Views are looked up through the holder here, so all three fields stay null until this
        // method has run.
        mPswView = (GridPasswordView)holder.get(R.id.pswView);
        mTvCount = (TextView)holder.get(R.id.tv_count);
        mIvClose = (ImageView)holder.get(R.id.iv_close);
        setData();
        setListener();
    }

    private void setData() {
        mTvCount.setText(mCount);
    }

    private void setListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mPswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The check keeps a dialog built with a null listener from throwing when the last
                // grid cell is filled.
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onInputFinish(TransferInputPwdDialog.this, psw);
                }
            }
        });
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_transfer_input_pwd;
    }

    @Override
    protected float setWidthWeight() {
        // Supplies a fixed width weight of 0.75 to the base dialog, whatever the screen size.
        return .75f;
    }

    public interface OnViewClickListener {
        /**
         * Gets the dialog along with the password, so the listener can dismiss it or leave it
         * open.
         */
        void onInputFinish(BaseDialog dialog, String psw);
    }


}
