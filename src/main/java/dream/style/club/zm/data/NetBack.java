/*
 * Base OkGo string callback that parses a response body into a caller-given class with Gson and
 * hands the result to subclass hooks, logging along the way when DEBUG is on. onSuccess stores and
 * logs the body. When clazz is set, it parses into clazz, falls back to NullBean on a
 * JsonSyntaxException and calls handleError if that also fails, then calls handlerResponse.
 * onError logs the URL, message and status code before handleError, and onFinish calls ending. The
 * activity is held through a WeakReference, and a cleared reference stops onSuccess early.
 */
package dream.style.club.zm.data;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class NetBack<T> extends StringCallback {
    private static final int TAB = 4;
    private static final String TAG = "NetBack";
    private static final boolean DEBUG = My.DEBUG;
    private static final boolean PRINTF = My.debug.TEMPORARY_NET_OPEN;
    /**
     * Held weakly so a pending request does not keep the activity from being collected; a cleared
     * reference makes onSuccess return before parsing.
     */
    private WeakReference<BaseActivity> activityRef;
    private Class clazz;
    T bean;
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Static, so every NetBack instance appends to the same buffer; logBody resets its length to
     * zero after emitting it.
     */
    private static final StringBuffer logBuffer = new StringBuffer();
    /**
     * In source, "\\/" is a backslash followed by a slash. JSONObject.toString escapes "/" that
     * way, and unescapeSlashes(String) turns it back into "/".
     */
    private static final CharSequence TARGET = "\\/";
    private static final CharSequence REPLACE = "/";

    private NetBack() { throw new NullPointerException("ac == null"); }

    /**
     * clazz may be null, in which case onSuccess skips parsing and calls neither handleBean nor
     * the NullBean or error fallbacks.
     */
    NetBack(WeakReference activityRef, Class<T> clazz) {
        this.activityRef = activityRef;
        this.clazz = clazz;
    }

    private static boolean noActivity(Activity ac) {
        boolean noActivity = false;
        if (ac == null) {
            noActivity = true;
            log("activity == null");
        } else {
            boolean finishing = ac.isFinishing();
            int sdkInt = Build.VERSION.SDK_INT;
            boolean closed = finishing;
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
            // isFinishing alone.
            if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                closed |= ac.isDestroyed();
            }
            if (closed) {
                log(ac.getClass().getSimpleName() + "被关闭");
                noActivity = true;
            }
        }
        return noActivity;
    }

    @Override
    public void onFinish() {
        if (noAcRun()) {
            if (activityRef.get() == null) {
                log("Null: " + activityRef);
            } else {
                log("????:");
            }
        }
        ending();
    }

    @Override
    public void onSuccess(Response<String> response) {
        String url = response.getRawCall().request().url().toString();

        // A cleared reference returns without storing the body or calling any hook; an activity
        // that is only finishing or destroyed is logged and processing continues.
        if (noAcRun()) {
            if (activityRef.get() == null) {
                log("???????????????????????????: " + activityRef);
                return;
            } else {
                log("******** StringCallBack ？？？？？********");
            }
        }
        log("NetBack Success" + "(" + url + ")");
        // body must be set here before getBean, which reads this field rather than taking the text
        // as a parameter.
        body = response.body();
        // With PRINTF on, only URLs accepted by isPrintTags are logged, pretty-printed; with it
        // off, every body is logged raw.
        if (PRINTF) {
            if (isPrintTags(url) == 0) {
                logBody(body);
            }
        } else {
            log(body);
        }
        if (clazz != null) {
            try {
                bean = (T) getBean(clazz);
                handleBean(bean);
            } catch (JsonSyntaxException e) {
                log("Gson类型转换异常:赋值失败,可能是一下原因：\n1，字段开始是Obj{}/Arr[] 后面变成了 Arr[]/Obj{}\n2，字段名称更改了\n3，其他因素");
                try {
                    // Reparses the same body as NullBean and passes the result to handleNullBean;
                    // only a second JsonSyntaxException reaches handleError.
                    NullBean nullBean = getBean(NullBean.class);
                    handleNullBean(nullBean);
                } catch (JsonSyntaxException ee) {
                    log("Json 转换异常");
                    handleError(response);
                }
            }
        }
        handlerResponse(response);
        // Clearing clazz means a repeated onSuccess on this instance logs the body but does not
        // parse it or call handleBean again.
        clazz = null;
    }
    private int isPrintTags(String url) {
        int isPrint = 1;
        if (url == null) {
            return isPrint;
        }
        String homeIndexSuffix = "index?type=android";
        String liveRoomPath = "liveRoom/";
        // Returns 0, meaning print, only when the URL ends with index?type=android or contains
        // liveRoom/; a null URL and every other URL give 1.
        if (!(url.endsWith(homeIndexSuffix) || url.contains(liveRoomPath))) {
            return isPrint;
        }
        return 0;
    }

    private void logBody(String body) {
        if (!DEBUG) return;
        body = body.trim();
        if (body.startsWith("{")) {
            body = prettyPrintJson(body, true);
        } else if (body.startsWith("[")) {
            body = prettyPrintJson(body, false);
        }
        String[] split = body.split(LINE_SEPARATOR);
        for (String s : split) {
            logBuffer.append(s).append("\n");
        }
        // Log 单条长度有限，按 2000 字符分段输出
        int length = logBuffer.length();
        int len = 2000;
        int start = 0;
        int i = 0;
        // Example: 4500 characters give length / len = 2, so chunks 0–2000 and 2000–4000 are
        // logged and the 500-character tail follows; at exactly 4000 the tail is empty and is
        // still logged.
        while (i < length / len) {
            int end = (i + 1) * len;
            log(logBuffer.substring(start, end));
            start = end;
            i++;
        }
        String tail = logBuffer.substring(start);
        logBuffer.setLength(0);
        log(tail);
    }

    private String prettyPrintJson(String body, boolean object) {
        String data = null;
        try {
            if (object) {
                JSONObject jsonObject = new JSONObject(body);
                data = jsonObject.toString(TAB);
                data = unescapeSlashes(data);
            } else {
                JSONArray jsonArray = new JSONArray(body);
                data = jsonArray.toString(TAB);
                data = unescapeSlashes(data);
            }
        } catch (JSONException e) {
            String s = "" + e;
            log(s);
            data = body;
        }
        return data;
    }

    private String unescapeSlashes(String str) {
        str = str.replace(TARGET, REPLACE);
        return str;
    }

    private void handleResponseBody(ResponseBody responseBody) {
        BufferedSource source = responseBody.source();
        try {
            // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone leaves
            // the original buffer intact for later readers.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            log(e + "");
        }
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String bodyString = buffer.clone().readString(charset);
        // A body that is not a JSON object throws ClassCastException here; a missing status key
        // keeps 0, which falls into the non-200 branch.
        JsonObject body = (JsonObject) new JsonParser().parse(bodyString);
        int status = 0;
        if (body.has("status")) {
            status = body.get("status").getAsInt();
        }
        if (200 != status) {
            if (500 == status) {
                log("Error");
            }
        } else {
            log("Success");
        }
    }

    // 出现任何错误，请求回调拦截到这里
    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        showError(response);
    }

    private boolean noAcRun() {
        Activity ac = activityRef.get();
        boolean b = noActivity(ac);
        if (b) return true;
        return false;
    }

    protected boolean noSuccess(int status, String msg) {
        // Only the status is consulted; msg is ignored, so any status other than 200 counts as
        // failure.
        return 200 != status;
    }

    private void showError(Response<String> response) {
        int code = response.code();
        Call call = response.getRawCall();
        okhttp3.Response rawResponse = response.getRawResponse();
        String errorPrefix = "xxxxxxxx NetBack Error!";
        // The URL comes from the raw call when present, otherwise from the raw response; with
        // neither, only the code-based message and handleError run.
        if (call != null) {
            String urlStr = call.request().url().toString();
            log(errorPrefix + "(" + urlStr + ")");
            String meg = response.message();
            log("err_meg:" + meg);
            String body = response.body();
            log("err body:" + body);
        } else if (rawResponse != null) {
            String urlStr = rawResponse.request().url().toString();
            log(errorPrefix + "(" + urlStr + ")");
            String meg = response.message();
            log("err_meg:" + meg);
            String body = response.body();
            log("err body:" + body);
        }
        if (404 == code) {
            log("错误代码:" + code + " 找不到这个接口" + "\n1,该接口连接错了" + "\n2,请求方式错误了" +
                    "\n3,请检查服务器是否正常运行" + "\n4,暂未想到");
        } else if (301 == code) {
            log("错误代码:" + code + " URL问题:" + "\n1资源（网页等）被永久转移到其它UR" +
                    "\n2,暂未想到");
        } else if (400 == code) {
            log("错误代码:" + code + " 请求方式错误" + "\n1,请求方式错误" +
                    "\n2,暂未想到");
        } else if (500 == code) {
            log("错误代码:" + code + " 服务器报错" + "\n1,请检查服务器是否正常运行"
                    + "\n2,暂未想到");
        }
        handleError(response);
    }

    protected void ending() {

    }

    protected abstract void handleBean(T bean);

    protected void handleNullBean(NullBean bean) {

    }

    protected void handlerResponse(Response<String> response) {

    }

    /**
     * Default reaction both to transport errors and to bodies that fit neither clazz nor NullBean;
     * subclasses override it to replace the toast.
     */
    protected void handleError(Response<String> response) {
        Lin.handle.toast("Net Error~");
    }

    private static void log(String info) {
        if (!DEBUG) return;
        Log.e(TAG, info);
    }

    /**
     * The method-level T hides the class T, so the same helper parses either clazz or NullBean; it
     * reads the body field and therefore needs onSuccess to have set it first.
     */
    private <T> T getBean(Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(body, clazz);
    }

    private String body;

}
