package dream.style.zhenmei.main.live;

import android.content.Context;

/**
 * Stand-in for the init of the hosted live-streaming SDK (not served here). The SDK would register
 * the app with its licence; here nothing is streamed, so init only keeps the application context.
 */
public class WxLive {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
