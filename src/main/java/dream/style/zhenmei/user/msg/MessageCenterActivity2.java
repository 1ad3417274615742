package dream.style.zhenmei.user.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MessagesGetListBean;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Message hub. Each kind the server lists (0 ordinary, 1 order status, 2 social) shows its newest
 * message and opens its own list. The server has no withdrawal, capital-change or notice messages
 * and no unread count per kind, so those rows and the per-kind counters stay hidden.
 */
public class MessageCenterActivity2 extends BaseActivity {
    LinearLayout tvTopBack;
    TextView tvTopTitle;
    TextView tvTopRight;
    LinearLayout commonTop;
    TextView tv_msg_common_num;
    TextView tv_msg_order_status_num;
    TextView tv_msg_social_num;
    TextView tv_msg_withdrawal_status_num;
    TextView tv_msg_capital_change_num;
    TextView tv_normal_content;
    TextView tv_order_status_content;
    TextView tv_social_content;
    TextView tv_withdrawal_status_content;
    TextView tv_capital_change_content;
    TextView tv_normal_time;
    TextView tv_order_status_time;
    TextView tv_social_time;
    TextView tv_withdrawal_status_time;
    TextView tv_capital_change_time;

    /**
     * Message kinds in the order of the rows, as sent in the "type" parameter.
     */
    static final int[] TYPES = {0, 1, 2};

    interface NewestBack {
        /**
         * newest is null when the kind has no message.
         */
        void show(MessagesGetListBean.DataBean.ListBean newest);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_center2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.l_messages);
        tvTopRight.setText("全部已读");
        for (View v : new View[]{tv_msg_common_num, tv_msg_order_status_num, tv_msg_social_num, tv_msg_withdrawal_status_num,
                tv_msg_capital_change_num, findViewById(R.id.layout_withdrawal_status), findViewById(R.id.layout_capital_change),
                findViewById(R.id.layout_notices)}) {
            v.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, since a list screen may have read or deleted messages.
        TextView[] contents = {tv_normal_content, tv_order_status_content, tv_social_content};
        TextView[] times = {tv_normal_time, tv_order_status_time, tv_social_time};
        for (int i = 0; i < TYPES.length; i++) {
            final int row = i;
            newest(TYPES[i], m -> {
                if (isFinishing() || contents[row] == null) return;
                contents[row].setText(m == null ? getString(R.string.the_message_list_is_empty)
                        : TextUtils.isEmpty(m.getTitle()) ? m.getMessage() : m.getTitle());
                times[row].setText(m == null ? "" : m.getAdd_time());
            });
        }
    }

    /**
     * Fetches the first message of one kind. Only status 200 reaches back.
     */
    static void newest(int type, NewestBack back) {
        HttpUtil.MessageGetList(type, 1, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    if (new JSONObject(body).getInt("status") == 200) {
                        List<MessagesGetListBean.DataBean.ListBean> list = GsonUtil.getInstance()
                                .fromJson(body, MessagesGetListBean.class).getData().getList();
                        back.show(list == null || list.isEmpty() ? null : list.get(0));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Marks every kind read (all=1, no message id). The toast shows once the last kind has answered
     * with status 200.
     */
    static void readAll(BaseActivity ac) {
        final int[] left = {TYPES.length};
        for (int type : TYPES) {
            HttpUtil.MessageRead(type, 1, 0, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (new JSONObject(response.body()).getInt("status") == 200 && --left[0] == 0) {
                            ac.toast("已全部标记为已读");
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_top_right:
                readAll(this);
                break;
            case R.id.layout_normal:
                launch(OrdinaryMessageActivity.class);
                break;
            case R.id.layout_order_status:
                launch(OrderStatusActivity.class);
                break;
            case R.id.layout_social:
                launch(SocialMessageActivity.class);
                break;
        }
    }
}
