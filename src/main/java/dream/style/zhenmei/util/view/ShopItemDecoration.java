/*
 * Gives every grid cell offsets so that gaps between columns, between rows and at the outer edges
 * are all space pixels, then paints those gaps behind the children. getItemOffsets works out how
 * many equal columns the cell's row is split into and which one the cell occupies. onDraw fills
 * each child's decorated bounds outside the child itself.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal gaps of space pixels between the cells of a grid and at its outer edges, painted in color.
 */
public class ShopItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    public ShopItemDecoration(Context context, int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int spanCount = 1;
        int spanIndex = 0;
        if (manager instanceof StaggeredGridLayoutManager && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            // A full-span staggered item keeps one column at index 0, so it gets space on both
            // sides.
            if (!lp.isFullSpan()) {
                spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                spanIndex = lp.getSpanIndex();
            }
        } else if (manager instanceof GridLayoutManager && params instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) params;
            // Dividing by the span size treats a cell as one of spanCount / spanSize equal
            // columns. With 4 spans and span size 2, a cell at span index 2 is column 1 of 2.
            spanCount = ((GridLayoutManager) manager).getSpanCount() / Math.max(lp.getSpanSize(), 1);
            spanIndex = lp.getSpanIndex() / Math.max(lp.getSpanSize(), 1);
        }
        // For two columns of space 12: the left cell gets 12 left and 6 right, the right cell 6
        // and 12, so every gap is 12 wide.
        outRect.left = space - spanIndex * space / spanCount;
        outRect.right = (spanIndex + 1) * space / spanCount;
        int position = parent.getChildAdapterPosition(view);
        // Only the first spanCount adapter positions get a top gap, and every item gets a bottom
        // gap, so rows are separated by exactly one space. Position -1, an item no longer in the
        // adapter, gets no top gap.
        outRect.top = position >= 0 && position < spanCount ? space : 0;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The child's edges include its translation, so the painted strips follow the child
            // while it animates.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = left + child.getWidth();
            int bottom = top + child.getHeight();
            c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, top, left, bottom, paint);
            c.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
