/*
 * Receives WeChat payment results, shows a toast for the outcome and publishes it on the default
 * EventBus as a PayEvent before closing. Intents go to WxTool.handleIntent both at creation and in
 * onNewIntent, and it dispatches them to onResp.
 */
package dream.style.zhenmei.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调接口
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.pay_result;
    }

    protected boolean init() {
        return WxTool.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        init();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("asdf","微信支付成功onReq"+req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {

        // Codes 0, -1 and -2 pass through as the PayEvent result (success, failure and cancel, as
        // the toasts show); any other code is reported as -1 with the payment_failed message.
        int wxPayResult = -1;

        if (resp.errCode == 0) {

            toast("支付成功");

            wxPayResult = 0;

        } else if (resp.errCode == -1) {
            toast("支付失败");

            wxPayResult = -1;

        } else if (resp.errCode == -2) {
            toast("支付取消");

            wxPayResult = -2;
            finish();
        } else {
            toast(getResources().getString(R.string.payment_failed));

            wxPayResult = -1;
        }

        // Subscribers to PayEvent on the default bus receive the result here, after the toast.
        EventBus.getDefault().post(new PayEvent(wxPayResult));

        finish();
    }
}
