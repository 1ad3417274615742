/*
 * Shows each search tag string in one text view per row, and sets no click handling here.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;

public class SearchTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchTagAdapter(){
        super(R.layout.item_search_tag);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_value,item);
    }
}
