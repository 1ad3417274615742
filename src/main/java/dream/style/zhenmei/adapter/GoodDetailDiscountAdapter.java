/*
 * Shows each full-reduction offer of a product as one line of text.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CommodityDetailBean;

public class GoodDetailDiscountAdapter extends BaseQuickAdapter<CommodityDetailBean.DataBean.FullReduction, BaseViewHolder> {


    public GoodDetailDiscountAdapter() {
        super(R.layout.item_gooddetail_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.DataBean.FullReduction item) {

        // Concatenates a localized string, the full price, a second localized string and the
        // reduce price with no separators added. For full price 100 and reduce price 10, the text
        // reads full-string + "100" + reduce-string + "10", so any spacing must come from the
        // string resources.
        helper.setText(R.id.tv_discount, mContext.getResources().getString(R.string.full) + item.getFull_price() + mContext.getResources().getString(R.string.reduce) + item.getReduce_price());
    }

    /**
     * Stored by setOnViewClickListener. The convert method shown here never calls it.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickItem(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
