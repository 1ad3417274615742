// Stand-in for AllenVersionChecker (not served here): the user accepted the update.
package com.allenliu.versionchecklib.v2.callback;

public interface CommitClickListener {
    void onCommitClick();
}
