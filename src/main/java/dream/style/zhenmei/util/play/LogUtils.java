/*
 * Both levels write only when My.DEBUG is true. String.valueOf turns a null message into the text
 * "null" instead of passing null on.
 */
package dream.style.zhenmei.util.play;

import android.util.Log;

import dream.style.club.zm.com.My;

/**
 * Debug logging, silent unless My.DEBUG is set.
 */
public class LogUtils {

    private static final String TAG = "zhenmei";

    public static void d(String tag, String msg) {
        if (My.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (My.DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
