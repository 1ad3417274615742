/*
 * Adds Accept, Accept-Language and JSON Content-Type headers to each outgoing request, plus a
 * bearer token when the stored user is logged in. It then buffers and logs the whole response
 * body. When that body is a JSON object, it reads its numeric status field. A status of 40001
 * sends a logged-in user to the hello screen through LoginHelper. The response is returned
 * unchanged.
 */
package dream.style.zhenmei.util.retrofit.interceptor;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import dream.style.club.zm.com.My;
import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.login.LoginHelper;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.retrofit.exception.ErrorCode;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class RequestInterceptor implements Interceptor {

    private static final String TAG = "RequestInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("Accept","*/*")
                .addHeader("Accept-Language", My.config.language)
                .addHeader("Content-Type","application/json");
        // The Authorization header is added only while the stored user is flagged as logged in;
        // otherwise the request goes out without it.
        if (SpGo.user().getIsLogin()) {
            builder.addHeader("Authorization", "Bearer " + SpGo.user().getAccessToken());
        }

        Request request = builder.build();
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer; reading a
        // clone below leaves that buffer unread, so the converter downstream still gets the full
        // body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        // Starts as UTF-8 and switches to the charset named in the Content-Type header, if there
        // is one.
        Charset charset = Charset.forName("UTF8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        String bodyString = buffer.clone().readString(charset);
        LogUtils.d(TAG, "bodyString->" + bodyString);

        JsonParser parser = new JsonParser();
        // A body that is not a JSON object is not checked and the response is returned as it is.
        JsonObject data = null;
        try {
            JsonElement element = parser.parse(bodyString);
            if (element.isJsonObject())
                data = element.getAsJsonObject();
        } catch (JsonParseException e) {
            LogUtils.d(TAG, "body is not JSON");
        }

        // Stays 0 when the body is not a JSON object or has no status field, and 0 matches no
        // error code.
        int code = 0;
        if (data != null && data.has("status"))
            code = data.get("status").getAsInt();

        if (code == ErrorCode.CODE_TO_LOGIN){
            Log.e("devuser", "codetologin" + "   去登录页面");
            // Redirects only when LoginHelper reports a logged-in user; otherwise the 40001 status
            // is just logged.
            if (LoginHelper.isLogin())
                LoginHelper.gotoHello();
        }

        return response;
    }
}
