// Stand-in for the OkGo 3 HTTP library (not served here): cache modes, accepted and not acted on (every request goes to the network).
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
