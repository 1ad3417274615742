// Stand-in for the OkGo 3 HTTP library (not served here): a PUT request.
package com.lzy.okgo.request;

public class PutRequest<T> extends Request<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url, "PUT");
    }
}
