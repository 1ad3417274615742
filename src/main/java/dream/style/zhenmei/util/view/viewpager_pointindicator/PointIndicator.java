/*
 * Draws a centred row of circles, one per page of a ViewPager, with the selected page's circle in
 * a second colour. bindViewPager reads the page count and position once, and registers listeners
 * that keep both fields current and redraw. Replacing the adapter also remeasures, because the
 * width depends on the count. onMeasure and onDraw both use contentWidth, so the row that is
 * measured is the row that is drawn.
 */
package dream.style.zhenmei.util.view.viewpager_pointindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of the bound ViewPager, with the current page's dot highlighted.
 */
public class PointIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private static final int NORMAL_COLOR = 0xFFDDDDDD;
    private static final int SELECTED_COLOR = 0xFFFF4C6A;
    /**
     * count is 0 until bound, and stays 0 when the pager has no adapter; current is the selected
     * page index.
     */
    private int count;
    private int current;

    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and gap are fixed here in pixels from 3dp and 6dp; at density 2 they are 6px and
        // 12px.
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void bindViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            // count is written only here and at bind time, so it follows a replaced adapter but
            // not changes inside the same adapter.
            count = newAdapter == null ? 0 : newAdapter.getCount();
            requestLayout();
            invalidate();
        });
        requestLayout();
        invalidate();
    }

    private float contentWidth() {
        // count diameters plus count-1 gaps: 3 dots at radius 6 and gap 12 give 3*12 + 2*12 =
        // 60px. A count of zero or less gives 0.
        return count <= 0 ? 0 : count * 2 * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for padding plus the row width, and one diameter of height, both rounded up;
        // resolveSize then fits this to the parent's spec.
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no indicator.
        if (count <= 1) {
            return;
        }
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // x starts at the first dot's centre, with the row centred in the padded width: innerWidth
        // 100 and content 60 leave 20 on the left, so the first centre is at 20+6. Each step then
        // moves one diameter plus one gap.
        float x = getPaddingLeft() + (innerWidth - contentWidth()) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
