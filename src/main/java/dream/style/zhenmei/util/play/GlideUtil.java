/*
 * Builds Glide request options and hands them, with the view, model and context, to
 * ImageViewUtils.load. Each loader starts from placeholder(), and centre-crop or circle-crop is
 * chained onto that result, so the placeholder and error image also apply to transformed loads.
 */
package dream.style.zhenmei.util.play;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with an optional placeholder resource (also shown on error); 0 or none means no
 * placeholder. Loading itself goes through ImageViewUtils.
 */
public class GlideUtil {

    public static void loadPhoto(Context context, View imageView, Object url, int... placeholder) {
        ImageViewUtils.load(imageView, url, context, placeholder(placeholder));
    }

    public static void loadCenterCropPhoto(Context context, View imageView, Object url, int... placeholder) {
        ImageViewUtils.load(imageView, url, context, placeholder(placeholder).centerCrop());
    }

    public static void loadCirclePhoto(Context context, View imageView, Object url, int... placeholder) {
        ImageViewUtils.load(imageView, url, context, placeholder(placeholder).circleCrop());
    }

    private static RequestOptions placeholder(int... resId) {
        RequestOptions options = new RequestOptions();
        // Only the first vararg value is used. Calling with no vararg gives an empty array, which
        // takes the same path as passing 0.
        if (resId != null && resId.length > 0 && resId[0] != 0) {
            options = options.placeholder(resId[0]).error(resId[0]);
        }
        return options;
    }
}
