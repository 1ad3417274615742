/*
 * Draws the image clipped to the largest circle that fits around the view's centre, then strokes a
 * ring along the inside of that circle. setBorderColor changes the ring colour and triggers a
 * redraw. The ring width stays at 2dp.
 */
package dream.style.zhenmei.util.view.shapecircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView cut to a circle, with a coloured ring around its edge.
 */
public class CustomShapeImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final float borderWidth;

    public CustomShapeImageView(Context context) {
        this(context, null);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp in pixels, e.g. 6 px at density 3.
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.WHITE);
        // CENTER_CROP fills the whole view, so the circle has no empty strips when the image's
        // shape differs from the view's.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderColor(int color) {
        // Redraws only when the colour actually changes.
        if (borderPaint.getColor() != color) {
            borderPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 200×100 view gives cx 100, cy 50 and radius 50, so the circle fits the
        // shorter side.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore confine the clip to the image, so the ring drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // The ring is drawn inside the circle so the stroke is not cut off at the edge.
        canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
    }
}
