/*
 * Title dialog with two buttons for an order. The negative button only closes it. The positive
 * button opens RefundActivity when state is 2 and an OrderPaymentCancellationDialog for any other
 * state, then closes this dialog. setTile and setstate should be called before showing, because
 * convertView copies tile into tv_tile and onClick reads state. The listener from
 * setOrderPaymentDialogInterface is only handed on to the cancellation dialog, which is where a
 * reason id is reported.
 */
package dream.style.zhenmei.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.order.RefundActivity;

public class OrderPaymentDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.tv_tile)
    TextView tv_tile;
    /**
     * Created on the first positive click and reused afterwards; it keeps the listener it received
     * at creation, so a later setOrderPaymentDialogInterface does not reach it.
     */
    OrderPaymentCancellationDialog cancellationDialog;
    OrderPaymentDialogInterface dialogInterface;
    String tile;
    int state;

    public OrderPaymentDialog(FragmentManager manager) {
        super(manager);
    }

    public static OrderPaymentDialog init(FragmentManager manager) {
        return new OrderPaymentDialog(manager);
    }

    public void setOrderPaymentDialogInterface(OrderPaymentDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }
    public void setstate(int  state) {
        this.state = state;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // If setTile was never called, tile is null and TextView shows empty text.
        tv_tile.setText(tile);
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                if (state==2) {
                    startActivity(new Intent(getActivity(), RefundActivity.class));
                }else {
                    if (cancellationDialog==null){
                        cancellationDialog=OrderPaymentCancellationDialog.init(getFragmentManager());
                        cancellationDialog.setOrderPaymentDialogInterface(dialogInterface);
                    }
                    cancellationDialog.show();
                }
                // Runs after either branch, so this dialog always closes once the next screen or
                // dialog has been started.
                dismiss();
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.order_payment_dialog;
    }


}
