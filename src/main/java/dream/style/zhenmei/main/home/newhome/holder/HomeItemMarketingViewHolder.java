/*
 * Holds the nested RecyclerView of a marketing row, found by id adv_rv once per holder.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemMarketingViewHolder extends RecyclerView.ViewHolder{
    public RecyclerView adv_rv;

    public HomeItemMarketingViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById yields null when the layout has no adv_rv view.
        adv_rv=itemView.findViewById(R.id.adv_rv);
    }
}
