/*
 * Builds one shared Retrofit service for the app's HTTP API. getApiService creates it on first use
 * from a Retrofit instance that parses JSON with Gson and returns RxJava 2 types. The OkHttp
 * client under it has 25-second connect, read and write timeouts and a 50 MB disk cache in the app
 * cache directory. It runs three interceptors in the order added: a logging interceptor with
 * output switched off, ServerInterceptor, then RequestInterceptor, which adds headers and inspects
 * each response.
 */
package dream.style.zhenmei.util.retrofit;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.safframework.http.interceptor.LoggingInterceptor;

import dream.style.zhenmei.main.MyApp;
import dream.style.zhenmei.util.retrofit.interceptor.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit+rxjava网络访问工具类
 */
public class RetrofitManager {

    //超时时间
    public static final int TIMEOUT = 25;
    /**
     * Cached service; null until the first getApiService call, then returned on every later call.
     */
    private static ApiService apiService;

    private RetrofitManager() {

    }

    /**
     * Synchronized so two threads calling at the same time cannot both build a client and a
     * service; after the first call this only returns the cached instance.
     */
    public synchronized static ApiService getApiService() {
        if (apiService == null) {
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Reached only from getApiService while apiService is null, so the client and cache below are
     * built once per process.
     */
    private static Retrofit getRetrofit() {
        return new Retrofit.Builder().baseUrl("https://shop.example")
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkHttp");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

        // 50 * 1024 * 1024 = 52,428,800 bytes is the most the disk cache may hold.
        int cacheSize = 50 * 1024 * 1024;//50M
        File cacheFile = new File(MyApp.getContext().getCacheDir(), "cache");
        Cache cache = new Cache(cacheFile, cacheSize);
        final LoggingInterceptor interceptor = new LoggingInterceptor.Builder()       //OkHttp log拦截器
                .loggable(false)                  //关闭log
                .request()                        //请求的信息
                .requestTag("Request")            //Request的Tag
                .response()                       //响应的信息
                .responseTag("Response")          //Response的Tag
                .hideVerticalLine()               //隐藏竖线边框
                .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(interceptor)
                .addInterceptor(new dream.style.zhenmei.util.retrofit.interceptor.ServerInterceptor())
                .addInterceptor(new RequestInterceptor());
        return builder.build();
    }
}
