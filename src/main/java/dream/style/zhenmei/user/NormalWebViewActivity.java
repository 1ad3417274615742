package dream.style.zhenmei.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.webview.TecentWebX5WebView;

/**
 * Shows a title and an HTML fragment handed over by the caller (help entries carry their content).
 */
public class NormalWebViewActivity extends BaseActivity {

    public static void newInstance(Activity activity, String title, String content) {
        activity.startActivity(new Intent(activity, NormalWebViewActivity.class).putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_article;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("title"));
        showHtml(findViewById(R.id.web_view), getIntent().getStringExtra("content"));
    }

    /**
     * Wraps the fragment in a device-width page whose images shrink to the screen width.
     */
    public static void showHtml(TecentWebX5WebView webView, String content) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>*{margin:0;padding:0;} img{max-width:100%;width:auto;height:auto;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
