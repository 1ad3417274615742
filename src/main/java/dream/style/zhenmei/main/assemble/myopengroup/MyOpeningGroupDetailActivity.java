/*
 * Shows one group-buy opening, fetched by the record_id intent extra. initView wires the clicks
 * and sends the detail request, and a 200 response is parsed into dataBean and rendered by
 * setView. For a still-open group (status 1), setView seeds time with the seconds left and starts
 * runnable, which ticks once a second on handler until time reaches zero. onDestroy drops any
 * pending tick. The order number copied by the copy icon is the text setView wrote into
 * tv_order_sn.
 */
package dream.style.zhenmei.main.assemble.myopengroup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyOpeningGroupDetailAdapter;
import dream.style.zhenmei.bean.OpenDetailBean;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.util.ToastUtil;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.play.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开团详情
 */
public class MyOpeningGroupDetailActivity extends BaseActivity implements View.OnClickListener {
    Handler handler = new Handler();
    /**
     * Each tick lowers time by one and redraws it. For example, with remaining_to_end 5 the ticks
     * show 4, 3, 2, 1, 0, and the tick that reaches 0 does not post another.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String s[] = TimeUtils.formatLongToTimeStr(time);
            // Only the parts present in the returned array are written, so a shorter array leaves
            // the later fields as they were.
            for (int i = 0; i < s.length; i++) {
                if (i == 0)
                    tvtime1.setText(s[0] + "时");
                if (i == 1)
                    tvtime2.setText(s[1] + "分");
                if (i == 2)
                    tvtime3.setText(s[2] + "秒");
            }
            if (time > 0)
                handler.postDelayed(this, 1000);
        }
    };
    /**
     * Seconds left on the group countdown, set from the response and counted down only by
     * runnable.
     */
    long time;
    TextView tvtime1;
    TextView tvtime2;
    TextView tvtime3;
    OpenDetailBean dataBean;
    LinearLayout group_time_layout;
    LinearLayout children_layout;
    TextView tv_order_sn;
    RelativeLayout order_sn_layout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_opening_group_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        tvtime1 = findViewById(R.id.tvtime1);
        tvtime2 = findViewById(R.id.tvtime2);
        tvtime3 = findViewById(R.id.tvtime3);
        group_time_layout = findViewById(R.id.group_time_layout);
        children_layout = findViewById(R.id.children_layout);

        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.tv_return_home).setOnClickListener(this);
        findViewById(R.id.iv_copy).setOnClickListener(this);
        String record_id = getIntent().getStringExtra("record_id");
        // A non-200 status or an unparsable body is ignored, which leaves the layout's default
        // content on screen.
        HttpUtil.opendetail(record_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 200) {
                        dataBean = GsonUtil.getInstance().fromJson(s, OpenDetailBean.class);
                        setView();
                    }
                } catch (JSONException e) {
                }

            }
        });
        // setView reads these two views, so they need to be assigned before the response is
        // handled.
        tv_order_sn = findViewById(R.id.tv_order_sn);
        order_sn_layout = findViewById(R.id.order_sn_layout);
    }

    private void setView() {
        TextView tv_state = findViewById(R.id.tv_state);
        TextView title2 = findViewById(R.id.title2);
        int status = dataBean.getData().getStatus();
        // Status 1 is an open group, 2 is formed, 3 is failed and -2 is unpaid; any other value
        // leaves tv_state and title2 unchanged. For 1 and 3, an empty order number means the
        // opening was never paid for, so it is shown as unpaid instead.
        switch (status) {
            case 1:
                if (dataBean.getData().getOrder_sn().equals("")) {
                    tv_state.setText("未付款");
                    title2.setVisibility(View.GONE);
                } else {
                    tv_state.setText("开团成功");
                    title2.setVisibility(View.GONE);
                }
                group_time_layout.setVisibility(View.VISIBLE);
                time = dataBean.getData().getRemaining_to_end();
                // Only status 1 starts the countdown, and the first redraw comes one second later,
                // already one second down.
                handler.postDelayed(runnable, 1000);
                break;
            case 2:
                tv_state.setText("已成团");
                title2.setText("拼团成功");
                break;
            case -2:
                tv_state.setText("未付款");
                title2.setVisibility(View.GONE);
                break;
            case 3:
                if (dataBean.getData().getOrder_sn().equals("")) {
                    tv_state.setText("未付款");
                    title2.setVisibility(View.GONE);
                } else {
                    tv_state.setText("未成团");
                    title2.setText("拼团失败");
                }
                break;
        }
        // Joined members show in a four-column grid, and when there are none the whole section is
        // hidden.
        if (dataBean.getData().getChild_list().size() > 0) {
            MyOpeningGroupDetailAdapter adapter = new MyOpeningGroupDetailAdapter();
            RecyclerView recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            recyclerView.setAdapter(adapter);
            children_layout.setVisibility(View.VISIBLE);
            adapter.setNewData(dataBean.getData().getChild_list());
        } else {
            children_layout.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_merchant_name)).setText(dataBean.getData().getMerchant_name());
        ImageView iv_icon = findViewById(R.id.iv_icon);
        ImageViewUtils.filletImage(iv_icon, dataBean.getData().getProduct_image(), 5, getApplicationContext());
        ((TextView) findViewById(R.id.tv_name)).setText(dataBean.getData().getProduct_name());
        ((TextView) findViewById(R.id.tv_number)).setText("数量:" + dataBean.getData().getTotal_num());
        ((TextView) findViewById(R.id.tv_attr_value)).setText("规格:" + dataBean.getData().getProduct_attr_value());
        ((TextView) findViewById(R.id.tv_add_time)).setText(dataBean.getData().getAdd_time());
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + dataBean.getData().getGp_price());
        tv_order_sn.setText(dataBean.getData().getOrder_sn());
        // Without an order number, the order-number row is hidden.
        if (dataBean.getData().getOrder_sn().equals("")) {
            order_sn_layout.setVisibility(View.GONE);
        } else {
            order_sn_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.iv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tv_order_sn.getText().toString()));
                ToastUtil.showSuccessShortToastCenter("复制成功");
                break;
            case R.id.tv_return_home:
                // This only posts ChangeMainTabToOneEvent on the default bus; any navigation is up
                // to its subscribers, since this handler does not finish the activity.
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending callback stops runnable from redrawing views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
