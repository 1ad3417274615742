/*
 * Lists bank cards as single-select choices. Each row shows the bank name with the card number
 * after its first four characters, the bank's circular icon, and a checked or unchecked marker
 * driven by the item's select flag. Tapping a marker rewrites the flags across the whole list and
 * redraws it.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class ChooseBankCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean, BaseViewHolder> {


    public ChooseBankCardAdapter() {
        super(R.layout.item_choose_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardListBean.DataBean item) {
        if (item == null) {
            return;
        }
        // For a card string "1234567890", substring(4) keeps "567890"; a string shorter than four
        // characters makes substring throw.
        holder.setText(R.id.tv_bank_name, item.getName()+"("+item.getCard().substring(4)+")");
        ImageViewUtils.loadCircleImage(holder.getView(R.id.iv_bank), item.getIcon(), mContext);

        ImageView rb = holder.getView(R.id.rb);

        // A select value of 0 means unchecked; any other value shows the checked image.
        if(item.getSelect()==0){
            rb.setBackgroundResource(R.drawable.ic_unchecked);
        }else{
            rb.setBackgroundResource(R.drawable.ic_checked);
        }

        rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This marks only this item as selected, clearing the others, then rebinds every row.
                for (BankCardListBean.DataBean other : getData()) {
                    // Null entries are skipped so the reset loop can run over the whole list.
                    if (other != null) {
                        other.setSelect(0);
                    }
                }
                item.setSelect(1);
                notifyDataSetChanged();
            }
        });

    }
}
