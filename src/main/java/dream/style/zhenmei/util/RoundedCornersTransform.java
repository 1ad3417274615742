/*
 * A Glide bitmap transformation that centre-crops to the output size and then paints the result
 * through a rounded-rectangle path in which each corner gets either the radius or zero. The radius
 * and the four corner flags make up key(), which drives the disk cache key, equals and hashCode,
 * so the flags should be set with setNeedCorner before the transformation is used in a request.
 */
package dream.style.zhenmei.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image and rounds only the corners chosen with setNeedCorner (all four by
 * default). The radius is in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "dream.style.zhenmei.util.RoundedCornersTransform";

    private final float radius;
    /**
     * All corners default to rounded; setNeedCorner can switch single ones off.
     */
    private boolean isLeftTop = true;
    private boolean isRightTop = true;
    private boolean isLeftBottom = true;
    private boolean isRightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The source is cropped to exactly outWidth x outHeight first, so the path covers the
        // whole result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A corner that is off gets radius 0, which keeps it square.
        float lt = isLeftTop ? radius : 0;
        float rt = isRightTop ? radius : 0;
        float rb = isRightBottom ? radius : 0;
        float lb = isLeftBottom ? radius : 0;
        Path path = new Path();
        // The array holds x and y radii per corner, clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. With radius 12 and setNeedCorner(true, true, false, false) it
        // is {12,12,12,12,0,0,0,0}, rounding only the top.
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        // centerCrop can hand back the input itself; only a new bitmap is returned to the pool.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private String key() {
        // Plain concatenation: radius 12 with only the top corners on gives ID followed by
        // "12.0truetruefalsefalse".
        return ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
