/*
 * Draws a horizontal strip whose length is the given percentage of the view's width, in the app's
 * white colour; setProgress stores the value and asks for a redraw.
 */
package dream.style.zhenmei.util.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import dream.style.zhenmei.R;

public class WebViewProgressBar extends View {
    /**
     * Stroke width and rectangle height, in pixels.
     */
    private static final int HEIGHT = 5;
    // 画笔
    private Paint paint;
    private int progress = 1;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.DITHER_FLAG);
        // 设置风格为描边
        paint.setStyle(Paint.Style.STROKE);
        // 设置线的宽度
        paint.setStrokeWidth(HEIGHT);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(context.getResources().getColor(R.color.white));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width is multiplied by progress before dividing by 100, so integer division loses
        // little; with a width of 1080 and progress 40, the rectangle ends at 432.
        canvas.drawRect(0,0,getWidth() * progress / 100,HEIGHT,paint);
    }

}
