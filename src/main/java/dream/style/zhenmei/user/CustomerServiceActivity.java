/*
 * Hosts a web chat page in a WebView built in code and added to llWebView, under a header bar
 * whose back button tells the page to close the chat before finishing. Links from the page pass
 * through shouldOverrideUrlLoading: tel: and mailto: go to other apps, and http(s) stays in the
 * same WebView. When the page asks for a file, its callback is parked in uploadMessage or
 * uploadMessageAboveL. One image is then picked or captured through Matisse after storage and
 * camera permissions are requested, and endToUpload returns the chosen Uri, or null, and clears
 * that state. onDestroy detaches and destroys the WebView.
 */
package dream.style.zhenmei.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.EchatMessage;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.Glide4Engine;
import dream.style.zhenmei.util.play.AndroidBug5497Workaround;
import dream.style.zhenmei.util.play.LogUtils;

import java.io.File;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {

    /**
     * Built in initChatView and null before initData runs, which is why onDestroy checks it.
     */
    private WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_customer_service;
    }

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_webView)
    LinearLayout llWebView;




    @Override
    protected void initData(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.customer_service);
        initChatView();
    }

    @OnClick(R.id.ll_top_back)
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.ll_top_back:
                // closeChat is queued before finish() so the script call reaches the page while
                // the WebView is still alive; onDestroy tears the view down afterwards.
                closeChat();
                finish();
                break;
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initChatView() {
        // Created with the activity context and added to llWebView by hand, so onDestroy has to
        // remove it from that parent itself.
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        llWebView.addView(webView);
        WebSettings ws = webView.getSettings();
        //支持javascript
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(false);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAppCacheEnabled(true);
        // App cache limit of 10 * 1024 * 1024 = 10,485,760 bytes.
        ws.setAppCacheMaxSize(10 * 1024 * 1024);

        // These are JavaScript interface names the platform itself may register; removing them
        // leaves EchatJsBridge as the only interface added here.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(0);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            // Pages loaded from file: URLs may not read other files or other origins.
            ws.setAllowUniversalAccessFromFileURLs(false);
            ws.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of web content is enabled only when FLAG_DEBUGGABLE is set in this
            // app's ApplicationInfo flags.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookies are accepted for this WebView only; the call exists from API 21
            // on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // A failed registration is only logged, so the page still loads without the bridge.
        try {
            //在Java层注入js接口并且设置js接口类的实例对象的别名，参数一是实例对象，参数二是别名
            webView.addJavascriptInterface(new EchatJavaBridge(), "EchatJsBridge");
        } catch (Exception e) {
            LogUtils.e(TAG, e.getLocalizedMessage());
        }
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(mWebChromeClient);
        String openUrl = getIntent().getStringExtra("openUrl");
        if (openUrl != null && isWebUrl(openUrl)) {
            webView.loadUrl(openUrl);
        } else {
            webView.loadUrl("https://www.landaria.com/visitor/mobile/chat.html?companyId=COMPANY_ID_PLACEHOLDER");
        }

    }

    /**
     * A relative string such as "chat.html" has a null scheme, and equalsIgnoreCase(null) is
     * false, so such input returns false.
     */
    private boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public void executeJSFunction(String functionName, String jsonData) {
        // Example: "callEchatJs" with {"functionName":"closeChat"} gives
        // javascript:callEchatJs({"functionName":"closeChat"}); jsonData goes in unquoted, so it
        // must already be a valid JavaScript expression.
        String tempStr = "javascript:" + functionName + "(" + jsonData + ")";
        loadJS(tempStr);
    }

    private void loadJS(String tempStr) {
        // From API 19 evaluateJavascript runs the script without a navigation; older versions load
        // it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(tempStr, null);
        } else {
            webView.loadUrl(tempStr);
        }
    }

    class EchatJavaBridge {
        @JavascriptInterface
        public void callEchatNative(String msgStr) {
            // The page sends its message as a JSON string that fastjson maps onto EchatMessage.
            EchatMessage msg = JSON.parseObject(msgStr, EchatMessage.class);
            msg.getFunctionName();
            msg.getValue();
        }
    }

    /**
     * 关闭网页式SDK，退出聊天界面时关闭
     */
    private void closeChat() {
        // callEchatJs is the page-side entry point; the command travels as the object
        // {"functionName":"closeChat"}.
        String data = "{\"functionName\":\"closeChat\"}";
        executeJSFunction("callEchatJs", data);
    }

    /**
     * Both shouldOverrideUrlLoading overloads forward to the activity's method, so the
     * request-based version (API 24+) and the older string version route links alike.
     */
    public WebViewClient mWebViewClient = new WebViewClient() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return CustomerServiceActivity.this.shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return CustomerServiceActivity.this.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished load; if the page has no element with id "header",
            // getElementById returns null and the script fails inside the page without reaching
            // the app.
            super.onPageFinished(view, url);
            //这里是隐藏网页式SDK自带的右上角头像布局，不需要隐藏则可不写
            view.loadUrl("javascript:(function() {" +
                    "document.getElementById(\"header\").style.display='none';" +
                    "})()");
        }
    };

    /**
     * Every path returns true, so the WebView never loads a URL on its own: tel: opens a dialer,
     * mailto: goes to openMail, http(s) is loaded again by hand into this WebView, and any other
     * scheme, e.g. intent:, is dropped.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        //可以拦截特定的url地址，处理跳透逻辑 ，这个方法里url地址包括H5应用内的跳转地址和调用系统应用的跳转地址。
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (url.startsWith("mailto:")) {
            openMail(url);
        } else if (url.startsWith("http")) {
            webView.loadUrl(url);
            return true;
        }
        return true;
    }


    /**
     * Example: "12345" becomes tel:12345 and opens in a dialer app.
     */
    private void callPhone(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + url));
        this.startActivity(intent);
    }

    /**
     * ACTION_SENDTO with the mailto: Uri asks a mail app to compose; any exception, such as no app
     * able to handle it, is swallowed.
     */
    private void openMail(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(url));
            this.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            CustomerServiceActivity.this.openFileChooser(valueCallback, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                    String capture) {
            CustomerServiceActivity.this.openFileChooser(valueCallback, acceptType, capture);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning false below 21 tells the WebView that no chooser was shown.
            if (Build.VERSION.SDK_INT >= 21) {
                return CustomerServiceActivity.this.onShowFileChooser(webView, valueCallback,
                        fileChooserParams);
            }
            return false;
        }
    };

    /**
     * Pending callback from the single-Uri openFileChooser path; set in openFileChooser and
     * cleared in endToUpload.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; the WebView expects one onReceiveValue call on it,
     * which endToUpload makes.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;


    /**
     * Uri of the picked image, set in onActivityResult and reset to null by endToUpload after it
     * is delivered.
     */
    private Uri result;

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        uploadMessage = valueCallback;
        openCameraOrGallery();
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        uploadMessageAboveL = valueCallback;
        openCameraOrGallery();
        // Returning true tells the WebView that this activity has taken the callback and will
        // answer it.
        return true;
    }


    /**
     * 打开相机或者相册.
     */
    @SuppressLint("CheckResult")
    public void openCameraOrGallery() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                });

        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        // Images only, camera capture on, at most one selection; captured files
                        // are shared through the "dream.style.zhenmei.util.MyFileprovider"
                        // authority, and the picker reports to onActivityResult with request code
                        // 1.
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "dream.style.zhenmei.util" + ".MyFileprovider"))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .autoHideToolbarOnSingleTap(true)
                                .forResult(1);
                    } else {
                        // Oups permission denied
                        Toast.makeText(getApplicationContext(), "请同意读写权限", Toast.LENGTH_SHORT).show();
                        // On denial the pending callback is still answered, with null, so the page
                        // is not left waiting.
                        endToUpload();
                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches forResult(1); endToUpload runs after OK and cancel alike, so a
        // cancel sends null to the page.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                List<String> pathResult = Matisse.obtainPathResult(data);
                // Only the first path is read; maxSelectable(1) allows no more.
                if (pathResult.size() > 0) {
                    File file = new File(pathResult.get(0));
                    result = Uri.fromFile(file);
                }
            }
            endToUpload();
        }
    }

    private void endToUpload() {
        if (uploadMessage != null) {
            // The single-Uri callback receives result as it is, null included.
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
            result = null;
        }
        if (uploadMessageAboveL != null) {
            if (result != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessageAboveL.onReceiveValue(null);
            }
            uploadMessageAboveL = null;
            // result is cleared after each delivery so a later cancel cannot resend an earlier
            // image.
            result = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and removed from llWebView before destroy(), and its clients are
        // cleared so no callback reaches this activity during teardown.
        if (webView != null) {
            webView.clearHistory();
            webView.stopLoading();
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView.loadUrl("about:blank");
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.destroy();
        }
        // super.onDestroy() runs last, after the WebView is released.
        super.onDestroy();
    }
}
