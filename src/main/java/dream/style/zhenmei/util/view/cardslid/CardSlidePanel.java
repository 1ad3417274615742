/*
 * Inflates four card views from the adapter's single layout and reuses them. The cards list holds
 * the top card first, while child order runs the other way so the top card draws last. bindCards
 * binds the card at each depth to index showIndex + depth and hides cards past the end. Touches
 * start tracking only inside the top card's draggable area, and the panel takes over once the
 * finger passes the touch slop. On release the card either snaps back or is thrown; when the throw
 * ends, onCardVanished moves that view to the bottom, advances showIndex, rebinds and notifies. A
 * data change cancels any throw and restarts at index 0.
 */
package dream.style.zhenmei.util.view.cardslid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards. The top card can be dragged from its draggable area; thrown far enough left
 * or right it flies off, and the next card comes to the top. Cards are reused: only a few views
 * exist, rebound as the shown index moves on. Changing the adapter's data starts again at the
 * first card.
 */
public class CardSlidePanel extends ViewGroup {

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    public interface CardSwitchListener {
        /**
         * The card at index has come to the top.
         */
        void onShow(int index);

        /**
         * The card at index was thrown off; type is VANISH_TYPE_LEFT or VANISH_TYPE_RIGHT.
         */
        void onCardVanish(int index, int type);
    }

    /**
     * With SCALE_STEP, depth d is scaled by 1 - d * 0.06 with d capped at 2: depths 0..3 get 1,
     * 0.94, 0.88, 0.88.
     */
    private static final int VIEW_COUNT = 4;
    private static final float SCALE_STEP = 0.06f;

    /**
     * Index 0 is the top card; the child order is the reverse of this list.
     */
    private final List<View> cards = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private final float yStep;
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    /**
     * Adapter index of the top card; once every card is thrown it equals the count and all views
     * are GONE.
     */
    private int showIndex;
    /**
     * tracking means the down landed in the draggable area, dragging means the finger passed the
     * slop, and animating means a throw is in flight, which blocks new drags.
     */
    private boolean tracking;
    private boolean dragging;
    private boolean animating;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The listener is removed before cancelling so the throw's end callback cannot run
            // onCardVanished and move past the reset to index 0.
            if (animating) {
                View thrown = cards.get(0);
                thrown.animate().setListener(null);
                thrown.animate().cancel();
                animating = false;
            }
            showIndex = 0;
            bindCards();
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // Each depth moves a card down by 10dp.
        yStep = 10 * getResources().getDisplayMetrics().density;
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        cardSwitchListener = listener;
    }

    public CardAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CardAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Old views go first, so setting a null adapter leaves the panel empty.
        removeAllViews();
        cards.clear();
        showIndex = 0;
        if (adapter == null) {
            return;
        }
        adapter.registerDataSetObserver(observer);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < VIEW_COUNT; i++) {
            // Passing this as the parent without attaching it makes the inflater build
            // MarginLayoutParams from the layout's own attributes.
            View card = inflater.inflate(adapter.getLayoutId(), this, false);
            cards.add(card);
            // Children are drawn in order, so the top card is added last.
            addView(card, 0);
        }
        bindCards();
    }

    /**
     * Binds every card view to its index from showIndex on and places it in the stack.
     */
    private void bindCards() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int depth = 0; depth < cards.size(); depth++) {
            View card = cards.get(depth);
            // For example, with showIndex 5 and count 7, depths 0 and 1 show items 5 and 6, and
            // depths 2 and 3 are GONE.
            int index = showIndex + depth;
            if (index < count) {
                card.setVisibility(VISIBLE);
                adapter.bindView(card, index);
            } else {
                card.setVisibility(GONE);
            }
            // Placing also clears the translation and rotation left on a view by a drag or throw.
            placeCard(card, depth);
        }
    }

    private void placeCard(View card, int depth) {
        // The last view stays hidden behind the one above it, ready to move up.
        int shown = Math.min(depth, VIEW_COUNT - 2);
        card.setTranslationX(0);
        card.setRotation(0);
        // At density 2, depth 1 sits 20 px lower at scale 0.94.
        card.setTranslationY(shown * yStep);
        card.setScaleX(1 - shown * SCALE_STEP);
        card.setScaleY(1 - shown * SCALE_STEP);
    }

    private View topCard() {
        // Returns null when there are no cards or the top card is hidden, which makes the touch
        // handlers ignore the gesture.
        if (cards.isEmpty() || cards.get(0).getVisibility() != VISIBLE) {
            return null;
        }
        return cards.get(0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params let measureChildWithMargins and onLayout honour margins set in the card
        // layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        // Room is kept below the cards for the ones underneath to show.
        int peek = (int) ((VIEW_COUNT - 2) * yStep);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // peek is passed as height already used, so each card's height limit shrinks by the
            // room kept below.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, peek);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int height = maxHeight + getPaddingTop() + getPaddingBottom() + peek;
        // Width is always the spec's size, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Centres the card inside padding and margins; with width 400, no padding or margins
            // and a 300 px card, left is 50.
            int left = getPaddingLeft() + lp.leftMargin
                    + (width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin - child.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Cards underneath shrink towards their bottom edge and are moved down, so they peek out
            // below the top card.
            child.setPivotX(child.getMeasuredWidth() / 2f);
            child.setPivotY(child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View top = topCard();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Tracking needs a top card, no running throw, and a down inside the adapter's
                // draggable area in this panel's coordinates. Returning false lets children still
                // receive the down, for their own clicks.
                tracking = top != null && !animating
                        && adapter.obtainDraggableArea(top).contains((int) downX, (int) downY);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop the panel intercepts: the child gets a cancel, later events
                // come to onTouchEvent, and ancestors are told not to steal the gesture.
                if (tracking && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                // Up, cancel and other actions are intercepted only when a drag has already begun.
                return dragging;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        // The tracker is obtained lazily and recycled at the end of each gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch.
                return tracking;
            case MotionEvent.ACTION_MOVE:
                // The same slop check runs here for gestures no child took, whose events arrive
                // directly without passing interception.
                if (!dragging && tracking && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float dx = ev.getX() - downX;
                    top.setTranslationX(dx);
                    top.setTranslationY(ev.getY() - downY);
                    // Rotation in degrees grows with the drag: a drag the panel's full width tilts
                    // 15 degrees. The max with 1 avoids dividing by zero before layout.
                    top.setRotation(dx * 15 / Math.max(getWidth(), 1));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Units of 1000 give velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    release(top, velocityTracker.getXVelocity());
                }
                dragging = false;
                tracking = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void release(final View top, float velocityX) {
        float dx = top.getTranslationX();
        // A fling needs speed over 20 times the system minimum, moving the same way as the drag,
        // so a quick flick back towards the centre does not count. For example, a minimum of 50
        // needs over 1000 px/s.
        boolean fling = Math.abs(velocityX) > minFlingVelocity * 20 && Math.signum(velocityX) == Math.signum(dx);
        // Otherwise the card must be pulled past a quarter of the width, e.g. 100 px on a 400 px
        // panel. In both cases dx is non-zero, because signum(0) never equals a non-zero
        // velocity's sign.
        if (Math.abs(dx) > getWidth() / 4f || fling) {
            final int type = dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT;
            animating = true;
            // The card flies to 1.5 widths out along its drag direction, clear of the panel.
            top.animate().translationX(Math.signum(dx) * getWidth() * 1.5f).setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clearing the listener keeps later animations on this reused view
                            // from running this callback again.
                            top.animate().setListener(null);
                            animating = false;
                            onCardVanished(type);
                        }
                    }).start();
        } else {
            // Snapping back also clears any listener left on the view's animator.
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(200).setListener(null).start();
        }
    }

    private void onCardVanished(int type) {
        int vanishedIndex = showIndex;
        // The thrown view goes to the bottom of the stack and is rebound further on.
        View vanished = cards.remove(0);
        cards.add(vanished);
        // Removing and re-adding at child index 0 makes the view draw first, matching its new
        // place at the end of the list.
        removeView(vanished);
        addView(vanished, 0);
        showIndex++;
        bindCards();
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanish(vanishedIndex, type);
            // onShow fires only while a card remains; both callbacks are skipped when no listener
            // is set.
            if (showIndex < adapter.getCount()) {
                cardSwitchListener.onShow(showIndex);
            }
        }
    }
}
