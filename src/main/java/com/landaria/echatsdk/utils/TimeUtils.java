/*
 * Returns the current wall-clock time as milliseconds since the epoch.
 */
package com.landaria.echatsdk.utils;

public class TimeUtils {

    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
