/*
 * Shows one web page in the bound WebView, taking its address from the launching intent's "url"
 * extra and turning JavaScript on for that view.
 */
package dream.style.zhenmei.main.home;

import android.os.Bundle;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;

public class WebActivity extends BaseActivity {


    String  url;
    @BindView(R.id.web_view)
    WebView superWebView;


    @Override
    protected void initData(Bundle savedInstanceState) {
         // No default is applied, so a missing extra leaves url null.
         url=getIntent().getStringExtra("url");
        superWebView.loadUrl(url);
        superWebView.getSettings().setJavaScriptEnabled(true);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }



}
