/*
 * Collects a refund reason before letting the user submit. The submit view starts disabled.
 * Tapping the reason row opens an OrderPaymentCancellationDialog with this activity as its
 * callback, and onCancelReasonChosen writes the chosen text, darkens it and enables submit.
 * Submitting opens CancelProgressActivity without passing any data.
 */
package dream.style.zhenmei.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.dialog.OrderPaymentCancellationDialog;
import dream.style.zhenmei.dialog.OrderPaymentDialogInterface;

/**
 * 退换货申请
 */
public class RefundActivity extends BaseActivity implements View.OnClickListener, OrderPaymentDialogInterface {

    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;//返回
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;//标题
    @BindView(R.id.tv_reasons_refund)
    TextView tv_reasons_refund;//退款原因
    @BindView(R.id.tv_refund_contacts)
    TextView tv_refund_contacts;//退货人
    @BindView(R.id.tv_refund_phone)
    TextView tv_refund_phone;//手机号
    @BindView(R.id.tv_refund)
    TextView tv_refund;//提交申请

    /**
     * Null until the first tap on the reason row; it is created then and reused for later taps.
     */
    OrderPaymentCancellationDialog cancellationDialog;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Stays disabled until a reason is chosen, so a refund cannot be submitted without one.
        tv_refund.setEnabled(false);
        tv_top_title.setText("退款申请");
        iv_top_back.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        tv_reasons_refund.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.refund;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back://返回
                finish();
                break;
            case R.id.tv_reasons_refund://选择退款原因
                if (cancellationDialog == null) {
                    cancellationDialog = OrderPaymentCancellationDialog.init(getSupportFragmentManager());
                    cancellationDialog.setOrderPaymentDialogInterface(this);
                }
                cancellationDialog.show();
                break;
            case R.id.tv_refund://提交申请
                // Opens the progress screen with a bare Intent that carries no reason, contact or
                // phone.
                startActivity(new Intent(RefundActivity.this, CancelProgressActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelReasonChosen(int reasonId) {
        tv_reasons_refund.setTextColor(getResources().getColor(R.color.f333));
        tv_reasons_refund.setText(cancellationDialog.getChosenReason());
        tv_refund.setEnabled(true);
    }
}
