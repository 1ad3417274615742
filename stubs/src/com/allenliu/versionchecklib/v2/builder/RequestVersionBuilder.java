// Stand-in for AllenVersionChecker (not served here): the version request (the URL is not fetched here).
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {

    /** Not fetched: see DownloadBuilder. */
    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(listener);
    }
}
