/*
 * Keeps the single image view of a row, found by id once in the constructor so later binding can
 * set it through the public field.
 */
package dream.style.zhenmei.main.activity_zone.rongjiaying.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.zhenmei.R;

public class ZoneItemZeroViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView image;

    public ZoneItemZeroViewHolder(View itemView) {
        super(itemView);
        image = (AppCompatImageView) itemView.findViewById(R.id.image);
    }
}
