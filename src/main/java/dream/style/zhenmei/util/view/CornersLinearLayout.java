/*
 * A LinearLayout that clips everything its children draw to a rounded rectangle inset by the
 * padding. The corner radius comes from the CornersLinearLayout attribute and defaults to 8 dp
 * when a layout passes attributes. A view built in code without attributes keeps radius 0 and is
 * not clipped.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.DisplayUtil;

/**
 * 四边圆角,注意此类ondraw在父类之后调用，所有子Control均被裁减圆角
 */

public class CornersLinearLayout extends LinearLayout {

    /**
     * Corner radius in pixels; 0 or less turns clipping off.
     */
    private int round = 0;

    public CornersLinearLayout(Context context) {
        this(context, null);
    }

    public CornersLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CornersLinearLayout(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        // Without attributes the 8 dp default is never read, so round stays 0.
        if (attributeSet == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CornersLinearLayout);
        round = ta.getDimensionPixelSize(0, DisplayUtil.dp2px(8.0F));
        ta.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip is set before super.dispatchDraw so it covers every child; the view's own
        // background, drawn earlier, is not clipped.
        if (round > 0) {
            Path path = new Path();
            // The rectangle leaves out the padding: with 16 px padding on a 200×100 view the clip
            // runs from 16,16 to 184,84.
            RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight()-getPaddingBottom());

            path.addRoundRect(rect, round, round, Path.Direction.CW);
            canvas.clipPath(path, Region.Op.INTERSECT);
        }

        super.dispatchDraw(canvas);
    }

}
