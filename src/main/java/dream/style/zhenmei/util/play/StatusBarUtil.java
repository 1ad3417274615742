package dream.style.zhenmei.util.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Transparent status bar and the matching offsets for views placed under it. The "20" variants
 * add a further 20dp for Huawei notch screens.
 */
public class StatusBarUtil {

    private static final int NOTCH_EXTRA_DP = 20;

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Huawei's own notch query; false on other devices.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            return (boolean) method.invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the view down by the status bar height.
     */
    public static void setMargin(Context context, View view) {
        addTopMargin(view, getStatusBarHeight(context));
    }

    public static void setMargin20(Context context, View view) {
        addTopMargin(view, ViewUtil.dp2px(NOTCH_EXTRA_DP));
    }

    /**
     * Pads the view's top by the status bar height, growing a fixed height to match.
     */
    public static void setPadding(Context context, View view) {
        addTopPadding(view, getStatusBarHeight(context));
    }

    public static void setPadding20(Context context, View view) {
        addTopPadding(view, getStatusBarHeight(context) + ViewUtil.dp2px(NOTCH_EXTRA_DP));
    }

    private static void addTopMargin(View view, int extra) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += extra;
        view.setLayoutParams(lp);
    }

    private static void addTopPadding(View view, int extra) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += extra;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + extra,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
