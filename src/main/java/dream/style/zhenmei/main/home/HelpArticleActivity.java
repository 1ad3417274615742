/*
 * Shows one help article: it reads article_id from the intent, requests the article, and on status
 * 200 sets the title and renders the content in webView. initView looks up the views with
 * findViewById, so it has to run before the back listener is attached. Other statuses change
 * nothing, and parse errors are only logged.
 */
package dream.style.zhenmei.main.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.webview.TecentWebX5WebView;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 帮助文章内容
 */
public class HelpArticleActivity extends BaseActivity {
    LinearLayout ll_top_back;
    TextView tv_top_title;
    TecentWebX5WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_article;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData();

    }

    private void initView() {
        ll_top_back=findViewById(R.id.ll_top_back);
        tv_top_title=findViewById(R.id.tv_top_title);
        webView=findViewById(R.id.web_view);

    }

    private void getData() {
        // article_id is passed exactly as read from the intent, so a missing extra is sent as
        // null.
        HttpUtil.helpArticle(getIntent().getStringExtra("article_id"),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                try {
                    JSONObject obj = new JSONObject(str);
                   if (obj.getInt("status")==200){
                       tv_top_title.setText(new JSONObject(obj.getString("data")).getString("title"));
                        // String replace removes each "width" substring anywhere in the content,
                        // in attributes and text alike. The wrapping page then sets a device-width
                        // viewport, zero margins and images limited to 100% width.
                        String content = new JSONObject(obj.getString("data")).getString("content").replace("width","");
                        String html= "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"><style> *{margin:0;padding:0;} img {max-width:100% ;width:auto;height:auto;}</style></head><body >"+content+"</body></html>";
                        // With a null base URL the page loads as about:blank, so relative paths in
                        // the content have nothing to resolve against.
                        if(webView !=null)   webView.loadDataWithBaseURL(null, html, "text/html",  "UTF-8", null);
                   }
                } catch (Exception e) {
                    Log.e("HelpArticleActivity", "failed to parse help article", e);
                }
            }
        });

    }
    private String changeImageWidth(String html) {
        Document doc = Jsoup.parse(html);
        // 获取所有元素为 img 的标签
        Elements elements = doc.getElementsByTag("img");
        if (elements.size() > 0) {
            for (Element element : elements) {
                element.attr("style", "width: 100%");
            }
        }
        return doc.toString();
    }
}
