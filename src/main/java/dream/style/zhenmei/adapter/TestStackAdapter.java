/*
 * Binds bank card beans to card views in a CardStackView. onCreateView inflates item_bank_card for
 * each position, and onBindView fills in the background colour, bank name, card number, type label
 * and icon.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.cardstack.CardStackView;

/**
 * Bank cards for the CardStackView, bound like the rows of BankCardAdapter.
 */
public class TestStackAdapter extends CardStackView.StackAdapter<BankCardListBean.DataBean> {

    private final Context mContext;
    private final LayoutInflater mInflater;

    public TestStackAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent, int position) {
        // attachToRoot is false so the stack view adds the view itself.
        return mInflater.inflate(R.layout.item_bank_card, parent, false);
    }

    @Override
    protected void onBindView(View view, BankCardListBean.DataBean item, int position) {
        // The card view may be absent; then the colour step is skipped.
        CardView card = view.findViewById(R.id.card);
        // An empty colour keeps the layout's background; otherwise it must parse, e.g. "#RRGGBB".
        if (card != null && !TextUtils.isEmpty(item.getBackground_color())) {
            // Color.parseColor throws IllegalArgumentException on an unparsable value, which stops
            // the binding.
            card.setCardBackgroundColor(Color.parseColor(item.getBackground_color()));
        }
        ((TextView) view.findViewById(R.id.tv_bank_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_card_no)).setText(item.getCard());
        // Type 1 is a debit card; every other type shows as credit.
        ((TextView) view.findViewById(R.id.tv_card_type)).setText(mContext.getString(
                item.getCard_type() == 1 ? R.string.debit_card : R.string.credit_card));
        // The bank icon is loaded through ImageViewUtils with this adapter's context.
        ImageViewUtils.loadCircleImage((ImageView) view.findViewById(R.id.iv_bank), item.getIcon(), mContext);
    }
}
