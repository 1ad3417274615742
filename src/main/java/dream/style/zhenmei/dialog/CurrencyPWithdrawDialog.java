/*
 * Full-screen, centered dialog that collects a payment password into six display slots.
 * convertView hands the slots to a PayPswAdapter that backs the GridView. When the adapter reports
 * a completed password, the dialog forwards it to the listener registered through
 * setOnCompletedListener. The close icon only dismisses, and onDestroy drops the listener so the
 * destroyed dialog no longer holds the caller.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.PayPswAdapter;

/**
 * 使用支付密码
 */
public class CurrencyPWithdrawDialog extends BaseDialog {
    /**
     * Slots tv_pass1 to tv_pass6, passed to the adapter together in that order.
     */
    private TextView[] mTvPass;
    private ImageView ivCancel;
    private TextView tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6;
    private GridView gvPass;
    private PayPswAdapter payPswAdapter;

    public static CurrencyPWithdrawDialog init(FragmentManager fragmentManager) {
        return new CurrencyPWithdrawDialog(fragmentManager);
    }

    public CurrencyPWithdrawDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected ViewGroup.LayoutParams generateWindowLayoutParams() {
        // MATCH_PARENT on both axes makes the window cover the whole screen, and setGravity below
        // centers its content.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference lets the caller be released after the dialog is destroyed.
        if (onCompletedListener != null) {
            onCompletedListener = null;
        }
    }

    @Override
    public void convertView(RvHolder holder, final BaseDialog dialog) {
        tvPass1 = holder.get(R.id.tv_pass1);
        tvPass2 = holder.get(R.id.tv_pass2);
        tvPass3 = holder.get(R.id.tv_pass3);
        tvPass4 = holder.get(R.id.tv_pass4);
        tvPass5 = holder.get(R.id.tv_pass5);
        tvPass6 = holder.get(R.id.tv_pass6);
        gvPass = holder.get(R.id.gv_pass);
        ivCancel = holder.get(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> dismiss());
        // The array order follows the tv_pass1 to tv_pass6 ids, so the first slot in the layout is
        // index 0.
        mTvPass = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};
        payPswAdapter = new PayPswAdapter(getContext(), mTvPass);
        // Bridges the adapter's callback to this dialog's own listener. If no listener was set,
        // the completed password is dropped.
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String password) {
                if (onCompletedListener != null) {
                    onCompletedListener.onCompleted(password);
                }
            }
        });
        gvPass.setAdapter(payPswAdapter);
    }

    public interface OnCompletedListener {
        void onCompleted(String password);
    }

    private OnCompletedListener onCompletedListener;

    /**
     * Returns this, so the call chains after init, e.g. init(fm).setOnCompletedListener(...).
     */
    public CurrencyPWithdrawDialog setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
        return this;
    }

    @Override
    protected int setGravity(int gravity) {
        // The requested gravity is ignored and the content is always centered.
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_currency_p_withdraw;
    }
}
