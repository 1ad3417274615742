/*
 * Draws a horizontal progress bar: a rounded track across the view's full size, then, when
 * progress is above 0, a rounded bar of the same height from the left edge covering the progress
 * fraction. Every setter invalidates so the next onDraw picks up the change.
 */
package dream.style.club.zm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with rounded ends: a track colour and a bar colour, progress 0-100.
 */
public class LinProBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Default track and bar colours until the setters change them.
     */
    private int trackColor = 0xFFEEEEEE;
    private int barColor = 0xFFE81758;
    /**
     * Always within 0..100, as kept by updateProgress.
     */
    private int progress;

    public LinProBar(Context context) {
        super(context);
    }

    public LinProBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so colour setters can be chained.
     */
    public LinProBar setProgressBackgroundColor(int color) {
        trackColor = color;
        invalidate();
        return this;
    }

    public LinProBar setProgressBarColor(int color) {
        barColor = color;
        invalidate();
        return this;
    }

    /**
     * Percent, clamped to 0-100.
     */
    public void updateProgress(int percent) {
        // E.g. 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives fully rounded ends.
        float h = getHeight(), r = h / 2;
        paint.setColor(trackColor);
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, paint);
        // At 0 nothing is drawn, so no rounded stub appears.
        if (progress > 0) {
            paint.setColor(barColor);
            // E.g. width 300 and progress 40 gives right = 120; narrower than 2r, the ends squeeze
            // into an oval.
            rect.right = getWidth() * progress / 100f;
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
