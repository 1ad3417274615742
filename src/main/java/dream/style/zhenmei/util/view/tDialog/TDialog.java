/*
 * A DialogFragment whose look is set through a Builder before show. The Builder sets the layout
 * resource, the view ids to listen on, the width, the gravity and whether a touch outside cancels
 * the dialog. onCreateView inflates the layout, onViewCreated attaches click handlers to the
 * listed ids, and onStart applies the window size, gravity and transparent background each time
 * the dialog starts. The int and boolean settings are written in onSaveInstanceState and read back
 * in onCreate.
 */
package dream.style.zhenmei.util.view.tDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dream.style.zhenmei.util.view.tDialog.base.BindViewHolder;
import dream.style.zhenmei.util.view.tDialog.listener.OnViewClickListener;

/**
 * Dialog built from a layout resource through {@link Builder}. Clicks on the registered view ids
 * are passed to the OnViewClickListener together with the dialog.
 */
public class TDialog extends DialogFragment {

    /**
     * Used as the fragment tag by show().
     */
    private static final String TAG = "TDialog";

    private FragmentManager fragmentManager;
    private int layoutRes;
    private int[] clickIds = new int[0];
    /**
     * Either WRAP_CONTENT or a pixel width set by setScreenWidthAspect.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOutside = true;
    private OnViewClickListener onViewClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On recreation the saved values replace the defaults; each getInt with a default
            // keeps the current field value when its key is absent.
            layoutRes = savedInstanceState.getInt("layoutRes");
            int[] ids = savedInstanceState.getIntArray("clickIds");
            // A missing array becomes empty, so the loops in onViewCreated and addOnClickListener
            // still run.
            clickIds = ids != null ? ids : new int[0];
            width = savedInstanceState.getInt("width", width);
            gravity = savedInstanceState.getInt("gravity", gravity);
            cancelableOutside = savedInstanceState.getBoolean("cancelableOutside", cancelableOutside);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putIntArray("clickIds", clickIds);
        outState.putInt("width", width);
        outState.putInt("gravity", gravity);
        outState.putBoolean("cancelableOutside", cancelableOutside);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested on the new dialog before the fragment's view is set as
        // its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; DialogFragment puts the returned view into the
        // dialog itself.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One holder is shared by every handler and passed to the listener with the clicked view
        // and this dialog.
        BindViewHolder holder = new BindViewHolder(view);
        for (int id : clickIds) {
            View child = holder.getView(id);
            // Ids that the holder does not find in the layout get no handler.
            if (child != null) {
                child.setOnClickListener(v -> {
                    // The listener is read at click time, so it can be set after the views are
                    // built.
                    if (onViewClickListener != null) {
                        onViewClickListener.onViewClick(holder, v, this);
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog, for example when the fragment is not shown as one, there is no window
        // to set up.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            // Height always wraps the content; only width and gravity are configurable.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }

    public TDialog show() {
        // Uses the FragmentManager given to the Builder.
        show(fragmentManager, TAG);
        return this;
    }

    public static class Builder {

        /**
         * Every setter writes straight into this one instance and create() returns it, so one
         * Builder produces one dialog.
         */
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Appends to the ids already set. Example: {a} plus (b, c) becomes {a, b, c}.
            int[] all = new int[dialog.clickIds.length + ids.length];
            System.arraycopy(dialog.clickIds, 0, all, 0, dialog.clickIds.length);
            System.arraycopy(ids, 0, all, dialog.clickIds.length, ids.length);
            dialog.clickIds = all;
            return this;
        }

        /**
         * Makes the dialog this fraction of the activity's screen width, e.g. 0.8f.
         */
        public Builder setScreenWidthAspect(Activity activity, float aspect) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Fixed in pixels at build time. Example: 1080 px × 0.8f gives 864; the cast truncates
            // any fraction.
            dialog.width = (int) (metrics.widthPixels * aspect);
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            dialog.onViewClickListener = listener;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public TDialog create() {
            return dialog;
        }
    }
}
