/*
 * Centered two-button confirmation dialog: callers set a title, optional button labels and a
 * listener, then show it. convertView copies the stored strings into the bound views, so the
 * setters only reach the screen through it. Each button click calls the matching listener method
 * and then dismisses.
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

public class MyCommonDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.tv_tile)
    TextView tv_tile;


    String tile;
    String left_title;
    String right_title;
    int state;


    private MyCommonDialog.OnViewClickListener onViewClickListener;
    OrderPaymentDialogInterface dialogInterface;
    OrderPaymentCancellationDialog cancellationDialog;

    public MyCommonDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MyCommonDialog init(FragmentManager fragmentManager) {
        return new MyCommonDialog(fragmentManager);
    }


    public void setOrderPaymentDialogInterface(OrderPaymentDialogInterface orderPaymentDialogInterface) {
        dialogInterface = orderPaymentDialogInterface;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    public void setstate(int state) {
        this.state = state;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // The title is set every time, so a null tile shows as empty text. Labels are only
        // replaced when set; otherwise the layout's own text stays.
        tv_tile.setText(tile);
        if (left_title != null) {
            positiveButton.setText(left_title);
        }
        if (right_title != null) {
            negativeButton.setText(right_title);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positiveButton:
                // The left button maps to onLefBtn and the right to onRightBrn. A listener has to
                // be set before either button is tapped.
                onViewClickListener.onLefBtn();
                dismiss();
                break;
            case R.id.negativeButton:
                onViewClickListener.onRightBrn();
                dismiss();
                break;
        }

    }

    public void setOnViewClickListener(MyCommonDialog.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Label for positiveButton; null keeps the layout's default text.
     */
    public void setLeftTitle(String left) {
        this.left_title = left;
    }

    public void setRightTitle(String title) {
        this.right_title = title;
    }


    @Override
    protected int setGravity(int gravity) {
        // Fixed center placement regardless of the argument.
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.order_payment_dialog;
    }


    @Override
    public BaseDialog show() {
        return super.show();
    }

    public interface OnViewClickListener {
        void onLefBtn();
        void onRightBrn();
    }
}
