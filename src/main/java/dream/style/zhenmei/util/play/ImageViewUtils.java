package dream.style.zhenmei.util.play;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loader, through Glide. The model may be a url, a file path, a resource id, a
 * Uri or a Drawable. Views that are not ImageViews and destroyed activities are skipped.
 */
public class ImageViewUtils {

    public static void loadImageByUrl(View view, Object url, Context context) {
        load(view, url, context, new RequestOptions());
    }

    public static void loadCircleImage(View view, Object url, Context context) {
        load(view, url, context, RequestOptions.circleCropTransform());
    }

    /**
     * Centre-crops and rounds all corners by radius dp.
     */
    public static void filletImage(View view, Object url, int radius, Context context) {
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ViewUtil.dp2px(radius)))
                : RequestOptions.centerCropTransform();
        load(view, url, context, options);
    }

    public static void load(View view, Object url, Context context, RequestOptions options) {
        if (!(view instanceof ImageView) || context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).apply(options).into((ImageView) view);
    }
}
