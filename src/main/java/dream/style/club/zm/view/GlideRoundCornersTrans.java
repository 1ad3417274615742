/*
 * Rounds chosen corners of an image as a Glide bitmap transformation. The source is drawn through
 * a clamped bitmap shader into a pooled ARGB_8888 bitmap of the same size, clipped to a rounded
 * rectangle. Square patches are then painted back over any corner switched off by setNeedCorner.
 * The pixel radius and the four corner flags feed equals, hashCode and the disk-cache key alike,
 * so instances with different settings never share a cached result.
 */
package dream.style.club.zm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners (radius in dp) and leaves the others square.
 */
public class GlideRoundCornersTrans extends BitmapTransformation {
    /**
     * Class name used as a prefix in both the hash string and the disk-cache key, so these keys
     * cannot collide with another transformation's keys built from the same values.
     */
    private static final String ID = GlideRoundCornersTrans.class.getName();
    /**
     * Radius in pixels, fixed at construction.
     */
    private final float radius;
    /**
     * Every corner is rounded until setNeedCorner turns some off.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public GlideRoundCornersTrans(Context context, int radiusDp) {
        // Converts dp to pixels, e.g. 8 dp at density 3.0 gives 24 px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth(), h = source.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Needed so the transparent area outside the rounded corners stays transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one at the same coordinates, so any shape drawn
        // with this paint copies the source pixels beneath it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Square off the corners that stay sharp.
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // Each patch is a radius-by-radius square at its corner, e.g. w = 200 and radius = 24
        // gives x 176..200, y 0..24 for the top-right corner.
        if (!rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null.
        if (!(o instanceof GlideRoundCornersTrans)) return false;
        GlideRoundCornersTrans t = (GlideRoundCornersTrans) o;
        // Exact float comparison, which matches the exact string form used in hashCode and the
        // cache key.
        return t.radius == radius && t.leftTop == leftTop && t.rightTop == rightTop
                && t.leftBottom == leftBottom && t.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // Built from the same values as equals, so equal instances hash alike; radius 24 with
        // flags true, true, false, false appends "24.0truetruefalsefalse" to the ID.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Same string as hashCode, so the disk cache separates results exactly as equals does; any
        // new field in equals belongs here too.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
