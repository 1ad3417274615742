/*
 * A RecyclerView layout manager that places every item in reading order, wrapping to a new row
 * when an item would cross the right padding. onLayoutChildren measures and positions all items in
 * one pass and records the total content height; scrollVerticallyBy then shifts the laid-out
 * children, with verticalOffset as the shared scroll position both methods keep between 0 and the
 * overflow. Auto-measure lets a wrap_content list size itself from that layout.
 */
package dream.style.zhenmei.util.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new row when the next one does not fit, like
 * tags. Scrolls vertically when the rows are taller than the list; a wrap_content list grows to
 * fit them.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels scrolled down from the top, from 0 up to contentHeight minus the view height.
     */
    private int verticalOffset;
    /**
     * Total height of all rows plus vertical padding, set by the last layout.
     */
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All children are scrapped and re-added, so each layout pass starts from nothing.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        // Every item is created and laid out, including those below the visible area; scrolling
        // only shifts them.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Example: inner width 300 and items 120 wide, so the third would end at 360 and
            // starts a new row. The x > left test keeps an item wider than the row alone on its
            // own row.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Rows are placed at their content position minus the scroll offset, so a relayout
            // keeps the current scroll.
            layoutDecoratedWithMargins(child, x, y - verticalOffset, x + w, y + h - verticalOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // If the content shrank below the current scroll, children are moved down and the offset
        // clamped to the new maximum.
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // Example: content 800 and view 500 give a maximum of 300; at offset 250 a dy of 100 is
        // cut to 50, which is returned as the amount consumed.
        int target = Math.max(0, Math.min(maxOffset, verticalOffset + dy));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        // Children move opposite to the scroll direction.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
