/*
 * Callback that receives the id of the cancellation reason picked in
 * OrderPaymentCancellationDialog.
 */
package dream.style.zhenmei.dialog;

public interface OrderPaymentDialogInterface {

    public void onCancelReasonChosen(int reasonId);

}
