/*
 * Binds bank-card rows into item_bank_card, showing the bank name, card number, a debit or credit
 * label, a circular bank icon and, when one is supplied, the card's background colour. Every row
 * is full width and 170dp tall. The last row also gets a 170dp bottom margin, found by comparing
 * the row's adapter position with the size of the list passed to the constructor.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.util.play.DisplayUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardListBean.DataBean, BaseViewHolder> {


    /**
     * The same list reference handed to the base adapter, kept only to find the last position.
     */
    private List<BankCardListBean.DataBean> mList;

    public BankCardAdapter(List<BankCardListBean.DataBean> data) {
        super(R.layout.item_bank_card, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardListBean.DataBean item) {
        if (item == null) {
            return;
        }
        CardView view = holder.getView(R.id.card);
        if (!TextUtils.isEmpty(item.getBackground_color())) {
            view.setCardBackgroundColor(Color.parseColor(item.getBackground_color()));
        }
        holder.setText(R.id.tv_bank_name, item.getName());
        holder.setText(R.id.tv_card_no, item.getCard());
        // Card type 1 shows the debit label; any other value, including 0, shows the credit label.
        if (item.getCard_type() == 1) {
            holder.setText(R.id.tv_card_type, mContext.getString(R.string.debit_card));
        }else{
            holder.setText(R.id.tv_card_type, mContext.getString(R.string.credit_card));
        }
        ImageViewUtils.loadCircleImage(holder.getView(R.id.iv_bank), item.getIcon(), mContext);

        // With three cards the positions run 0 to 2, so only position 2 gets the extra bottom
        // space; both branches set fresh params so that a recycled view does not keep the margin.
        if(holder.getAdapterPosition()==mList.size()-1){
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dp2px(170));
            layoutParams.setMargins(0,0,0,DisplayUtil.dp2px(170));
            holder.itemView.setLayoutParams(layoutParams);
        }else{
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dp2px(170));
            holder.itemView.setLayoutParams(layoutParams);
        }
    }
}
