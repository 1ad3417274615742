/*
 * A plain RecyclerView holder that only keeps the item view passed in.
 */
package dream.style.zhenmei.main.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
