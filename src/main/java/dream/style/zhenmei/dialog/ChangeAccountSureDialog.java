/*
 * Asks the user to confirm an account change with a left and a right button, using
 * dialog_change_account_sure at a 0.75 width weight and pinned to the top. Unlike the sibling
 * dialogs, it finds its buttons with findViewById on the holder's item view and attaches its own
 * click listeners instead of going through processClick. Neither button dismisses the dialog here,
 * so closing it is up to the caller's OnViewClickListener.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class ChangeAccountSureDialog extends BaseDialog implements View.OnClickListener {

    private OnViewClickListener mOnViewClickListener;

    private TextView mNegativeButton;
    private TextView mPositiveButton;

    /**
     * The button handlers read this field on each click, so a listener set or replaced after the
     * views are wired still takes effect.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }


    public ChangeAccountSureDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        View view = holder.itemView;
        initView(view);
    }

    private void initView(View view) {
        mNegativeButton = (TextView) view.findViewById(R.id.negativeButton);
        mPositiveButton = (TextView) view.findViewById(R.id.positiveButton);

        setListener();
    }



    /**
     * Must run after initView has found both buttons; a missing id in the layout leaves a button
     * null and the setOnClickListener call here throws.
     */
    private void setListener() {
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onRightBrn();
                }
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onLefBtn();
                }
            }
        });
    }


    public interface OnViewClickListener {

        /**
         * onRightBrn fires for positiveButton and onLefBtn for negativeButton.
         */
        void onRightBrn();

        void onLefBtn();

    }


    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }

    @Override
    protected float setWidthWeight() {
        return 0.75f;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_change_account_sure;
    }


}
