/*
 * Receives the results WeChat sends back to the app and closes itself after handling them. Each
 * incoming intent, at creation or through onNewIntent, goes to WxTool.handleIntent, which
 * dispatches to onReq or onResp; if the intent is null or not handled, the activity finishes at
 * once. onResp logs the error code, formats a summary for four response types and shows it. For a
 * login response it forwards the auth code through WxTool.resp() to the callback given in
 * WxTool.wxLoginRequest.
 */
package dream.style.zhenmei.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.LogUtils;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static String TAG = "MicroMsg.WXEntryActivity";

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!init()) {
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }

    protected boolean init() {
        return WxTool.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent, which init reads, return this new intent rather than the one
        // that created the activity.
        setIntent(intent);

        if (!init()) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
        // Incoming requests are not acted on; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {

        LogUtils.e("微信返回:" + resp.errCode + "---" + resp.errStr);

        int result = 0;

        // Each known error code maps to a message resource, and any other code falls to
        // errcode_unknown.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.e("微信返回成功!" + resp.transaction);
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_COMM:
                result = R.string.operation_failed;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = R.string.failed_to_send;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        TextUtils.isEmpty(getString(result));
        String code = null;

        LogUtils.e("微信返回：type=" + resp.getType());
        // Each type check below casts resp to the matching response class and builds a multi-line
        // summary; for any other type, code is still null when it is shown.
        if (resp.getType() == 18) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            code = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene,
                    subscribeMsgResp.action, subscribeMsgResp.reserved);
        }
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            code = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
        }
        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp openBusinessViewResp = (WXOpenBusinessView.Resp) resp;
            code = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    openBusinessViewResp.openId, openBusinessViewResp.extMsg, openBusinessViewResp.errStr, openBusinessViewResp.businessType);
        }
        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp openBusinessWebviewResp = (WXOpenBusinessWebview.Resp) resp;
            code = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    openBusinessWebviewResp.businessType, openBusinessWebviewResp.resultInfo, openBusinessWebviewResp.errCode);
        }

        toast(code);

        // For login, code is replaced by the auth code and handed to WxTool's forwarding callback,
        // which passes it on to the callback stored by wxLoginRequest. WxTool.resp() needs
        // WxTool.init to have run, and it then returns the callback built in WxTool's constructor.
        if (resp.getType() == 1) {// 1: 授权登录
            // 登录回调
            code = ((SendAuth.Resp) resp).code;
            if (WxTool.resp() != null) {
                WxTool.resp().data(code);
            }
        }

        // Every response path ends here, so the activity never stays open after a result.
        finish();
    }

}
