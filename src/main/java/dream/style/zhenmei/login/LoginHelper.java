/*
 * Moves users among the password login, SMS login, registration and entry screens, and answers
 * whether a user is logged in. Every entry point except isLogin first passes through checkClick, a
 * static one-second gate that all of them share. A passed gate starts the target activity in one
 * of two ways. It starts it from a given activity and then finishes that activity, or it starts it
 * from the application context in a new task.
 */
package dream.style.zhenmei.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.main.MyApp;

/**
 * 登陆辅助类，统筹全局性登录方法口
 */

public final class LoginHelper {

    /** 上次点击的时间，两次点击需间隔1000毫秒以上 */
    private static long lastClickTime;
    /**
     * Runs back only when more than 1000 ms have passed since the previous call, and records the
     * time of every call, rejected or not. Example: calls at 5000 and 5600 ms are 600 ms apart, so
     * the second is dropped; a third call at 6700 ms is 1100 ms after 5600 and runs. The first
     * call passes because lastClickTime starts at 0. A dropped call never invokes its callback.
     */
    private static void checkClick(Back back) {
        boolean touch = false;
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime > 1000) touch = true;
        if (back != null) {
            if (touch) back.back(true);
        }
        lastClickTime = clickTime;
    }

    /** （密码）登录并结束当前Activity：调PswLoginActivity */
    static void gotoPswLoginAndFinish(BaseActivity activity) {
        // The target starts before this activity finishes, so the new screen takes this one's
        // place in the back stack.
        checkClick((b) -> {
            activity.startActivity(new Intent(activity, PswLoginActivity.class));
            activity.finish();
        });
    }

    /** 短信登录后结束当前Activity ：调SmsLoginActivity */
    static void gotoSmsLoginAndFinish(BaseActivity activity) {
        Log.e("", "");
        checkClick((b) -> {
            activity.startActivity(new Intent(activity, SmsLoginActivity.class));
            activity.finish();
        });
    }

    /**
     * 	（密码）登录 ：调PswLoginActivity
     */
    static void gotoPswLogin() {
        checkClick((b) -> gotoPswLogin(false));
    }
    /**
     * 	短信登录 ：调SmsLoginActivity
     */
    public static void gotoSmsLogin() {
        Log.e("", "");
        checkClick((b) -> gotoSmsLogin(false));
    }
    /**
     * 	从头开始 ：调HelloActivity
     */
    public static void gotoHello() {
        checkClick((b) -> gotoHello(false));
    }
    /**
     * 	从头开始
     */
    private static void gotoHello(boolean finish) {
        Intent i = new Intent(MyApp.getContext(), HelloActivity.class);
        if (finish) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(i);
    }


    private static void gotoSmsLogin(boolean finish) {
        Intent i = new Intent(MyApp.getContext(), SmsLoginActivity.class);
        if (finish) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(i);
    }

    private static void gotoPswLogin(boolean finish) {
        Intent i = new Intent(MyApp.getInstance(), PswLoginActivity.class);
        if (finish) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(i);

    }

    /**
     * 	注册并结束 ：调RegisterActivity
     */
    static void gotoRegister() {
        checkClick((b) -> gotoRegisterFinish(true));
    }

    private static void gotoRegisterFinish(boolean finish) {
        Intent i = new Intent(MyApp.getContext(), RegisterActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(i);
    }

    /**
     * 	登录
     */
    public static boolean isLogin() {
        // Reads the stored login flag from SpGo.user(); no network call is made.
        return SpGo.user().getIsLogin();
    }

    /**
     * 点击时 验证是否登录 ：调登录页
     */
    public static void gotoLoginIfNoLogin(Back back) {
        // Once past the gate, back receives true when the user is logged in. Otherwise it receives
        // false and the entry screen opens in a new task. Within one second of another gated call,
        // neither happens.
        checkClick((b) -> {
            Context c = MyApp.getContext();
            if (isLogin()) {
                if (back != null) back.back(true);
            } else {

                if (back != null) back.back(false);
                c.startActivity(new Intent(c, HelloActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /**
     * 点击事件
     */
    public interface Click {
        void click();
    }

    public interface Back {
        /**
         * loginYes is true when the user is logged in; checkClick itself always passes true.
         */
        void back(boolean loginYes);
    }
}
