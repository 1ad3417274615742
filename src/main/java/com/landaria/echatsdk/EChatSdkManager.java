package com.landaria.echatsdk;

import com.landaria.echatsdk.model.SDKGlobeData;

/**
 * Holder of the SDK-wide chat state; getGlobeData never returns null.
 */
public class EChatSdkManager {

    private static volatile SDKGlobeData globeData = new SDKGlobeData();

    public static SDKGlobeData getGlobeData() {
        return globeData;
    }

    public static void setGlobeData(SDKGlobeData data) {
        globeData = data == null ? new SDKGlobeData() : data;
    }
}
