/*
 * Holds the nested RecyclerView for a service guarantees row, looked up once by id.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemServiceGuarantesViewHolder extends RecyclerView.ViewHolder{
    public RecyclerView service_guarantees_rv;

    public HomeItemServiceGuarantesViewHolder(@NonNull View itemView) {
        super(itemView);
        // A layout lacking service_guarantees_rv leaves this null, and later adapter setup on it
        // would throw.
        service_guarantees_rv=itemView.findViewById(R.id.service_guarantees_rv);
    }
}
