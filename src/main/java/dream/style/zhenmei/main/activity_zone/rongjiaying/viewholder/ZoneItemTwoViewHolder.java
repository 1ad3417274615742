/*
 * Gathers a row's top frame, big image, name label and two nested RecyclerViews. Each is resolved
 * by id in the constructor, so binding code can set them directly through the public fields.
 */
package dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class ZoneItemTwoViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout top_layout;
    public RecyclerView ad_recyclerview;
    public AppCompatImageView iv_big;
    public AppCompatTextView tv_name;
    public RecyclerView recyclerview;

    public ZoneItemTwoViewHolder(View itemView) {
        super(itemView);
        // findViewById gives null for an id the layout does not contain, so every field here may
        // be null with such a layout.
        top_layout = (FrameLayout) itemView.findViewById(R.id.top_layout);
        iv_big = (AppCompatImageView) itemView.findViewById(R.id.iv_big);
        tv_name = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
        recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        ad_recyclerview = (RecyclerView) itemView.findViewById(R.id.ad_recyclerview);
    }
}
