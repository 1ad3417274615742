// Stand-in for the OkGo 3 HTTP library (not served here): a request builder that sends for real over okhttp3.
// GET puts the params in the query string; POST/PUT/DELETE send them as a form body (multipart when a file is added),
// or send the upJson text as a JSON body (params then go to the query string). Callbacks run on the main thread:
// onSuccess for a 2xx reply, onError for any other status or an I/O failure, then onFinish.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String url;
    private final String method;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
    private String json;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** Accepted only: there is no response cache, every request goes to the network. */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** A null value is left out. */
    public R params(String key, String value) {
        if (value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            params.put(key, values);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        List<File> list = files.get(key);
        if (list == null) {
            files.put(key, list = new ArrayList<>());
        }
        list.add(file);
        return (R) this;
    }

    /** Each value is sent under the same key. */
    public R addUrlParams(String key, List<String> values) {
        if (values != null) {
            List<String> list = params.get(key);
            if (list == null) {
                params.put(key, list = new ArrayList<>());
            }
            list.addAll(values);
        }
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(build());
        } catch (RuntimeException e) {
            deliver(callback, new Response<T>(null, e, null, null), false);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, new Response<T>(null, e, c, null), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    // Any status outside 2xx goes to onError, with the body still converted; OkGo
                    // 3 sends only 404 and 5xx replies to onError, without converting their body,
                    // and hands the other statuses, 401 among them, to onSuccess.
                    if (raw.isSuccessful()) {
                        deliver(callback, new Response<>(callback.convertResponse(raw), null, c, raw), true);
                    } else {
                        deliver(callback, new Response<>(callback.convertResponse(raw), new IOException("HTTP " + raw.code() + " " + raw.message()), c, raw), false);
                    }
                } catch (Throwable e) {
                    deliver(callback, new Response<T>(null, e, c, raw), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response, final boolean success) {
        MAIN.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    private okhttp3.Request build() {
        boolean query = "GET".equals(method) || json != null;
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (query) {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    urlBuilder.addQueryParameter(entry.getKey(), value);
                }
            }
        }
        RequestBody body = null;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (!"GET".equals(method) && !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            body = multipart.build();
        } else if (!"GET".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(headers.build())
                .method(method, body).build();
    }
}
