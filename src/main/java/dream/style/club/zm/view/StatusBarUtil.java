package dream.style.club.zm.view;

import android.app.Activity;

/**
 * Notch check through the vendor's notch API; false on devices without it.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static boolean hasNotchInHuawei(Activity activity) {
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
