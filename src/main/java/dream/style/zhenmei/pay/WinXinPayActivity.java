/*
 * Fetches WeChat Pay parameters for the order in the "master_order_sn" extra, copies them into a
 * PayReq and sends it through the WeChat SDK, then finishes at once without waiting for the
 * payment outcome. The app id from the response is also kept in the public static appid, which
 * outlives this activity. A non-200 status shows the server's msg as a toast and finishes. A
 * JSONException is only printed and leaves the activity open.
 */
package dream.style.zhenmei.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.bean.PayBean;
import dream.style.zhenmei.util.play.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WinXinPayActivity extends AppCompatActivity {

    /**
     * Written on each successful order response and shared by all instances; null until the first
     * such response arrives.
     */
    public static String appid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpUtil.orderPay(getIntent().getStringExtra("master_order_sn"),"wxpay",
                "android",new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {

                        try {

                            JSONObject jsonObject=new JSONObject(response.body());
                            if (jsonObject.getInt("status")==200){
                                // The body is parsed again with Gson into PayBean; the JSONObject
                                // above serves only the status and msg checks.
                                PayBean data=GsonUtil.getInstance().fromJson(response.body(),PayBean.class);

                                // The IWXAPI is created with the application context and the app
                                // id from this response, not with a fixed id.
                                IWXAPI api= WXAPIFactory.createWXAPI(getApplicationContext(),
                                        data.getData().getWxpay().getAppid());
                                appid=data.getData().getWxpay().getAppid();

                                PayReq request = new PayReq();
                                request.appId = data.getData().getWxpay().getAppid();
                                request.partnerId = data.getData().getWxpay().getPartnerid();
                                request.prepayId = data.getData().getWxpay().getPrepayid();
                                request.packageValue = data.getData().getWxpay().getPackageX();
                                request.nonceStr = data.getData().getWxpay().getNoncestr();
                                request.timeStamp = data.getData().getWxpay().getTimestamp();
                                request.sign = data.getData().getWxpay().getSign();
                                // sendReq hands the request to WeChat, and finish() follows at
                                // once, so this activity never sees whether the payment went
                                // through.
                                api.sendReq(request);
                                finish();

                            }else {
                                // optString is used here so that a missing msg still produces a
                                // toast instead of throwing.
                                Toast.makeText(getApplicationContext(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                finish();
                                if (jsonObject.getString("msg").equals("订单已支付")) {

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
