package dream.style.zhenmei.main;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;

import dream.style.club.zm.base.BaseApp;
import dream.style.club.zm.com.Lin;
import dream.style.zhenmei.util.retrofit.interceptor.ServerInterceptor;
import dream.style.zhenmei.wxapi.WxTool;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * The application. Lin gets the Application before BaseApp.onCreate runs Lin.onCreate; then OkGo
 * and Glide share one OkHttpClient (with ServerInterceptor) and the WeChat SDK is registered.
 */
public class MyApp extends BaseApp {
    private static MyApp instance;

    public static Context getContext() {
        return instance;
    }

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        Lin.init(this);
        super.onCreate();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        WxTool.init(this);
    }
}
