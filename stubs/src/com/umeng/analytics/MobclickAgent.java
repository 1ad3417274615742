// Stand-in for Umeng analytics (a host service, not used here): page statistics are not collected.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
