/*
 * Shows a centered dialog with the dialog_cancel_group_order layout. Its only wired action is a
 * close text view that dismisses it. The close view is not looked up in convertView; it reaches
 * the @BindView field through the matching CancelGroupOrderDialog_ViewBinding class.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class CancelGroupOrderDialog extends BaseDialog {

    private OnViewClickListener onViewClickListener;
    /**
     * The field stays package-private so the binding class in the same package can assign it and
     * clear it.
     */
    @BindView(R.id.tv_close)
    TextView tv_close;
    public static CancelGroupOrderDialog init(FragmentManager fragmentManager){
        return new CancelGroupOrderDialog(fragmentManager);
    }

    public CancelGroupOrderDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void processClick(View v) {
        v.getId();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public CancelGroupOrderDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    public interface OnViewClickListener{

    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_cancel_group_order;
    }

    /**
     * The gravity argument is ignored and CENTER is always returned.
     */
    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }
}
