/*
 * Shows five reason radio buttons for an exchange and keeps at most one of them checked by hand.
 * convertView collects the buttons in mList and registers the dialog as their shared listener.
 * When any button becomes checked, onCheckedChanged unchecks all the others.
 */
package dream.style.zhenmei.dialog;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

import java.util.ArrayList;

public class ExchangeGoodsReasonDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener{

    public ExchangeGoodsReasonDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public static ExchangeGoodsReasonDialog init(FragmentManager fragmentManager) {
        return new ExchangeGoodsReasonDialog(fragmentManager);
    }

    private RadioButton rbWrongGoods,rbGoodsNotMatch,rbMistakePurchase,rbQualityProblem,rbOthers;

    /**
     * The buttons in the order they were added; resetOthers walks this list.
     */
    private ArrayList<RadioButton> mList=new ArrayList<>();
    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        rbWrongGoods=(RadioButton)holder.get(R.id.rb_wrong_gods);
        rbGoodsNotMatch=(RadioButton)holder.get(R.id.rb_goods_not_match);
        rbMistakePurchase=(RadioButton)holder.get(R.id.rb_mistake_purchase);
        rbQualityProblem=(RadioButton)holder.get(R.id.rb_quality_problem);
        rbOthers=(RadioButton)holder.get(R.id.rb_others);
        mList.add(rbWrongGoods);
        mList.add(rbGoodsNotMatch);
        mList.add(rbMistakePurchase);
        mList.add(rbQualityProblem);
        mList.add(rbOthers);

        rbWrongGoods.setOnCheckedChangeListener(this);
        rbGoodsNotMatch.setOnCheckedChangeListener(this);
        rbMistakePurchase.setOnCheckedChangeListener(this);
        rbQualityProblem.setOnCheckedChangeListener(this);
        rbOthers.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacting only to the checked state stops recursion. resetOthers sets the other buttons
        // to false, which calls back here with isChecked false and returns at once.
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
            // Compares by identity, so the button just checked is kept. For example, tapping
            // rbOthers unchecks the other four.
            if (radioButton != compoundButton) {
                radioButton.setChecked(false);
            }
        }
    }
}
