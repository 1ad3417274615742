/*
 * Lists strings in a dialog and shows the iv marker only on the row whose adapter position matches
 * the static index.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;

public class MyTeamDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyTeamDialogAdapter() {
        super(R.layout.layout_team_dialog_item);
    }

    /**
     * Static and separate from MyOrderDialogAdapter.index; every instance of this class shares it,
     * and it starts at row 0.
     */
    public static int index = 0;

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.name, s);
        ImageView iv = holder.getView(R.id.iv);
        if (holder.getAdapterPosition() == index) {
            iv.setVisibility(View.VISIBLE);

        } else {
            iv.setVisibility(View.GONE);
        }
    }
}
