/*
 * Centered dialog asking for a group-buy headcount within the product's min and max reach numbers.
 * convertView sets the hint to the allowed range and routes the close and confirm buttons to
 * onClick. On confirm, the text is parsed, checked against the inclusive range, passed to the
 * listener, and then the dialog dismisses. Unparsable or out-of-range input only shows a toast and
 * keeps the dialog open.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.util.ToastUtil;

public class GroupInputNumberDialog extends BaseDialog {


    @BindView(R.id.iv_close)
    ImageView iv_close;


    @BindView(R.id.et_number)
    EditText et_number;

    @BindView(R.id.btn_sure)
    TextView btn_sure;

    /**
     * Supplies the min and max reach numbers used by both the hint and the validation.
     */
    CommodityDetailBean.DataBean dataBean;

    public GroupInputNumberDialog(FragmentManager fragmentManager, CommodityDetailBean.DataBean dataBean) {
        super(fragmentManager);
        this.dataBean = dataBean;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_sure:
                //验证是否是选择的人数
                int num;
                try {
                    // Empty text or non-digits throw NumberFormatException, handled just below.
                    num = Integer.valueOf(et_number.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showFaildShortToastCenter("填写人数不符合 请重新输入");
                    break;
                }
                // Both bounds are inclusive. With min 2 and max 5, entering 2 or 5 passes and 6
                // shows the toast.
                if (num >= dataBean.getMin_reach_num() && num <= dataBean.getMax_reach_num()) {
                    // Parses the text again, which gives the same value as num. A listener must
                    // have been set, because none is checked here.
                    onViewClickListener.onSureClick(Integer.valueOf(et_number.getText().toString()));
                    dismiss();
                } else {
                    ToastUtil.showFaildShortToastCenter("填写人数不符合 请重新输入");
                }

                break;
        }
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        btn_sure.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // For example, min 2 and max 5 give the hint "输入2~5人拼单人数".
        et_number.setHint("输入" + dataBean.getMin_reach_num() + "~" + dataBean.getMax_reach_num() + "人拼单人数");
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.CENTER;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_group_input_number;
    }


    public interface OnViewClickListener {
        void onSureClick(int num);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private OnViewClickListener onViewClickListener;

}
