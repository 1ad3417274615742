/*
 * Two-button confirmation dialog. Cancel only dismisses, while confirm dismisses and then calls
 * the OnConfirmListener if one was set. setOnClick routes both buttons into processClick, which
 * branches on the view id.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class ExpiredGoodsDialog extends BaseDialog {
    public static ExpiredGoodsDialog init(FragmentManager fragmentManager) {
        return new ExpiredGoodsDialog(fragmentManager);
    }

    public ExpiredGoodsDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    private TextView cancelTv, confirmTv;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener onConfirmListener;

    /**
     * Returns this, so the call chains after init.
     */
    public ExpiredGoodsDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        cancelTv = holder.get(R.id.tv_cancel);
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
                // Dismissal starts before the callback, so the callback runs while the dialog is
                // already closing.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_expired_goods;
    }
}
