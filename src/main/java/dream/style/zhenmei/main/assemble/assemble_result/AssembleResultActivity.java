/*
 * Shows the payment result screen after a group-buy order is started or joined. initData reads the
 * order keys and a flag from the launching intent, sets the title from that flag, and asks the
 * server for the group detail. Only a status-200 reply is parsed into groupDetailBean, after which
 * setLayout picks one of two buttons: view the order, or invite friends. Inviting makes a second
 * request for share data and opens a WeChat share dialog; a login-required status opens the login
 * screen instead.
 */
package dream.style.zhenmei.main.assemble.assemble_result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.GroupDetailBean;
import dream.style.zhenmei.bean.ShareGroupBean;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.order.OrderDetailActivity;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.util.retrofit.exception.ErrorCode;
import dream.style.zhenmei.wxapi.WxTool;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AssembleResultActivity extends BaseActivity {
    /**
     * Order serial number from the "master_order_sn" extra; sent with order_id in the group detail
     * request.
     */
    String master_order_sn;
    String order_id;
    /**
     * Set only by a status-200 detail reply; setLayout and the invite handler read it, so they run
     * only after that reply.
     */
    GroupDetailBean groupDetailBean;
    /**
     * Copied from the detail reply but not read again in this class.
     */
    int product_id;
    /*开团、参团标志--0：不展示 1：开团  2：参团*/
    int groupFlag = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_assemble_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order serial and order id are read as strings; groupFlag defaults to 0 when the
        // extra is absent, which leaves the title text unchanged.
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        order_id = getIntent().getStringExtra("orderId");
        groupFlag = getIntent().getIntExtra("groupFlag", 0);
        // Asynchronous; the buttons stay as the layout defines them until a status-200 reply
        // arrives.
        HttpUtil.groupDetail(master_order_sn, order_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Any status other than 200, and any parse error caught below, leaves the
                    // screen without either action button set up.
                    switch (jsonObject.getInt("status")) {
                        case 200:
                            groupDetailBean = GsonUtil.getInstance().fromJson(json, GroupDetailBean.class);
                            product_id = groupDetailBean.getData().getProduct_id();
                            setLayout();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
            }
        });
        findViewById(R.id.return_hoome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the event and does not finish this activity, so whatever handles
                // ChangeMainTabToOneEvent decides what happens next.
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
        ((LinearLayout) findViewById(R.id.ll_top_back)).setVisibility(View.GONE);
        TextView tv_title = findViewById(R.id.tv_title1);
        // Flag 1 means a group was started and 2 means one was joined; any other value keeps the
        // layout's own title text.
        if (groupFlag == 1) {
            tv_title.setText("开团成功");
        } else if (groupFlag == 2) {
            tv_title.setText("参团成功");
        }
        ((TextView) findViewById(R.id.tv_top_title)).setText("支付结果");
        // The listener is attached even though the back bar was just hidden, so it only fires if
        // the bar is shown again.
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Needs groupDetailBean to be set, so it is only called from the status-200 branch of the
     * detail reply.
     */
    private void setLayout() {
        //邀请朋友
        TextView tv_invite_friends = findViewById(R.id.tv_invite_friends);
        //查看订单
        TextView tv_check_order = findViewById(R.id.tv_check_order);

        // A difference count of zero shows only the check-order button; any other value, including
        // negative, shows only the invite button.
        if (groupDetailBean.getData().getDifference_num() == 0) {
            tv_invite_friends.setVisibility(View.GONE);
            tv_check_order.setVisibility(View.VISIBLE);
            tv_check_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The serial is read again from the launching intent, not from the field,
                    // which holds the same value.
                    startActivityForResult(new Intent(getApplication(), OrderDetailActivity.class).putExtra("master_order_sn", getIntent().getStringExtra("master_order_sn")), 1000);
                    finish();
                }
            });
        } else {
            tv_check_order.setVisibility(View.GONE);
            tv_invite_friends.setVisibility(View.VISIBLE);
            tv_invite_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh share request is sent on every tap, keyed by the record id from the
                    // group detail.
                    HttpUtil.shareGroup(groupDetailBean.getData().getRecord_id(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                switch (jsonObject.getInt("status")) {
                                    case 200:
                                        ShareGroupBean shareGroupBean = GsonUtil.getInstance().fromJson(json, ShareGroupBean.class);
                                        ShareToWeChatDialog.init(getSupportFragmentManager()).setListener(new ShareToWeChatDialog.WxListener() {
                                            @Override
                                            public void shareToWxFriends(boolean toWxFriend) {
                                                // The title, product name and link come from the
                                                // share response, and the launcher icon is used as
                                                // the thumbnail. toWxFriend is passed through
                                                // from the dialog's choice.
                                                WxTool.shareTextBitmap(shareGroupBean.getData().getShare_title(), shareGroupBean.getData().getProduct_name(), shareGroupBean.getData().getShare_url(), ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_logo_launcher)), toWxFriend);
                                            }
                                        }).show();
                                        break;
                                    // A login-required status opens the login screen with this
                                    // activity as the caller; no dialog is shown.
                                    case ErrorCode.CODE_TO_LOGIN:
                                        HelloActivity.launch(AssembleResultActivity.this);
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                            }

                        }
                    });


                }
            });


        }


    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
