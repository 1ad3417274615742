/*
 * Wraps each log level around LogUtils with android.util.Log as the fallback: each method sets the
 * LogUtils stack offset to 2, logs, then sets it back to 1, and if an Exception is thrown it
 * writes the same tag and message through Log instead. Only Exception is caught, so an Error still
 * reaches the caller.
 */
package com.landaria.echatsdk.utils;

import android.util.Log;

public class SafeLog {

    public static void debug(String tag, String msg) {
        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.dTag(tag, msg);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.wTag(tag, msg);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            Log.w(tag, msg);
        }
    }

    public static void warnWithArgs(String tag, String format, Object... args) {
        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.wTag(tag, format, args);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            // The fallback writes the format string as is; args are neither applied nor logged.
            Log.w(tag, format);
        }
    }

    public static void info(String tag, String msg) {
        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.iTag(tag, msg);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, Throwable tr) {
        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.eTag(tag, tr);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            // Fallback uses the fixed message "error" together with the throwable's stack trace.
            Log.e(tag, "error", tr);
        }
    }

    public static void errorWithMessage(String tag, String msg, Throwable tr) {

        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.eTag(tag, msg, tr);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            Log.e(tag, msg, tr);
        }


    }

    /**
     * On fallback, type is passed straight to Log.println, so it should be a Log priority such as
     * Log.ERROR (6).
     */
    public static void logToFile(int type, String tag, Throwable throwable) {
        try {
            LogUtils.getConfig().setStackOffset(2);
            LogUtils.file(type, tag, throwable);
            LogUtils.getConfig().setStackOffset(1);
        } catch (Exception e) {
            // A null throwable gives just "error"; otherwise its localized message is appended,
            // e.g. "error:timeout".
            if (throwable != null) {
                Log.println(type, tag, "error:" + throwable.getLocalizedMessage());
            } else {
                Log.println(type, tag, "error");
            }
        }
    }

}
