/*
 * Holds the nested RecyclerView of a banner row, found by id banner_adv when the holder is built.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemBannerAdvViewHolder extends RecyclerView.ViewHolder{
    public RecyclerView banner_adv;

    public HomeItemBannerAdvViewHolder(@NonNull View itemView) {
        super(itemView);
        // A layout without banner_adv leaves this field null, and any adapter use of it would then
        // fail.
        banner_adv=itemView.findViewById(R.id.banner_adv);
    }
}
