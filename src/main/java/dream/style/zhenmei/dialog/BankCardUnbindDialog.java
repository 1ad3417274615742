/*
 * Shows a two-button confirmation for unbinding a bank card, using the dialog_bank_card_unbind
 * layout on top of BaseDialog. Callers create it through init and attach an OnViewClickListener
 * with the chained setter. BaseDialog later calls convertView to wire the cancel and confirm text
 * views. processClick then dismisses the dialog on either button and reports only the confirm
 * press.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class BankCardUnbindDialog extends BaseDialog {

    private OnViewClickListener onViewClickListener;

    private TextView cancelTv,confirmTv;

    public static BankCardUnbindDialog init(FragmentManager fragmentManager){
        return new BankCardUnbindDialog(fragmentManager);
    }

    public BankCardUnbindDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // holder.get needs no cast here, as the next line shows, because the plain assignment to
        // confirmTv compiles without one.
        cancelTv = (TextView) holder.get(R.id.tv_cancel);
        confirmTv = holder.get(R.id.tv_confirm);
        setOnClick(cancelTv);
        setOnClick(confirmTv);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                // The dialog is dismissed before the callback runs, so the listener gets it only
                // as a reference to a closing dialog; with no listener set, confirm behaves like
                // cancel.
                dismiss();
                if (onViewClickListener != null) {
                    onViewClickListener.onUnbindConfirm(this);
                }
                break;
        }
    }


    public BankCardUnbindDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    public interface OnViewClickListener{
        void onUnbindConfirm(BankCardUnbindDialog dialog);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_bank_card_unbind;
    }

}
