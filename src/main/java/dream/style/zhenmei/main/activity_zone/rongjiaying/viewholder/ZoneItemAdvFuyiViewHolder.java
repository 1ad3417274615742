/*
 * Keeps the image and its ConstraintLayout container for one row. Each is found by id once in the
 * constructor, so binding code reaches them through public fields.
 */
package dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class ZoneItemAdvFuyiViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView image;
    public ConstraintLayout constraint;


    public ZoneItemAdvFuyiViewHolder(View itemView) {
        super(itemView);
        image = (AppCompatImageView) itemView.findViewById(R.id.image);
        constraint = (ConstraintLayout) itemView.findViewById(R.id.constraint);
    }
}
