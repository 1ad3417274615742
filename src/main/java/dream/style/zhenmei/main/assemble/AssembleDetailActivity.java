/*
 * Shows a group-buy detail screen for the group record whose id arrives in the launching Intent
 * under "id". initData fetches the detail through HttpUtil.groupDetailNotPay. When the JSON status
 * is 200, the body becomes dataBean and initView fills the views, starts a one-second countdown
 * from remaining_to_end, and loads the description into a WebView. The join button posts an
 * addCart request flagged as a group purchase, opens FillOrderActivity with the returned cart id
 * and closes this screen. The network callback, the countdown runnable and joinGroup all share
 * dataBean, time and handler, so initView must only run after dataBean is assigned.
 */
package dream.style.zhenmei.main.assemble;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AddCartBean;
import dream.style.zhenmei.bean.AssembleDetailBean;
import dream.style.zhenmei.main.classification.FillOrderActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.TimeUtils;
import dream.style.zhenmei.util.view.shapecircle.CustomShapeImageView;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 一起拼单
 */
public class AssembleDetailActivity extends BaseActivity {
    /**
     * Group record id from the Intent; it is sent again as group_record_id when the user joins.
     */
    String id;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_assemble_detail;
    }

      /**
       * Assigned only when the detail response reports status 200; initView, initWebView and
       * joinGroup all dereference it.
       */
      AssembleDetailBean dataBean ;
    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Runs asynchronously; any status other than 200 leaves the screen unpopulated, and a body
        // that is not valid JSON only shows a parse-failure toast.
        HttpUtil.groupDetailNotPay(id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        // The body is parsed twice: once with JSONObject just to read status, then
                        // with Gson into the full bean.
                        dataBean = GsonUtil.getInstance().fromJson(s, AssembleDetailBean.class);
                        initView();
                    }

                } catch (JSONException e) {
                    toast("数据解析失败");
                }
            }
        });
    }

    private void initView() {
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_top_title)).setText("一起拼单");
        ImageView imageView = findViewById(R.id.iv_image);
        ImageViewUtils.loadImageByUrl(imageView, dataBean.getData().getImage(), getApplicationContext());

        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(dataBean.getData().getName());

        TextView tvNum = findViewById(R.id.tv_num);
        tvNum.setText("数量:" + dataBean.getData().getBuy_num());
        TextView tvStyle = findViewById(R.id.tv_style);
        tvStyle.setText("规格:" + dataBean.getData().getProduct_attr_values());

        CustomShapeImageView ivHeader = findViewById(R.id.iv_header_image);
        ImageViewUtils.loadImageByUrl(ivHeader, dataBean.getData().getHead_info().getHead_pic(), getApplicationContext());
        TextView tvHeaderName = findViewById(R.id.tv_header_name);
        tvHeaderName.setText(dataBean.getData().getHead_info().getNickname());
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setText("¥" + dataBean.getData().getGp_price());
       tvtime1 =   findViewById(R.id.tv_day);
        tvtime2 =  findViewById(R.id.tv_second);
        tvtime3 =   findViewById(R.id.tv_miao);

        // The runnable subtracts one from this value on each one-second tick, so the display stays
        // in step only when the value counts seconds.
        time = Long.valueOf(dataBean.getData().getRemaining_to_end());

        // The first tick fires one second after the data arrives, so the countdown labels are
        // first written then.
        handler.postDelayed(runnable, 1000);
        initWebView();
        findViewById(R.id.tv_start_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Product id and buy count are turned into strings by concatenating with "", and
                // the group record id from the Intent identifies the group being joined.
                joinGroup("" + dataBean.getData().getProduct_id(), "" + dataBean.getData().getBuy_num(), dataBean.getData().getProduct_attr_unique(), id);
            }
        });


    }
    /**
     * Parses html with Jsoup, sets style="width: 100%" on every img (replacing any inline style it
     * had) and returns the re-serialised document; with no img tags the document comes back
     * unchanged apart from Jsoup's normalisation.
     */
    private String changeImageWidth(String html) {
        // 解析 HTML 文档
        Document doc = Jsoup.parse(html);

        // 取到所有 img 标签
        Elements images = doc.getElementsByTag("img");

        // 判空
        if (images.size() > 0) {
            for (Element element : images) {
                // 给 img 加入自定义样式
                element.attr("style", "width: 100%");
            }
        }
        return doc.toString();
    }
    private void initWebView( ) {

        // This WebView is the com.tencent.smtt.sdk class, not android.webkit.WebView.
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setVerticalScrollBarEnabled(false);


        // Every "width" substring is stripped from the description before wrapping, so inline
        // widths cannot override the CSS cap that keeps images within the screen; for example
        // style="width:800px" becomes style=":800px", which the browser ignores.
        String htmlContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style> *{margin:0;padding:0;} img {max-width:100% ;width:auto;height:auto;}</style>" +
                "</head><body >" + dataBean.getData().getDescription().replace("width","") + "</body></html>";
        if (webView != null) {
            // A null base URL with UTF-8 encoding loads the built HTML string directly.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);

            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Applies the same max-width 100% and auto height to each img again, this time through
            // script on the loaded document.
            webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img');"
                    + "for(var i=0;i<objs.length;i++) {" + "var img = objs[i]; "
                    + " img.style.maxWidth = '100%';img.style.height='auto';" + "}" + "})()");
        }


    }


    //倒计时显示
    TextView tvtime1, tvtime2, tvtime3;
    private Handler handler = new Handler();

    /**
     * Remaining countdown value, set in initView and decremented by runnable.
     */
    private long time = 0;
    //每秒刷新一次剩余时间
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Decrementing before formatting means the first display is one less than the server
            // value; for example 3600 is first shown as the formatted form of 3599.
            time--;
            // Only the first three parts are written, with hour, minute and second suffixes; a
            // shorter array leaves the remaining labels unchanged.
            String[] split1 = TimeUtils.formatLongToTimeStr(time);
            for (int i = 0; i < split1.length; i++) {
                if (i == 0) {
                    tvtime1.setText(split1[0] + "时");
                }
                if (i == 1) {
                    tvtime2.setText(split1[1] + "分");
                }
                if (i == 2) {
                    tvtime3.setText(split1[2] + "秒");
                }
            }
            // Reposts only while time is still positive; for example at time 1 the tick drops it
            // to 0, displays that, and stops.
            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable stops touching this activity's views after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void joinGroup(String productId, String buyNum, String attrUnique, String groupRecordId) {

        String buyNum1 = "" + buyNum;



        NetGo.Param param = new NetGo.Param();
        param.add("product_id", productId);
        // is_group and is_new are always sent as "1"; user_reach_num forwards the detail's
        // reach_num.
        param.add("is_group", "1");
        param.add("cart_num", buyNum1);
        param.add("is_new", "1");

        param.add("group_record_id", groupRecordId);
        param.add("product_attr_unique", attrUnique);

        param.add("user_reach_num", dataBean.getData().getReach_num() + "");

        String s = "https://shop.example/api/v3_5/member/addCart";
        // handle shows the server message as a toast after the base handling; back receives the
        // parsed result object.
        net().post(s, AddCartBean.class, param, new dream.style.club.zm.data.NetGo.Listener() {

            @Override
            protected void handle(String msg) {
                super.handle(msg);
                toast(msg);
            }

            @Override
            public void back(Object obj) {

                // Only an AddCartBean.DataBean result moves on to the order screen; the local
                // dataBean shadows the field of the same name.
                if (obj instanceof AddCartBean.DataBean) {
                    AddCartBean.DataBean dataBean = (AddCartBean.DataBean) obj;
                    int cart_id = dataBean.getCart_id();
                    // The cart id is passed as a string under "cart_ids" with flag "0"; this
                    // activity finishes immediately afterwards and handles no result here.
                    startActivityForResult(new Intent(getApplicationContext(), FillOrderActivity.class).putExtra("cart_ids", cart_id + "").putExtra("flag", "0"), 1000);
                    finish();

                }
            }

        });
    }


}
