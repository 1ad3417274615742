package dream.style.club.zm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Small formatting and screen helpers shared by the screens.
 */
public final class Utils {

    private Utils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Area code with a leading plus: "86" gives "+86".
     */
    public static String withPlusPrefix(String code) {
        return "+" + (code == null ? "" : code);
    }

    public static String brackets(int num) {
        return "(" + num + ")";
    }

    /**
     * n asterisks, for masking.
     */
    public static String xing(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append('*');
        return sb.toString();
    }

    /**
     * Opaque grey whose three channels all repeat the hex digit n: 9 gives 0xFF999999.
     */
    public static int greyOfHexDigit(int n) {
        return 0xFF000000 | (n & 0xF) * 0x111111;
    }

    /**
     * Commenter name masked: first and last character kept, "***" between; one character stays,
     * empty stays empty.
     */
    public static String getCommentName(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) return name == null ? "" : name;
        return name.charAt(0) + "***" + name.charAt(name.length() - 1);
    }

    /**
     * After-sale state of an order item ("0" means none and is hidden by the caller).
     */
    public static String getOrderReturnStatus(String status) {
        switch (status) {
            case "1":
                return "退款中";
            case "2":
                return "已退款";
            case "3":
                return "已拒绝";
            case "4":
                return "已取消";
            default:
                return "售后中";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * True only for a non-empty string of digits 0-9.
     */
    public static boolean isNumber(String s) {
        if (TextUtils.isEmpty(s)) return false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') return false;
        }
        return true;
    }
}
