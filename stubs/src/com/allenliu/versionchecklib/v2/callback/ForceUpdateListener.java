// Stand-in for AllenVersionChecker (not served here): called when the user declines the update (the app decides whether that ends it).
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
