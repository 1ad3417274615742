/*
 * Moves a wrapped content view, a spinner header above it and a spinner footer below it together
 * by one shared offset. onInterceptTouchEvent and startDrag decide when a vertical pull at the
 * content's top or bottom edge becomes a drag. onTouchEvent turns finger travel into offset at
 * half rate. On release, release either holds the offset at the indicator height and calls a
 * listener, or animates back to 0. While refreshing or loadingMore is set, no new drag starts.
 * onLayout places the children from offset and setOffset shifts them by each change, so both rely
 * on offset.
 */
package dream.style.zhenmei.util.view.supereasy;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling content view. Pulling down at its top past the header height refreshes;
 * pulling up at its bottom past the footer height loads more. The layout stays open with a
 * spinner until setRefreshing(false) or finishLoadMore() is called.
 */
public class SuperEasyRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }

    /**
     * Example: 200 px of finger travel moves the content 100 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int indicatorHeight;
    private final View header;
    private final View footer;
    /**
     * Found on first use by content() and kept afterwards.
     */
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private float downY;
    /**
     * Offset when the current drag began; finger travel is added to it.
     */
    private int startOffset;
    /**
     * How far the content is moved: positive while pulled down, negative while pulled up.
     */
    private int offset;
    private ValueAnimator animator;

    public SuperEasyRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperEasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // indicatorHeight must be set before createIndicator runs, because the spinner is sized
        // from it.
        indicatorHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = createIndicator(context);
        footer = createIndicator(context);
        addView(header);
        addView(footer);
    }

    private View createIndicator(Context context) {
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        // Example: a 168 px indicator at density 3 gets an 84 px spinner.
        int size = indicatorHeight / 2;
        frame.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return frame;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * true shows the refresh header without calling the listener; false closes it.
     */
    public void setRefreshing(boolean refreshing) {
        // Setting true also makes busy() return true, so drags are ignored until this is called
        // with false.
        this.refreshing = refreshing;
        animateOffsetTo(refreshing ? indicatorHeight : 0);
    }

    public void finishLoadMore() {
        // Checking offset < 0 lets this also close an open footer when loadingMore is already
        // false.
        if (loadingMore || offset < 0) {
            loadingMore = false;
            animateOffsetTo(0);
        }
    }

    /**
     * The header and footer are added in the constructor, so the content is a child added after
     * them; this returns null while there is none.
     */
    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View view = content();
        if (view != null) {
            // The content always gets exactly the inner size, whatever its own layout params say.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int indicatorSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), indicatorSpec);
        footer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), indicatorSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // At offset 0 the header ends at the top edge and the footer starts at the bottom edge,
        // both outside the visible area until the content is pulled.
        int top = getPaddingTop() + offset;
        int bottom = getHeight() - getPaddingBottom() + offset;
        View view = content();
        if (view != null) {
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
        header.layout(left, top - indicatorHeight, left + header.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + indicatorHeight);
    }

    private void setOffset(int newOffset) {
        // Shifts by the difference only. Example: going from 40 to 60 moves all three views down
        // 20 px.
        int delta = newOffset - offset;
        offset = newOffset;
        View view = content();
        if (view != null) {
            view.offsetTopAndBottom(delta);
        }
        header.offsetTopAndBottom(delta);
        footer.offsetTopAndBottom(delta);
        invalidate();
    }

    private void animateOffsetTo(int target) {
        if (animator != null) {
            // Cancelling first keeps two animators from writing the offset at once.
            animator.cancel();
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private boolean busy() {
        return refreshing || loadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View view = content();
        // With no content, the layout disabled or a refresh or load running, touches go to the
        // content unchanged.
        if (view == null || !isEnabled() || busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull down counts only past the touch slop, with a refresh listener set and the
                // content unable to scroll further up. A pull up mirrors this at the bottom with a
                // load-more listener.
                boolean pullDown = dy > touchSlop && onRefreshListener != null && !view.canScrollVertically(-1);
                boolean pullUp = dy < -touchSlop && onLoadMoreListener != null && !view.canScrollVertically(1);
                if (pullDown || pullUp) {
                    startDrag(ev);
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the content, and its events then come
        // to onTouchEvent.
        return dragging;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        // Restarting downY here keeps the slop distance from being added to the offset.
        downY = ev.getY();
        startOffset = offset;
        if (animator != null) {
            animator.cancel();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took ACTION_DOWN, so the following moves arrive
                // here.
                return !busy();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // On this path a drag starts after the slop without checking direction or
                    // scroll position.
                    if (busy() || Math.abs(ev.getY() - downY) <= touchSlop) {
                        return true;
                    }
                    startDrag(ev);
                }
                // Example: startOffset 0 and a finger 300 px down give a target of 150. With
                // indicatorHeight 168 the limits are ±336. Without a load-more listener, min is 0,
                // so a pull up stays at 0.
                int target = startOffset + (int) ((ev.getY() - downY) * DRAG_RATE);
                int min = onLoadMoreListener != null ? -2 * indicatorHeight : 0;
                int max = onRefreshListener != null ? 2 * indicatorHeight : 0;
                setOffset(Math.max(min, Math.min(max, target)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // Example: with indicatorHeight 168, an offset of 170 starts a refresh while 100 springs
        // back to 0. The flag is set before the listener runs, so setRefreshing(false) called
        // inside onRefresh still closes the header.
        if (offset >= indicatorHeight && onRefreshListener != null) {
            refreshing = true;
            animateOffsetTo(indicatorHeight);
            onRefreshListener.onRefresh();
        } else if (offset <= -indicatorHeight && onLoadMoreListener != null) {
            loadingMore = true;
            animateOffsetTo(-indicatorHeight);
            onLoadMoreListener.onLoad();
        } else {
            animateOffsetTo(0);
        }
    }
}
