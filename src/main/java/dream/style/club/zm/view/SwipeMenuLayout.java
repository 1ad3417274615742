/*
 * Lays out a list row that reveals a swipe-left menu by scrolling itself. onLayout puts the
 * content across the full width and the menu children past the right edge, recording their total
 * width in menuWidth. onInterceptTouchEvent claims a drag once it moves horizontally beyond the
 * touch slop. onTouchEvent then scrolls within 0..menuWidth and, on release, animates fully open
 * or closed depending on whether the menu is past halfway. A single animator is shared, and a new
 * touch cancels any running one.
 */
package dream.style.club.zm.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a swipe-left menu: the first child is the content and fills the width, the other
 * children are the menu buttons laid out to its right, revealed by dragging left.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Set by onLayout; 0 before the first layout, so drags cannot move the row until then.
     */
    private int menuWidth;
    /**
     * downX is where the gesture started, for slop checks; lastX is the previous move position,
     * for deltas.
     */
    private float downX, lastX;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling snaps the row closed at once, without animation.
        if (!swipeEnable) scrollTo(0, 0);
    }

    public void smoothClose() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Cancelling first stops two animations from fighting over the scroll position.
        if (animator != null) animator.cancel();
        // Animates from the current scroll to x over 200 ms.
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content's height decides the height of the whole row.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // Menu buttons are forced to exactly the content's height.
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) measureChild(menu, widthMeasureSpec, menuHeight);
        }
        // Width comes from the content alone; the menus lie outside the visible bounds.
        setMeasuredDimension(resolveSize(getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content takes the full row width and each menu its own measured width.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + w, getMeasuredHeight());
            x += w;
        }
        // E.g. width 1080 with menus of 200 and 240 ends at x = 1520, so menuWidth = 440.
        menuWidth = Math.max(0, x - getMeasuredWidth());
        // Pulls the scroll back if the menus became narrower than the current offset.
        if (getScrollX() > menuWidth) scrollTo(menuWidth, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling the animation lets a finger catch the row mid-slide.
                downX = lastX = ev.getX();
                if (animator != null) animator.cancel();
                // Down is never intercepted, so child clicks still work.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested; vertical movement is not compared.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    // Stops the parent list from taking the gesture once the row has claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Resets lastX so the first scroll step does not jump by the slop distance.
                    lastX = ev.getX();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Lets the base view track press and click state.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the scroll, e.g. scroll 100, lastX 300, new x 280 gives
                // 120.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture within slop is treated as a tap and handed to the base view, with no
                // snap.
                if (Math.abs(ev.getX() - downX) <= touchSlop) return super.onTouchEvent(ev);
                // E.g. menuWidth 440: scroll 230 opens fully, 200 closes.
                smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
