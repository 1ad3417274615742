/*
 * Sends HTTP requests for one screen through OkGo and turns each reply into calls on a Listener.
 * The get, post, put, del and file methods only choose the OkGo request type and pass it to send.
 * send checks connectivity, adds the language header and, when logged in, the bearer token header,
 * copies the Param values and files, and executes the request with a Back callback. Back passes
 * parsed beans to deliver, which unwraps NullBean envelopes, and forwards errors and the end of
 * the call.
 */
package dream.style.club.zm.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;
import dream.style.zhenmei.util.retrofit.exception.ErrorCode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request manager of one screen, built on OkGo and NetBack. The listener gets back(data) with the
 * envelope's data only when status is 200, handle(msg) otherwise, error() on a failed request,
 * noNetwork() when offline (nothing is sent), and ending() last in every case. Results for a screen
 * that is gone are dropped by NetBack.
 */
public class NetGo {
    private static final String TAG = "NetGo";
    /**
     * Weak, so a pending request does not keep the screen in memory; it is read again at each use
     * and may be null by then.
     */
    private final WeakReference<BaseActivity> activityRef;

    public NetGo(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * NO_WRAP inserts no line breaks, so the result is one unbroken string; 3 input bytes give 4
     * output characters.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public boolean isOnLine() {
        // Falls back to the application context from Lin when the screen has been collected, so
        // the check still runs for late calls.
        Context context = activityRef.get() != null ? activityRef.get() : Lin.app();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public <T> void get(String url, Class<T> clazz, Param param, Listener listener) {
        // Each verb method only picks the OkGo request type; headers, parameters and the callback
        // are all set in send.
        send(OkGo.<String>get(url), clazz, param, listener);
    }

    public <T> void post(String url, Class<T> clazz, Param param, Listener listener) {
        send(OkGo.<String>post(url), clazz, param, listener);
    }

    public <T> void put(String url, Class<T> clazz, Param param, Listener listener) {
        send(OkGo.<String>put(url), clazz, param, listener);
    }

    public <T> void del(String url, Class<T> clazz, Param param, Listener listener) {
        send(OkGo.<String>delete(url), clazz, param, listener);
    }

    /**
     * Multipart POST carrying the files given by Param.files.
     */
    public <T> void file(String url, Class<T> clazz, Param param, Listener listener) {
        // Same request as post; send attaches Param.files for every verb, not only here.
        send(OkGo.<String>post(url), clazz, param, listener);
    }

    private <T> void send(Request<String, ?> request, Class<T> clazz, Param param, Listener listener) {
        // Offline: nothing is sent, and ending() still follows noNetwork(), so every call ends
        // with ending() even when no request is made.
        if (!isOnLine()) {
            listener.noNetwork();
            listener.ending();
            return;
        }
        request.headers("Accept", "*/*");
        // Read from My.config at send time, so a language change applies from the next request on.
        request.headers("Accept-Language", My.config.language);
        // getIsLogin also requires a non-empty stored access token, so the Bearer header is never
        // built from an empty token.
        if (SpGo.user().getIsLogin()) {
            request.headers("Authorization", "Bearer " + SpGo.user().getAccessToken());
        }
        // A null Param sends the request with headers only.
        if (param != null) {
            for (Map.Entry<String, List<String>> e : param.values.entrySet()) {
                // Values go into the URL query for every verb, POST and PUT included.
                request.addUrlParams(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : param.files.entrySet()) {
                // Each file in a key's list is attached under that same key.
                for (File f : e.getValue()) request.params(e.getKey(), f);
            }
        }
        // Back carries the target class and the listener; results reach the listener only through
        // it.
        request.execute(new Back<>(clazz, listener));
    }

    /**
     * Chooses the listener call from the parsed result. Example: a PcInfoBean with status 200
     * reaches back() as its DataBean; with status ErrorCode.CODE_TO_LOGIN the login screen is
     * opened first and handle(msg) follows; an object that is not a NullBean goes to back()
     * unchanged.
     */
    private void deliver(Object bean, Listener listener) {
        // A null bean counts as a failed request, so the bean itself is never handed to back() as
        // null.
        if (bean == null) {
            listener.error();
        } else if (!(bean instanceof NullBean)) {
            listener.back(bean);
        } else {
            NullBean<?> envelope = (NullBean<?>) bean;
            // Only 200 counts as success; the data of a 200 envelope can itself be null and is
            // passed on as it is.
            if (envelope.getStatus() == 200) {
                listener.back(envelope.getData());
            } else {
                if (envelope.getStatus() == ErrorCode.CODE_TO_LOGIN) My.config.gotoLogin(activityRef.get());
                listener.handle(envelope.getMsg());
            }
        }
    }

    /**
     * Inner (non-static) so it can reach deliver and activityRef; the same weak reference is
     * handed on to NetBack.
     */
    private final class Back<T> extends NetBack<T> {
        private final Listener listener;

        Back(Class<T> clazz, Listener listener) {
            super(activityRef, clazz);
            this.listener = listener;
        }

        @Override
        protected void handleBean(T bean) {
            // Both bean paths meet in deliver, which tells envelopes from plain beans by their
            // runtime type.
            deliver(bean, listener);
        }

        @Override
        protected void handleNullBean(NullBean bean) {
            deliver(bean, listener);
        }

        @Override
        protected void handleError(Response<String> response) {
            // NetBack's own error handling runs first, then the listener's error().
            super.handleError(response);
            listener.error();
        }

        @Override
        protected void ending() {
            // Forwards NetBack's end-of-call signal to the listener.
            listener.ending();
        }
    }

    /**
     * Request parameters. Null values are left out; a list repeats its key.
     */
    public static class Param {
        /**
         * Insertion-ordered, so parameters go out in the order they were added; each key holds one
         * list, and adding the key again replaces its earlier list.
         */
        final Map<String, List<String>> values = new LinkedHashMap<>();
        /**
         * Kept apart from the values because send attaches files with params(), not as URL
         * parameters.
         */
        final Map<String, List<File>> files = new LinkedHashMap<>();

        public Param() {
        }

        /**
         * The value is sent as its text (e.g. the code a WeChat callback hands over as Object).
         */
        public Param(String key, Object value) {
            // Example: new Param("code", 123) stores "code" mapped to ["123"]; a null value leaves
            // the Param empty.
            if (value != null) add(key, value.toString());
        }

        public static Param apply() {
            return new Param();
        }

        public static Param apply(String key, Object value) {
            // Static factories matching the constructors, for chaining such as Param.apply("a",
            // 1).add("b", "x").
            return new Param(key, value);
        }

        /**
         * Wraps one value in a one-item list; because put replaces, add("p", "1").add("p", "2")
         * keeps only "2".
         */
        public Param add(String key, String value) {
            if (value != null) {
                List<String> list = new ArrayList<>();
                list.add(value);
                values.put(key, list);
            }
            return this;
        }

        public Param add(String key, List<String> value) {
            // Copied into a new list, so later changes to the caller's list do not alter what is
            // sent; a null list is ignored.
            if (value != null) values.put(key, new ArrayList<>(value));
            return this;
        }

        public Param files(String key, List<File> files) {
            // Same rules as the list add: null is ignored, the list is copied, and a repeated key
            // replaces its earlier files.
            if (files != null) this.files.put(key, new ArrayList<>(files));
            return this;
        }
    }

    /**
     * Callbacks for one request; only back() must be implemented, and the other callbacks have
     * defaults.
     */
    public static abstract class Listener {
        /**
         * Receives the envelope's data for a NullBean reply, or the whole parsed object for any
         * other type; the data may be null.
         */
        public abstract void back(Object data);

        /**
         * Server refusal (status other than 200) with its message; callers show it.
         */
        protected void handle(String msg) {
            // By default only logs the message under the NetGo tag; nothing appears on screen
            // unless a subclass overrides this.
            Log.w(TAG, "handle: " + msg);
        }

        /**
         * The request failed; NetBack has already shown "Net Error~".
         */
        public void error() {
        }

        protected void noNetwork() {
            // Default shows a toast through Lin; override to replace it.
            Lin.handle.toast("No Network~");
        }

        /**
         * Called last for every request, the offline case included; empty by default.
         */
        protected void ending() {
        }
    }
}
