/*
 * Requests Alipay parameters from the server for the order number in the "master_order_sn" extra,
 * gives the returned string to the Alipay SDK's AuthTask on a worker thread, and reports the
 * outcome as a PayEvent over EventBus before finishing. The worker thread sends the SDK's result
 * map to mHandler, so the event and finish() run on the thread that created the activity. PayEvent
 * type 0 is used for a successful or already-paid order and -1 for every other outcome. No content
 * view is set here; the activity lives only until the flow ends.
 */
package dream.style.zhenmei.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.AuthTask;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.bean.AliPayBean;
import dream.style.zhenmei.event.PayEvent;
import dream.style.zhenmei.util.play.HttpUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AliPayActivity extends AppCompatActivity {

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code that tags the SDK result sent from the worker thread; handleMessage acts only
     * on this value.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpUtil.orderPay(getIntent().getStringExtra("master_order_sn"),"alipay",
                "android",new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body=response.body();
                        try {
                            JSONObject jsonObject=new JSONObject(body);
                            // Only status 200 carries a string for the SDK; any other status ends
                            // the flow right away.
                            if (jsonObject.getInt("status")==200){
                                // The same body is parsed a second time, with Gson into
                                // AliPayBean, to reach data.alipay; the JSONObject above is used
                                // only for the status and msg checks.
                                String data=GsonUtil.getInstance().fromJson(body,AliPayBean.class).getData().getAlipay();
                                Runnable authRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 构造AuthTask 对象
                                        AuthTask authTask = new AuthTask(AliPayActivity.this);
                                        // 调用授权接口，获取授权结果
                                        Map<String, String> result = authTask.authV2(data, true);
                                        // The result map goes back through mHandler so that
                                        // posting the event and finishing happen on the activity's
                                        // thread rather than on this worker thread.
                                        Message msg = new Message();

                                        msg.what = SDK_AUTH_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // 必须异步调用
                                Thread authThread = new Thread(authRunnable);
                                // The thread is neither kept nor joined; its only output is the
                                // message it sends to mHandler.
                                authThread.start();
                            }else {
                                int type = -1;
                                // Example: a non-200 status with msg "订单已支付" posts type 0, so the
                                // order counts as settled; any other msg posts -1.
                                if (jsonObject.getString("msg").equals("订单已支付")) {
                                    type = 0;
                                }
                                EventBus.getDefault().post(new PayEvent(type));
                                finish();
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks status or msg, lands here; no
                            // PayEvent is posted and the activity is not finished.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    int type = TextUtils.equals(resultStatus, "9000") ? 0 : -1;
                    EventBus.getDefault().post(new PayEvent(type));
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };


}
