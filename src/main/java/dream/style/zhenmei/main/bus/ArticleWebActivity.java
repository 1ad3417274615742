/*
 * Loads one business-school article and shows its title in the top bar and its HTML content in the
 * web view. initData wires the back button, reads the id and requests the article through
 * HttpUtil.businessArticle. It fills the views when status is 200 and otherwise toasts the server
 * message.
 */
package dream.style.zhenmei.main.bus;

import android.os.Bundle;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.user.NormalWebViewActivity;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONObject;

/**
 * A business-school article by "article_id": its title and HTML content.
 */
public class ArticleWebActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_article;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_top_title);
        int id;
        try {
            // A missing or non-numeric extra throws NumberFormatException, so the screen stays
            // empty and only back works.
            id = Integer.parseInt(getIntent().getStringExtra("article_id"));
        } catch (NumberFormatException e) {
            return;
        }
        HttpUtil.businessArticle(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Any malformed reply is dropped silently by the catch below, leaving title
                    // and content blank.
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("status") == 200) {
                        JSONObject data = json.getJSONObject("data");
                        title.setText(data.optString("title"));
                        NormalWebViewActivity.showHtml(findViewById(R.id.web_view), data.optString("content"));
                    } else {
                        toast(json.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
