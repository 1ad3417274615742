/*
 * A WebView that draws its own thin progress strip and keeps navigation inside itself. The
 * constructor installs a WebViewClient and a WebChromeClient, each holding only a weak reference
 * back to the view, then adds the progress bar and configures settings. Network images are blocked
 * at setup and unblocked by the client when a page finishes, while the chrome client shows,
 * advances and hides the progress bar as loading proceeds. destoryView detaches and destroys the
 * view, so it must be the last call made on an instance.
 */
package dream.style.zhenmei.util.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public class TecentWebX5WebView extends WebView{

    private static String TAG = "TecentWebX5WebView";
    public WebViewProgressBar progressBar;
    private WeakReference<Context> contextWeakReference;

    public TecentWebX5WebView(Context context) {
        this(context,null);
    }

    public TecentWebX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Callbacks only arrive once a load starts, and init finishes inside the constructor, so
        // the progress bar already exists when the chrome client first touches it.
        setWebViewClient(new CommonTecentWebViewClient(this));
        setWebChromeClient(new CommonTecentWebChromeClient(this));
        init(context);
    }

    private void init(Context context){
        contextWeakReference = new WeakReference<>(context);
        // The bar fills the width, wraps its height, and stays hidden until the first progress
        // callback below 100.
        progressBar = new WebViewProgressBar(contextWeakReference.get());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(GONE);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);  //开启DOM
        settings.setDefaultTextEncodingName("utf-8");//设置字符编码
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setUseWideViewPort(true);//这个很关键
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不支持多窗口，新窗口链接在当前视图中打开
        settings.setSupportMultipleWindows(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);  //客户端定义显示的缩放
        settings.setRenderPriority(WebSettings.RenderPriority.NORMAL);//设置渲染的优先级
        // Network images stay blocked until CommonTecentWebViewClient.onPageFinished lifts the
        // block when a page finishes.
        settings.setBlockNetworkImage(true);//是否暂停加载图片
        settings.setAppCacheEnabled(true);//缓存支持

    }

    /**
     * Tears the view down in order: it leaves its parent, blanks the page, stops loading, drops
     * pending handler work and child views, and finally destroys the WebView, after which the
     * instance must not be reused.
     */
    public void destoryView(){
        if (getParent() instanceof LinearLayout){
            ((LinearLayout)getParent()).removeView(this);
        }else if (getParent() instanceof FrameLayout){
            ((FrameLayout) getParent()).removeView(this);
        }else {
            ((ViewGroup)getParent()).removeView(this);
        }


        loadUrl("about:blank");
        stopLoading();

        if (null != getHandler()) {
            // Passing null removes every pending callback and message, so none of them runs
            // against the destroyed view.
            getHandler().removeCallbacksAndMessages(null);
        }
        removeAllViews();
        destroy();
    }

    public WebView getWebView(){
        return this;
    }

    /**
     * Holds the view weakly so the client does not keep it alive on its own.
     */
    public static class CommonTecentWebViewClient extends WebViewClient {
        WeakReference<TecentWebX5WebView> webViewWeakReference;

        public CommonTecentWebViewClient(TecentWebX5WebView tecentWebX5WebView) {
            this.webViewWeakReference = new WeakReference<>(tecentWebX5WebView);
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Schemes the WebView cannot load are handed to the system. Every other navigation is
            // loaded into this same view and reported as handled, so links stay inside this WebView.
            if (!URLUtil.isValidUrl(url) && !URLUtil.isDataUrl(url)) {
                try {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app can handle this link.
                }
                return true;
            }
            webViewWeakReference.get().loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Lifts the image block set in init; the setting then stays off, so later pages in
            // this view load images at once.
            webView.getSettings().setBlockNetworkImage(false);
        }
    }

    /**
     * Drives the progress bar from load progress through a weak reference, and does nothing once
     * the view has been collected.
     */
    public static class CommonTecentWebChromeClient extends WebChromeClient {

        WeakReference<TecentWebX5WebView> webViewWeakReference;
        public CommonTecentWebChromeClient(TecentWebX5WebView tecentWebX5WebView) {
            this.webViewWeakReference = new WeakReference<>(tecentWebX5WebView);
        }


        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (webViewWeakReference.get() != null){
                // At 100 the bar is filled and hidden; any lower value reveals it again, so each
                // new load brings it back after the previous one hid it.
                if (newProgress == 100){
                    webViewWeakReference.get().progressBar.setProgress(100);
                    webViewWeakReference.get().progressBar.setVisibility(GONE);

                }else {
                    if (webViewWeakReference.get().progressBar.getVisibility() == GONE){
                        webViewWeakReference.get().progressBar.setVisibility(VISIBLE);
                    }
                }
                // Values below 10 are raised to 10 so the strip is visible from the start; for
                // example, 3 is drawn as a tenth of the width. The raised value is also what super
                // receives.
                newProgress = newProgress < 10 ? 10 : newProgress;
                webViewWeakReference.get().progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }
    }


}
