/*
 * Adapter for string items shown with the member detail row layout; convert writes nothing into
 * the row, so each row shows only what the layout itself holds.
 */
package dream.style.zhenmei.main.assemble.assemblerank.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;

public class MemberDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public MemberDetailAdapter() {
        super(R.layout.item_member_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    /**
     * Only one listener is stored; a later call replaces the earlier one.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void check();
    }

}
