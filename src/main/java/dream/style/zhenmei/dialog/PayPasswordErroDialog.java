/*
 * Centered dialog that shows a title and two buttons. The negative button calls retry and the
 * positive one calls forgetPassword on the OnCompletedListener, and each then dismisses. setTile
 * supplies the text that convertView puts into tv_tile. setOnCompletedListener must be called
 * before any button press, because onClick calls the listener without a null check.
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

public class PayPasswordErroDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.positiveButton)
    TextView positiveButton;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.tv_tile)
    TextView tv_tile;
    String tile;
    private OnCompletedListener onCompletedListener;

    public PayPasswordErroDialog(FragmentManager manager) {
        super(manager);
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        tv_tile.setText(tile);
    }

    @Override
    protected int setGravity(int gravity) {
        // Ignores the gravity argument and always centers the dialog.
        return Gravity.CENTER;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negativeButton:
                onCompletedListener.retry();
                dismiss();
                break;
            case R.id.positiveButton:
                onCompletedListener.forgetPassword();
                dismiss();
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.paypassword_erro;
    }

    //创建监听接口
    public interface OnCompletedListener {
        void retry();

        void forgetPassword();
    }

    //该方法用来设置监听。
    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }


}
