/*
 * Holds a nested RecyclerView and a title TextView for a group purchasing row, both looked up once
 * from the item view.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemGroupPurchasingViewHolder extends RecyclerView.ViewHolder{
    public RecyclerView adv_rv;
    public TextView tv_content_title;

    public HomeItemGroupPurchasingViewHolder(@NonNull View itemView) {
        super(itemView);
        adv_rv=itemView.findViewById(R.id.adv_rv);
        // Each lookup is separate, so a layout lacking either id leaves just that field null.
        tv_content_title=itemView.findViewById(R.id.tv_content_title);
    }
}
