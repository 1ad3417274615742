/*
 * Collects a six-character payment password before a bank card is unbound. convertView gathers six
 * TextViews as display cells and a GridView, and gives both to a PayPswAdapter. When the adapter
 * reports a finished entry, the password string is passed on to the caller's OnCompletedListener.
 * The same listener also hears about dismissal and the forgot-password link. clearPassword lets
 * the caller reset what was typed.
 */
package dream.style.zhenmei.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.PayPswAdapter;

public class BankCardUnbindPwdDialog extends BaseDialog {
    /**
     * The cells are ordered tvPass1 to tvPass6, and this is the order in which the adapter
     * receives them.
     */
    private TextView mTvPass[];
    private TextView tvForget;
    private TextView tvPass1;
    private TextView tvPass2;
    private TextView tvPass3;
    private TextView tvPass4;
    private TextView tvPass5;
    private TextView tvPass6;
    private ImageView ivCancel;
    private GridView gvPass;
    private PayPswAdapter payPswAdapter;


    public static BankCardUnbindPwdDialog init(FragmentManager fragmentManager){
        return new BankCardUnbindPwdDialog(fragmentManager);
    }


    public BankCardUnbindPwdDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * One listener handles completion, dismissal and forgot-password. It is cleared in onDestroy
     * so the dialog stops holding the caller once it is destroyed.
     */
    private OnCompletedListener onCompletedListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onCompletedListener != null){
            onCompletedListener = null;
        }
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        tvPass1 = (TextView) holder.get(R.id.tv_pass1);
        tvPass2 = (TextView) holder.get(R.id.tv_pass2);
        tvPass3 = (TextView) holder.get(R.id.tv_pass3);
        tvPass4 = (TextView) holder.get(R.id.tv_pass4);
        tvPass5 = (TextView) holder.get(R.id.tv_pass5);
        tvPass6 = (TextView) holder.get(R.id.tv_pass6);
        gvPass = (GridView) holder.get(R.id.gv_pass);
        tvForget = (TextView) holder.get(R.id.tv_forget);
        // The forgot link is forced visible here, so the layout's own visibility setting for
        // tv_forget does not decide whether it shows.
        tvForget.setVisibility(View.VISIBLE);
        setOnClick(tvForget);

        mTvPass = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};
        payPswAdapter = new PayPswAdapter(getContext(), mTvPass);
        // The adapter's callback reads the outer listener only when it fires. So a listener set
        // after convertView still receives the password, and with none set the entry is dropped.
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String psw) {
                if (onCompletedListener != null){
                    onCompletedListener.onCompleted(psw);
                }
            }
        });
        gvPass.setAdapter(payPswAdapter);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Every dismissal is reported, whatever closed the dialog. The caller can tell an
        // abandoned entry only by whether onCompleted arrived first.
        super.onDismiss(dialogInterface);
        if (onCompletedListener != null) {
            onCompletedListener.onDismiss();
        }
    }


    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.tv_forget:
                if (onCompletedListener != null)
                    onCompletedListener.onForget();
                break;
        }
    }


    /**
     * convertView must have run first; before that payPswAdapter is still null and this call
     * throws a NullPointerException.
     */
    public void clearPassword(){
        payPswAdapter.clearPassword();
    }

    public BankCardUnbindPwdDialog setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }

    public interface OnCompletedListener{
        void onCompleted(String psw);
        void onDismiss();
        void onForget();
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_bank_card_unbind_pwd;
    }

}
