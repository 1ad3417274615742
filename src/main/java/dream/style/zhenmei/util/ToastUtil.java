/*
 * Shows toasts through one private show() that every public method calls with a duration and
 * whether to centre the toast. The success and failure variants behave the same, short and
 * centred.
 */
package dream.style.zhenmei.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import dream.style.zhenmei.main.MyApp;

/**
 * App-wide toasts on the application context. Calls from a worker thread are moved to the main
 * thread; empty text shows nothing.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posts from any thread run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    public static void showLongToastCenter(String msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    public static void showSuccessShortToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void showFaildShortToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String msg, final int duration, final boolean center) {
        // Null and "" both return here, before any thread switch.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show on the main thread, where the empty check passes again and the toast
            // is built.
            MAIN.post(() -> show(msg, duration, center));
            return;
        }
        // The application context keeps a toast from holding on to an activity.
        Toast toast = Toast.makeText(MyApp.getContext(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
