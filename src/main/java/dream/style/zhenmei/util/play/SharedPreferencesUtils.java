/*
 * Reads and writes the private preferences file share_data, picking the typed putter or getter
 * from the runtime class of the value or the default. A key must be read with a default of the
 * type it was stored with, or SharedPreferences throws ClassCastException. getParam returns a
 * boxed Object that the caller casts back.
 */
package dream.style.zhenmei.util.play;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in one preferences file. The default's type picks how a value is read; setParam
 * stores by the value's type (String, Integer, Boolean, Float, Long, otherwise its text).
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Anything other than the four boxed types, such as a Double, is stored as its
            // toString text, so it must be read with a String default and parsed back. A null
            // value stores null.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
