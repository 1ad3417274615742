package dream.style.club.zm.ad;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.utils.Utils;

/**
 * Adapter over a count of rows of one layout; subclasses bind each row in showView and pick the
 * layout manager. show() attaches it. With a Clicker, one row at a time is the chosen one.
 */
public abstract class RvAdapter extends RecyclerView.Adapter<RvHolder> {
    private final RecyclerView rv;
    private final int layoutId;
    private int count;
    private int choose = -1;
    private Clicker clicker;

    public RvAdapter(RecyclerView rv, int layoutId, int count) {
        this.rv = rv;
        this.layoutId = layoutId;
        this.count = Math.max(0, count);
    }

    protected abstract void showView(RvHolder holder, int position);

    protected abstract RecyclerView.LayoutManager layoutManager(Context context);

    protected RecyclerView.ItemAnimator addItemAnimator() {
        return new DefaultItemAnimator();
    }

    /**
     * Called with rows to show.
     */
    protected void showDataBefore() {
    }

    /**
     * Called when there are no rows.
     */
    protected void showEmptyDataUi() {
    }

    public RvAdapter show() {
        rv.setLayoutManager(layoutManager(rv.getContext()));
        rv.setItemAnimator(addItemAnimator());
        rv.setAdapter(this);
        updateUi();
        return this;
    }

    private void updateUi() {
        if (count > 0) showDataBefore();
        else showEmptyDataUi();
    }

    public void updateItemCount(int count) {
        this.count = Math.max(0, count);
        if (rv.getAdapter() != this) {
            show();
            return;
        }
        notifyDataSetChanged();
        updateUi();
    }

    public void removePosAndUpdateUi(int position) {
        if (position < 0 || position >= count) return;
        count--;
        if (position < choose) choose--;
        else if (position == choose) choose = -1;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, count - position);
        updateUi();
    }

    public RvAdapter addOneClickListener(Clicker clicker) {
        this.clicker = clicker;
        choose = clicker.initPosition();
        return this;
    }

    /**
     * Marks the row chosen and redraws.
     */
    public void chooseIndex(int position) {
        choose = position;
        notifyDataSetChanged();
    }

    /**
     * Marks the row chosen without redrawing; the next update shows it.
     */
    public void updateInternalChooseIndex(int position) {
        choose = position;
    }

    /**
     * Shows the row as chosen or not through the Clicker, and makes a tap choose it (or whatever
     * row handleOnClick returns).
     */
    protected void chooseOne(RvHolder holder, int position) {
        if (clicker == null) return;
        if (position == choose) clicker.initClickView(holder, position);
        else clicker.initNoClickView(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) chooseIndex(clicker.handleOnClick(p));
        });
    }

    protected RecyclerView.LayoutManager verticalLinearManager() {
        return new LinearLayoutManager(rv.getContext());
    }

    /**
     * Vertical list with a gap of dividerDp between rows.
     */
    protected RecyclerView.LayoutManager verticalLinearManager(int dividerDp) {
        rv.addItemDecoration(new Gap(Utils.dp2px(dividerDp), true));
        return verticalLinearManager();
    }

    protected RecyclerView.LayoutManager verticalLinearNoScrollLayoutManager() {
        return new LinearLayoutManager(rv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Horizontal list with a gap of dividerDp between items.
     */
    protected RecyclerView.LayoutManager horizontalLinearManager(int dividerDp) {
        rv.addItemDecoration(new Gap(Utils.dp2px(dividerDp), false));
        return new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false);
    }

    protected RecyclerView.LayoutManager gridLayoutManager(int spanCount) {
        return new GridLayoutManager(rv.getContext(), Math.max(1, spanCount));
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        showView(holder, position);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static abstract class Clicker {
        protected int initPosition() {
            return 0;
        }

        /**
         * The row a tap on position chooses; returning another row (e.g. the current one) redirects it.
         */
        public int handleOnClick(int position) {
            return position;
        }

        public abstract void initClickView(RvHolder holder, int position);

        public abstract void initNoClickView(RvHolder holder, int position);
    }

    private static final class Gap extends RecyclerView.ItemDecoration {
        private final int size;
        private final boolean vertical;

        Gap(int size, boolean vertical) {
            this.size = size;
            this.vertical = vertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                if (vertical) outRect.top = size;
                else outRect.left = size;
            }
        }
    }
}
