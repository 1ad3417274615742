package dream.style.zhenmei.main.live;

import android.content.Context;

/**
 * Stand-in for the init of the hosted live-streaming SDK (not served here). The SDK would register
 * the app with its licence; here nothing is streamed, so init does nothing.
 */
public class WxLive {

    public static void init(Context context) {
    }
}
