package com.landaria.echatsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landaria.echatsdk.EChatActivity;
import com.landaria.echatsdk.EChatSdkManager;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.landaria.echatsdk.model.SDKGlobeData;
import com.landaria.echatsdk.utils.privacy.ConnectionErrorManagerUtils;

/**
 * App entry of the chat SDK.
 */
public class EChatSDK {

    private static final EChatSDK INSTANCE = new EChatSDK();

    public static EChatSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the SDK the application context before the first chat.
     */
    public static void preload(Context context) {
        EChatCore.getInstance().init(context);
    }

    /**
     * Opens the chat screen for this configuration. A talk still held from an earlier screen is
     * restored, and a continue-chat pair from the server is used once.
     */
    public static void openEChatActivity(Activity activity, ChatParamConfig config) {
        if (activity == null || config == null) {
            return;
        }
        preload(activity);
        EChatCore.getInstance().setChatParamConfig(config);
        ConnectionErrorManagerUtils.getInstance().setMetaData(config.getMetaData());
        SDKGlobeData globeData = EChatSdkManager.getGlobeData();
        EChatCore.getInstance().setRestoreTalk(!TextUtils.isEmpty(globeData.talkId));
        EChatCore.getInstance().setContinueChat(!TextUtils.isEmpty(globeData.nonce));
        activity.startActivity(new Intent(activity, EChatActivity.class));
    }
}
