/*
 * Keeps a map from page position to a view registered by each page, and measures the current
 * item's view at the pager's inner width with unbounded height. That height plus the padding
 * becomes an exact height spec for ViewPager's own measure. Selecting a page, or registering the
 * current page's view, requests a new layout so the height follows.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the current page. Each page registers its view with
 * setObjectForPosition; the pager then measures that view at its full height.
 */
public class CustomViewPager extends ViewPager {

    private final SparseArray<View> pageViews = new SparseArray<>();

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
        if (position == getCurrentItem()) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(getCurrentItem());
        if (page != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // clipped to the pager's. Math.max keeps padding wider than the spec from producing a
            // negative width.
            page.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // An empty page keeps the spec the parent gave.
            if (page.getMeasuredHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
