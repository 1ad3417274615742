// Stand-in for the OkGo 3 HTTP library (not served here): a DELETE request.
package com.lzy.okgo.request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
