/*
 * Caches a left title TextView and two nested RecyclerViews, kill_rv and content_rv, for one home
 * row so that binding can reach them directly.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class HomeItemKillViewHolder extends RecyclerView.ViewHolder{
    public TextView tv_left_title;
    public RecyclerView kill_rv;
    public RecyclerView content_rv;

    public HomeItemKillViewHolder(@NonNull View itemView) {
        super(itemView);
        // The three lookups are done in the constructor, so recycled holders reuse them without
        // searching again.
        tv_left_title=itemView.findViewById(R.id.tv_left_title);
        kill_rv=itemView.findViewById(R.id.kill_rv);
        content_rv=itemView.findViewById(R.id.content_rv);
    }
}
