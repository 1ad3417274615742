/*
 * Top-anchored dialog with one confirm button whose tap is reported to an optional listener.
 * Instead of using ButterKnife, it finds the button itself in the holder's view during convertView
 * and attaches the click handler there. The tap does not dismiss the dialog here.
 */
package dream.style.zhenmei.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class NotReceivedCodeDialog extends BaseDialog implements View.OnClickListener{

    private TextView mSure;
    private OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

    public NotReceivedCodeDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        initView(holder.itemView);
    }

    private void initView(View view) {
        // Runs on each convertView call, re-finding the button and replacing its click handler.
        mSure = (TextView) view.findViewById(R.id.sure);
        setListener();
    }

    private void setListener() {
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check makes the listener optional; with none set, the tap is ignored.
                if (mOnViewClickListener !=null){
                    mOnViewClickListener.onSureClick();
                }
            }
        });
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_not_received_code;
    }

    @Override
    protected float setWidthWeight() {
        // Two thirds, about 0.667, replaces the base class's width weight.
        return 2f/3f;
    }

    public interface OnViewClickListener {
        void onSureClick();
    }
}
