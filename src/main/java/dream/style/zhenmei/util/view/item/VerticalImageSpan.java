/*
 * Centres an inline image on the middle of the text instead of its baseline. getSize reports the
 * image's width and, when font metrics are passed in, stretches the line's ascent and descent
 * evenly around the text's centre so a taller image fits. draw shifts the canvas so the drawable's
 * bounds sit centred between the font's ascent and descent.
 */
package dream.style.zhenmei.util.view.item;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn centred on the text line instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // Widens the line just enough for the image, split evenly around the text's centre.
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            int center = fontFm.ascent + fontHeight / 2;
            // Half the taller of image and text, so the line never shrinks below the text's own
            // height.
            int half = Math.max(rect.height(), fontHeight) / 2;
            fm.ascent = fm.top = center - half;
            fm.descent = fm.bottom = center + half;
        }
        // The width is the bounds' right edge, which equals the image width when its bounds start
        // at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With a baseline of 100, ascent -30, descent 10 and a 20 px image, the image top is 100 -
        // 30 + 10 = 80. That puts its centre at 90, the middle of the 70..110 text range.
        int transY = y + fm.ascent + (fm.descent - fm.ascent - drawable.getBounds().height()) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
