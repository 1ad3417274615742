/*
 * Holds the one nested RecyclerView of a home activity row, looked up once when the holder is
 * built.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemActivityViewHolder extends RecyclerView.ViewHolder{
    public RecyclerView adv_rv;

    public HomeItemActivityViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById gives null if the inflated layout has no adv_rv view.
        adv_rv=itemView.findViewById(R.id.adv_rv);
    }
}
