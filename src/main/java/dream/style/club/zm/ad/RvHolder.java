/*
 * Extends RecyclerView.ViewHolder with lookups of child views by id, kept in a SparseArray so
 * repeated binds of the same holder skip findViewById. Typed setters cast the found view to
 * TextView or ImageView. Image helpers build Glide requests from the row's context, while the
 * static ones take their own context or activity for views outside a list. Click helpers attach
 * listeners to a child, to the whole row, or to its first child.
 */
package dream.style.club.zm.ad;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import dream.style.club.zm.com.Sim;
import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.GlideRoundCornersTrans;

/**
 * View holder with helpers keyed by view id (views are looked up once and cached). Images load
 * through Glide; radii are in dp.
 */
public class RvHolder extends RecyclerView.ViewHolder {
    /**
     * Per-holder cache from view id to view; it lives as long as the holder, which is reused
     * across rows of the same layout.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RvHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        // A miss stored as null reads back as null, so an id absent from the layout is searched
        // again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked here; a wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) get(id)).setText(text);
    }

    public void setText(int id, int stringRes) {
        ((TextView) get(id)).setText(stringRes);
    }

    public void setTextColor(int id, int color) {
        ((TextView) get(id)).setTextColor(color);
    }

    public void setImageResource(int id, int drawableRes) {
        ((ImageView) get(id)).setImageResource(drawableRes);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space in the row's layout.
     */
    public void setVisible(int id, boolean visible) {
        get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void show(int id) {
        setVisible(id, true);
    }

    public void gone(int id) {
        setVisible(id, false);
    }

    public void setViewOnclickListener(int id, View.OnClickListener listener) {
        get(id).setOnClickListener(listener);
    }

    public void setItemClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    /**
     * Taps closer than Sim.quickClick allows are dropped.
     */
    public void setItemAntiQuickClick(View.OnClickListener listener) {
        itemView.setOnClickListener(v -> Sim.quickClick(v, listener));
    }

    /**
     * Click on the row's first child, so a swipe menu beside it keeps its own clicks.
     */
    public void setMyFirstItemClick(View.OnClickListener listener) {
        // Falls back to the row itself when it is not a ViewGroup or has no children.
        View target = itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() > 0
                ? ((ViewGroup) itemView).getChildAt(0) : itemView;
        target.setOnClickListener(listener);
    }

    public void loadImage(int id, String url) {
        Glide.with(itemView.getContext()).load(url).into((ImageView) get(id));
    }

    public void loadImage(int id, int drawableRes) {
        Glide.with(itemView.getContext()).load(drawableRes).into((ImageView) get(id));
    }

    public void loadFilletImage(int id, Object model, float radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // The float radius is truncated toward zero before use, so 7.9 becomes 7.
        GlideRoundCornersTrans corners = new GlideRoundCornersTrans(itemView.getContext(), (int) radius);
        corners.setNeedCorner(leftTop, rightTop, leftBottom, rightBottom);
        // bitmapTransform puts the corner transform in place of Glide's default fit transforms for
        // this request.
        Glide.with(itemView.getContext()).load(model).apply(RequestOptions.bitmapTransform(corners)).into((ImageView) get(id));
    }

    public void loadFilletCenterCropImage(int id, Object model, int radius) {
        // Crops first so the corners are rounded on the final shape. Glide's RoundedCorners
        // rejects a radius of zero or less, so radius 0 still gives 1 px.
        Glide.with(itemView.getContext()).load(model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, Utils.dp2px(radius))))
                .into((ImageView) get(id));
    }

    public static void loadImage(Context context, Object model, ImageView view) {
        Glide.with(context).load(model).into(view);
    }

    public static void loadCircleImg(Activity activity, String url, ImageView view) {
        Glide.with(activity).load(url).circleCrop().into(view);
    }

    public static void loadCircleImg(Activity activity, Object model, int placeholder, ImageView view) {
        // The same drawable is shown while loading and when the load fails.
        Glide.with(activity).load(model).circleCrop().placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Full width with the height following the image's ratio; radius 0 keeps square corners.
     */
    public static void loadFilletImgWarpWidth(Activity activity, ImageView view, String url, int radius) {
        // Lets the ImageView size itself to the bitmap's aspect ratio, which gives the
        // ratio-following height when the height is wrap_content.
        view.setAdjustViewBounds(true);
        // The branch avoids RoundedCorners with a radius of zero or less, which Glide does not
        // accept.
        if (radius > 0) {
            Glide.with(activity).load(url).transform(new RoundedCorners(Utils.dp2px(radius))).into(view);
        } else {
            Glide.with(activity).load(url).into(view);
        }
    }

    /**
     * Padding in dp.
     */
    public static void setTvPadding(TextView view, int left, int top, int right, int bottom) {
        view.setPadding(Utils.dp2px(left), Utils.dp2px(top), Utils.dp2px(right), Utils.dp2px(bottom));
    }
}
