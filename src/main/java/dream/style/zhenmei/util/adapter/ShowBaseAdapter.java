package dream.style.zhenmei.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter where each subclass gives the row layout per position and binds it. When
 * clickable() is true a row tap calls onItemClick; onBindView runs after that listener is set,
 * so it may replace it.
 */
public abstract class ShowBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract int getLayoutID(int position);

    public abstract void onBindView(BaseViewHolder holder, int position);

    public abstract boolean clickable();

    public void onItemClick(View v, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutID(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        if (clickable()) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) onItemClick(v, p);
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
        onBindView(holder, position);
    }
}
