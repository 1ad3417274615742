// Stand-in for the OkGo 3 HTTP library (not served here): a POST request.
package com.lzy.okgo.request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
