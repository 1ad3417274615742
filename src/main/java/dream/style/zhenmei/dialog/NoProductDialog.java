/*
 * Centered notice dialog that shows a message in 【 】 brackets and has a close button that notifies
 * a listener and dismisses. The message comes only from the two-argument constructor. convertView
 * formats it into tv_msg once ButterKnife has bound the views.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class NoProductDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.tv_close)
    TextView tv_close;


    String msg;

    private OnViewClickListener onViewClickListener;

    public NoProductDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    /**
     * The single-argument constructor leaves msg null, and string concatenation in convertView
     * renders that as the text null inside the brackets.
     */
    public NoProductDialog(FragmentManager fragmentManager,String msg) {
        super(fragmentManager);
        this.msg = msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {

        // For msg "A" the label reads 【A】 followed by a space.
        tv_msg.setText("【" + msg + "】 ");
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only onDimess is called here, before dismiss; a listener has to be set before
                // the close button is tapped.
                onViewClickListener.onDimess();
                dismiss();
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_no_product;
    }

    public interface OnViewClickListener {
        void onLefBtn();
        void onRightBrn();
        void onDimess();
    }
}
