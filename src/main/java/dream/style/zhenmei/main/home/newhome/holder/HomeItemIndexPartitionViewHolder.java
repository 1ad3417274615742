/*
 * Keeps three ImageViews for a partition row, one on the left and two stacked on the right, so
 * binding code can fill each slot without repeated lookups.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemIndexPartitionViewHolder extends RecyclerView.ViewHolder{
    public ImageView iv_left;
    public ImageView iv_right_top;
    public ImageView iv_right_bottom;

    public HomeItemIndexPartitionViewHolder(@NonNull View itemView) {
        super(itemView);
        // All three ids must be in the inflated layout; any missing one leaves its field null.
        iv_left=itemView.findViewById(R.id.iv_left);
        iv_right_top=itemView.findViewById(R.id.iv_right_top);
        iv_right_bottom=itemView.findViewById(R.id.iv_right_bottom);
    }
}
