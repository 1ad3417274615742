/*
 * Shows an agreement page chosen by the launching intent's "type" extra. initData sets a default
 * title and a back handler, then getData asks the server for that agreement. On a 200 status, the
 * reply's data object supplies the title, which replaces the default, and the HTML body. The body
 * is wrapped in a mobile viewport page and loaded into the web view. Any other status, or a parse
 * failure, leaves the default title and loads nothing.
 */
package dream.style.zhenmei.main.aftersale.aftermarket;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

public class RuleActivity extends BaseActivity {
    /**
     * Assigned by RuleActivity_ViewBinding from the same package, so these fields cannot be made
     * private.
     */
    @BindView(R.id.web_view)
    TecentWebX5WebView webView;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_aftersale_rule;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       // Placeholder title, shown until the server reply supplies the agreement's own name.
       tv_top_title.setText(getString(R.string.intimate_after_sale));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {

        HttpUtil.agreement(getIntent().getStringExtra("type"), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result= response.body();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Expected shape: {"status":200,"data":{"name":...,"content":...}}; data is
                    // read with getString and parsed again, so it may be a nested object or a JSON
                    // string.
                    if (jsonObject.getInt("status")==200){

                        // data is parsed once per field. If content or name is missing, the code
                        // throws before setText, so neither the title nor the page changes.
                        String html=new JSONObject(jsonObject.getString("data")).getString("content");
                        String name=new JSONObject(jsonObject.getString("data")).getString("name");
                       tv_top_title.setText(name);
                        // Every occurrence of the text "width" is removed from the server content
                        // only, so width="800" becomes ="800". The head added here is outside that
                        // replace, so it keeps its viewport and img max-width rules.
                        html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"><style> " +
                                "*{margin:0;padding:0;} img {max-width:100% ;width:auto;height:auto;}" +
                                "</style></head><body >" + html.replace("width", "") +"</body></html>";
                        // With a null base URL, relative links and image paths in the content have
                        // no page address to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    }
                }catch (Exception e){
                    // Catches both malformed JSON and missing keys; the failure is only logged,
                    // and the screen keeps what it already showed.
                    Log.e("RuleActivity", "Failed to parse agreement response", e);

                }

            }

        });
    }

    private String changeImageWidth(String content){
        Document doc = Jsoup.parse(content);
        Elements elements =doc.getElementsByTag("img");
        if (elements.size()>0){
            for (Element element:elements){
                element.attr("style","width: 100%");
            }
        }
        return doc.toString();
    }

    private void setTitle() {

        switch (getIntent().getStringExtra("type")){
            case "instructions":
                tv_top_title.setText(getString(R.string.instructions));
                break;
            case "growth_value":
                tv_top_title.setText(getString(R.string.growth_value));
                break;
            case "shiping_area":
                tv_top_title.setText(getString(R.string.shiping_area));
                break;
            case "overseas_purchase":
                tv_top_title.setText(getString(R.string.overseas_purchase));
                break;
            case "after_sale":
                tv_top_title.setText(getString(R.string.after_sale));
                break;
            case "p_coin":
                tv_top_title.setText(getString(R.string.p_coin));
                break;
            case "kill_goods":
                tv_top_title.setText(getString(R.string.kill_goods));
                break;
            case "withdrawal":
                tv_top_title.setText(getString(R.string.withdrawal));
                break;
            case "privacy_policy":
                tv_top_title.setText(R.string.yinsi_rule);
                break;
            case "register":
                tv_top_title.setText(getString(R.string.register));
                break;
            case "normal_goods":
                tv_top_title.setText(getString(R.string.normal_goods));
                break;
            case "user":
                tv_top_title.setText(getString(R.string.user_agreement));
                break;
            case "group_purchasing":
                tv_top_title.setText(getString(R.string.group_play));
                break;
                case "optional":
                tv_top_title.setText("任选协议");
                break;
                case "service_agreement":
                tv_top_title.setText("服务协议");
                break;
        }
    }


}
