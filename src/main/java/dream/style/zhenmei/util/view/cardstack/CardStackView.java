/*
 * Stacks cards so each overlaps the one before it. StackAdapter keeps its own copy of the data
 * plus a back reference set by setAdapter, and updateData triggers reload. reload creates and
 * binds every card at once and routes each tap to updateSelectPosition. onMeasure gives all cards
 * the inner width and chooses the overlap. onLayout puts card i at its collapsed top, and the
 * animator moves cards only through translationY. selectPosition holds the expanded card; a
 * selection asked for before layout waits in pendingSelect and is replayed after layout.
 */
package dream.style.zhenmei.util.view.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards stacked top to bottom, each overlapping the one before so only its header shows. Tapping
 * a card expands it: it moves to the top and the others move aside, as the animator adapter
 * decides. Tapping any card while one is expanded collapses the stack again.
 */
public class CardStackView extends ViewGroup {

    public static final int INVALID_POSITION = -1;
    public static final int ANIMATION_STATE_START = 0;
    public static final int ANIMATION_STATE_END = 1;
    public static final int ANIMATION_STATE_CANCEL = 2;

    public interface ItemExpendListener {
        void onItemExpend(boolean expend, int position);

        void onAnimationStateChange(int state, boolean isClosing);
    }

    /**
     * Creates and binds the card views of a CardStackView.
     */
    public abstract static class StackAdapter<T> {

        private final List<T> data = new ArrayList<>();
        /**
         * Set by setAdapter, so calling updateData before then only stores the data.
         */
        private CardStackView stackView;

        /**
         * The list is copied into the adapter's own list; null simply empties it.
         */
        public void updateData(List<T> newData) {
            data.clear();
            if (newData != null) {
                data.addAll(newData);
            }
            if (stackView != null) {
                stackView.reload();
            }
        }

        public int getItemCount() {
            return data.size();
        }

        public T getItem(int position) {
            return data.get(position);
        }

        protected abstract View onCreateView(ViewGroup parent, int position);

        protected abstract void onBindView(View view, T item, int position);
    }

    private final int overlap;
    private final int minOverlap;
    private StackAdapter<?> adapter;
    private AllMoveDownAnimatorAdapter animatorAdapter;
    private ItemExpendListener itemExpendListener;
    /**
     * INVALID_POSITION means the stack is collapsed or no selection is waiting.
     */
    private int selectPosition = INVALID_POSITION;
    private int pendingSelect = INVALID_POSITION;
    /**
     * Distance between card tops, chosen anew in each onMeasure.
     */
    private int currentOverlap;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Cards are normally 60dp apart, and never less than 24dp.
        overlap = (int) (60 * density);
        minOverlap = (int) (24 * density);
    }

    public void setAdapter(StackAdapter<?> adapter) {
        if (this.adapter != null) {
            // The old adapter is detached so its updateData no longer reloads this view.
            this.adapter.stackView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.stackView = this;
        }
        reload();
    }

    public void setAnimatorAdapter(AllMoveDownAnimatorAdapter animatorAdapter) {
        this.animatorAdapter = animatorAdapter;
    }

    public void setItemExpendListener(ItemExpendListener listener) {
        itemExpendListener = listener;
    }

    /**
     * Acts like a tap on the card at position: expands it, or collapses the stack if a card is
     * already expanded.
     */
    public void updateSelectPosition(int position) {
        // Positions outside the current children are ignored.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Until the cards are laid out there is nothing to move; the choice waits for layout.
        if (isLayoutRequested() || !isLaidOut()) {
            pendingSelect = position;
            requestLayout();
            return;
        }
        // While a card is expanded, any position collapses the stack; the argument then only
        // serves the range check.
        if (selectPosition == INVALID_POSITION) {
            selectPosition = position;
            animator().itemExpand(position);
            if (itemExpendListener != null) {
                itemExpendListener.onItemExpend(true, position);
            }
        } else {
            int closed = selectPosition;
            selectPosition = INVALID_POSITION;
            animator().itemCollapse();
            if (itemExpendListener != null) {
                itemExpendListener.onItemExpend(false, closed);
            }
        }
    }

    private AllMoveDownAnimatorAdapter animator() {
        if (animatorAdapter == null) {
            // Falls back to the move-down animator when none has been set.
            animatorAdapter = new AllMoveDownAnimatorAdapter(this);
        }
        return animatorAdapter;
    }

    void notifyAnimationState(int state, boolean isClosing) {
        if (itemExpendListener != null) {
            itemExpendListener.onAnimationStateChange(state, isClosing);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void reload() {
        if (animatorAdapter != null) {
            // Cancelling before removing views makes a running animation report CANCEL.
            animatorAdapter.cancel();
        }
        removeAllViews();
        selectPosition = INVALID_POSITION;
        pendingSelect = INVALID_POSITION;
        if (adapter == null) {
            return;
        }
        // The raw type lets the item from getItem go back into onBindView without naming T.
        StackAdapter rawAdapter = adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View card = adapter.onCreateView(this, i);
            rawAdapter.onBindView(card, rawAdapter.getItem(i), i);
            card.setOnClickListener(v -> updateSelectPosition(position));
            addView(card);
        }
    }

    /**
     * Top of the card at position while the stack is collapsed, in this view's coordinates.
     */
    int collapsedTop(int position) {
        // With paddingTop 10 and an overlap of 120, position 2 starts at 250.
        return getPaddingTop() + position * currentOverlap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int cardHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed height in the layout params is used exactly; WRAP_CONTENT and other negative
            // values let the card take its natural height.
            int heightSpec = lp != null && lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
            cardHeight = Math.max(cardHeight, child.getMeasuredHeight());
        }
        int count = getChildCount();
        currentOverlap = overlap;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && count > 1) {
            // Packs the cards closer when they would not fit, down to a minimum header height.
            int inner = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            // The overlap is clamped between the minimum and the default. At density 3 (180 and
            // 72), an inner height of 900 with 400 px cards and 6 cards gives (900 - 400) / 5 =
            // 100.
            currentOverlap = Math.max(minOverlap, Math.min(overlap, (inner - cardHeight) / (count - 1)));
        }
        int content = count == 0 ? 0 : (count - 1) * currentOverlap + cardHeight;
        setMeasuredDimension(width, resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = collapsedTop(i);
            // Layout sets only the collapsed place; any translationY from an expansion stays
            // applied on top of it.
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (pendingSelect != INVALID_POSITION) {
            final int position = pendingSelect;
            pendingSelect = INVALID_POSITION;
            // Posting defers the replay until this layout pass has finished, when
            // isLayoutRequested is false and the cards can be moved.
            post(() -> updateSelectPosition(position));
        }
    }
}
