/*
 * Holds the views of one row layout: a top frame, a large image, a name label and two nested
 * lists. The constructor finds each by id once, so binding code uses the public fields instead of
 * searching the view tree again.
 */
package dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class ZoneItemFiveViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout top_layout;
    public RecyclerView ad_recyclerview;
    public AppCompatImageView iv_big;
    public AppCompatTextView tv_name;
    public RecyclerView recyclerview;

    public ZoneItemFiveViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null where the inflated layout lacks an id, so such a field stays
        // null.
        top_layout = (FrameLayout) itemView.findViewById(R.id.top_layout);
        iv_big = (AppCompatImageView) itemView.findViewById(R.id.iv_big);
        tv_name = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        ad_recyclerview = (RecyclerView) itemView.findViewById(R.id.ad_recyclerview);
    }
}
