package dream.style.zhenmei.dialog;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

import java.util.ArrayList;

/**
 * Reason picker for an exchange. The five radio buttons are kept mutually exclusive in code:
 * checking one unchecks all the others.
 */
public class ExchangeGoodsReasonDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener{

    public ExchangeGoodsReasonDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public static ExchangeGoodsReasonDialog init(FragmentManager fragmentManager) {
        return new ExchangeGoodsReasonDialog(fragmentManager);
    }

    private RadioButton radioButton1,radioButton2,radioButton3,radioButton4,radioButton5;

    /**
     * Holds the reason buttons that resetOthers walks when one becomes checked.
     */
    private ArrayList<RadioButton> mList=new ArrayList<>();
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        radioButton1=(RadioButton)holder.get(R.id.rb_wrong_gods);
        radioButton2=(RadioButton)holder.get(R.id.rb_goods_not_match);
        radioButton3=(RadioButton)holder.get(R.id.rb_mistake_purchase);
        radioButton4=(RadioButton)holder.get(R.id.rb_quality_problem);
        radioButton5=(RadioButton)holder.get(R.id.rb_others);
        mList.add(radioButton1);
        mList.add(radioButton2);
        mList.add(radioButton3);
        mList.add(radioButton4);
        mList.add(radioButton5);

        radioButton1.setOnCheckedChangeListener(this);
        radioButton2.setOnCheckedChangeListener(this);
        radioButton3.setOnCheckedChangeListener(this);
        radioButton4.setOnCheckedChangeListener(this);
        radioButton5.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check starts a reset. The unchecks made by resetOthers come back here with
        // isChecked false and stop, so there is no loop.
        if (isChecked) {
            resetOthers(buttonView);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_exchange_goods_reason;
    }

    private void resetOthers(CompoundButton compoundButton) {
        for (RadioButton radioButton : mList) {
            // Compared by reference, so only the button just checked keeps its state.
            if (radioButton != compoundButton) {
                radioButton.setChecked(false);
            }
        }
    }
}
