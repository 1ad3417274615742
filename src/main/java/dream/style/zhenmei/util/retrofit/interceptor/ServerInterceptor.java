package dream.style.zhenmei.util.retrofit.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server named by the system property zhenmei.server (a base URL such
 * as http://127.0.0.1:8080): scheme, host and port are replaced, path and query are kept. Without
 * the property requests go out as written. The property is read per request.
 */
public class ServerInterceptor implements Interceptor {
    public static final String PROPERTY = "zhenmei.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
