// Stand-in for AllenVersionChecker (not served here): the user closed the update dialogs.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
