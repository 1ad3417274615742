/*
 * A Glide bitmap transformation that centre-crops the image to a square the size of the smaller
 * output side, paints it as a circle through a bitmap shader, and strokes an optional coloured
 * ring on top. The dp width and resource colour are converted once in the constructor; the
 * converted values then feed the cache key, equals and hashCode, so instances with the same ring
 * share cached results.
 */
package dream.style.zhenmei.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import dream.style.zhenmei.main.MyApp;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle with a ring around it. The border width is in dp and the border
 * colour is a colour resource id.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key; changing it makes earlier cached circles unused.
     */
    private static final String ID = "dream.style.zhenmei.util.GlideCircleTransform";

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColorRes) {
        // Converted to pixels with the system display density: 2 dp at density 3 gives 6 px.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        // Resolved once to an ARGB int through the app context.
        this.borderColor = ContextCompat.getColor(MyApp.getContext(), borderColorRes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The circle fits the smaller side, e.g. 120 x 80 gives an 80 px square.
        int size = Math.min(outWidth, outHeight);
        // May return the input itself when it already has this size, which the pool step below
        // checks for.
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Image and ring share radius r - borderWidth/2: for size 100 and a 6 px ring the radius
        // is 47 and the stroke spans 44 to 50, so the ring's outer edge meets the bitmap edge and
        // covers the image rim.
        canvas.drawCircle(r, r, r - borderWidth / 2, paint);
        // A width of 0 draws the bare circle.
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            canvas.drawCircle(r, r, r - borderWidth / 2, border);
        }
        // Only the temporary square goes back to the pool; the input belongs to Glide.
        if (square != toTransform) {
            pool.put(square);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Includes the converted width and colour, so a different ring gets a different cache
        // entry.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + borderColor).hashCode();
    }
}
