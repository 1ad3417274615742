/*
 * A screen with a back row and two entries: ll1 asks the server for a chat signature and, on
 * success, opens the EChat SDK's chat activity configured with that signature's metadata and the
 * user's token and id; ll2 opens IWantFeedbackActivity.
 */
package dream.style.zhenmei.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.model.ChatParamConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.EchantSignBean;
import dream.style.zhenmei.util.play.HttpUtil;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_problem;
    }

    /**
     * Starts the screen with no extras, since initData reads nothing from the intent.
     */
    public static void newInstance(Context context){
        Intent intent=new Intent(context,CommonProblemActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.feedback_problem);


    }

    @OnClick({R.id.ll_top_back, R.id.ll1, R.id.ll2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.ll1:
                // The chat opens only inside the success callback, so nothing happens on screen
                // until echatSign returns.
                HttpUtil.echatSign(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Builds the user data as a JSON string by concatenation: access token abc
                        // and user id 12 give {"token":"abc","id":"12"}.
                        String s="{\"token\":"+"\""+ SpGo.user().getAccessToken()+"\""+",\"id\":"+"\""+ SpGo.user().getUserId()+"\"}";
                        EchantSignBean bean = GsonUtil.getInstance().fromJson(response.body(), EchantSignBean.class);
                        // An unparsable body or a response without data returns quietly and no
                        // chat screen is opened.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        ChatParamConfig chatParamConfig = new ChatParamConfig();
                        // The metadata comes from the signature response, while the tag and
                        // language are fixed values.
                        chatParamConfig.setMetaData(bean.getData().getMetadata());
                        chatParamConfig.setMyData(s);
                        chatParamConfig.setEchatTag("app_android");
                        chatParamConfig.setLan("zh");
                        EChatSDK.openEChatActivity(CommonProblemActivity.this, chatParamConfig);
                    }
                });


                break;
            case R.id.ll2:
                launch(IWantFeedbackActivity.class);
                break;
        }
    }
}
