package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AdvanceOrderBean;

/**
 * Uses item_advance_order for each AdvanceOrderBean row; convert sets nothing, so every row shows
 * the layout unchanged.
 */
public class AdvanceOrderAdapter extends BaseQuickAdapter<AdvanceOrderBean, BaseViewHolder> {


    public AdvanceOrderAdapter() {
        super(R.layout.item_advance_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceOrderBean item) {

    }
}
