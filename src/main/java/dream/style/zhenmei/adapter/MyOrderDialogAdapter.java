/*
 * Lists plain strings in a dialog. The row whose adapter position equals the static index is
 * coloured pink, and every other row is grey.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;

public class MyOrderDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyOrderDialogAdapter() {
        super(R.layout.layout_order_dialog_item);
    }

    /**
     * Static, so every instance shares one value. Callers change it and must rebind the rows
     * before the new highlight shows.
     */
    public static int index = 0;

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView name = holder.getView(R.id.name);
        name.setText(s);
        if (holder.getAdapterPosition() == index) {
            name.setTextColor(Color.parseColor("#FFFF5F8E"));
        } else {
            name.setTextColor(Color.parseColor("#FF999999"));
        }
    }
}
