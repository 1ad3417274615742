package com.landaria.echatsdk.utils;

import android.content.Context;
import android.util.Log;

import com.landaria.echatsdk.core.EChatCore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

/**
 * The SDK's own log. Each line starts with the calling frame; getConfig().setStackOffset(offset)
 * says how many frames above LogUtils that caller is (1 for a direct call, 2 through SafeLog).
 */
public class LogUtils {

    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static class Config {
        private volatile int stackOffset = 1;

        public Config setStackOffset(int stackOffset) {
            this.stackOffset = stackOffset;
            return this;
        }
    }

    public static void dTag(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void wTag(String tag, String format, Object... args) {
        log(Log.WARN, tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    /**
     * Appends the throwable to echat_sdk.log in the app's files folder; before the SDK has a
     * context it goes to logcat instead.
     */
    public static void file(int type, String tag, Throwable throwable) {
        String text = new Date() + " " + tag + ": " + (throwable == null ? "error" : Log.getStackTraceString(throwable));
        Context context = EChatCore.getInstance().getContext();
        if (context == null) {
            Log.println(type, tag, text);
            return;
        }
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), "echat_sdk.log"), true)) {
            writer.write(text + "\n");
        } catch (IOException e) {
            Log.println(type, tag, text);
        }
    }

    private static void log(int priority, String tag, Object... contents) {
        if (priority < Log.WARN && !EChatCore.isDebugLog()) {
            return;
        }
        StringBuilder body = new StringBuilder();
        // Frames: [0] log, [1] the xTag method, [2] its direct caller.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int index = 1 + CONFIG.stackOffset;
        if (index < stack.length) {
            StackTraceElement caller = stack[index];
            body.append(caller.getMethodName()).append('(').append(caller.getFileName()).append(':').append(caller.getLineNumber()).append(") ");
        }
        for (Object content : contents) {
            body.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content)).append(' ');
        }
        Log.println(priority, tag, body.toString().trim());
    }
}
