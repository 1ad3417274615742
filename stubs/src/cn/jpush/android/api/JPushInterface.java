// Stand-in for the JPush client (a push service host, not served here): no push service is contacted; setting
// alias and tags reports success (code 0) with the values given, on the calling thread.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
