/*
 * Hands out the two stored-data objects as lazily created singletons, and defines Sp, the
 * SharedPreferences wrapper that they build on. user() and common() are synchronized, so two
 * threads cannot create two instances. Both need Lin.app() to return the Application by the time
 * of their first call.
 */
package dream.style.club.zm.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;

/**
 * Entry to the stored data: user() for the logged-in user, common() for app-wide values. Both are
 * created on first use from the Application that Lin holds.
 */
public final class SpGo {
    private static User user;
    private static Common common;

    private SpGo() {
    }

    public static synchronized User user() {
        if (user == null) user = new User(Lin.app());
        return user;
    }

    public static synchronized Common common() {
        if (common == null) common = new Common(Lin.app());
        return common;
    }

    /**
     * One SharedPreferences file per subclass, named after the class. Missing strings read as "".
     */
    public static class Sp {
        private final SharedPreferences sp;

        public Sp(Application ac) {
            // getClass() is the runtime subclass, so User writes to a file named "User"; renaming
            // the subclass switches to a new, empty file.
            sp = ac.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        }

        public String getString(String key) {
            return sp.getString(key, "");
        }

        public void setString(String key, String value) {
            // apply() writes to disk in the background and returns at once, and the new value can
            // be read from this object straight away.
            sp.edit().putString(key, value).apply();
        }

        /**
         * For missing keys the numeric getters give 0 and getBoolean gives false, so a stored 0
         * and a missing key look the same.
         */
        public long getLong(String key) {
            return sp.getLong(key, 0L);
        }

        public void setLong(String key, long value) {
            sp.edit().putLong(key, value).apply();
        }

        public int getInt(String key) {
            return sp.getInt(key, 0);
        }

        public void setInt(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }

        public boolean getBoolean(String key) {
            return sp.getBoolean(key, false);
        }

        public void setBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public void clear() {
            // Removes every key of this file in one edit.
            sp.edit().clear().apply();
        }

        public void log(String msg) {
            // Logs only when My.DEBUG is true, at error level, under the subclass name as tag.
            if (My.DEBUG) Log.e(getClass().getSimpleName(), msg);
        }
    }
}
