/*
 * Hosts the overseas purchase screen: it sets the title, places an OverseasPurchaseFragment into
 * the frame layout, and passes it the intent's "type" extra. For members only, a share icon
 * appears in the top bar. Tapping it requests share info for the same type and opens a share
 * dialog whose choice is passed to WxTool. The back bar finishes the activity through finishAc.
 */
package dream.style.zhenmei.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.utils.GsonUtil;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ActivityShareInfoBean;
import dream.style.zhenmei.dialog.ShareToWeChatDialog;
import dream.style.zhenmei.util.play.HttpUtil;
import dream.style.zhenmei.util.play.ViewUtil;
import dream.style.zhenmei.wxapi.WxTool;

import org.json.JSONObject;

public class OverseasPurchaseActivity extends BaseActivity {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    OverseasPurchaseFragment rightFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.tiger_international);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The type extra becomes the fragment's id argument, which the fragment later parses as an
        // integer.
        rightFragment = new OverseasPurchaseFragment(getIntent().getStringExtra("type"));
        fragmentTransaction.add(R.id.frame_layout, rightFragment);
        fragmentTransaction.commit();
        // Non-members leave here, so the share icon keeps its layout visibility and never gets its
        // image.
        if (!SpGo.user().getIsMember()) {
            return;
        }
        {
            // Looked up by id here, because the binding only attaches a click handler to this view
            // and gives it no field.
            ImageView imageView = findViewById(R.id.iv_top_right);
            imageView.setBackgroundResource(R.drawable.icon_gooddetail_share2);
            imageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_overseas_purchase;
    }


    @OnClick({R.id.ll_top_back, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_right:
                // The share request sends the same type extra that the fragment received.
                HttpUtil.activityShareInfo(getIntent().getStringExtra("type"), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Only status 200 opens the dialog; any other status shows the
                            // server's msg text as a toast.
                            if (jsonObject.getInt("status") == 200) {
                                ActivityShareInfoBean activityShareInfoBean = GsonUtil.getInstance().fromJson(body, ActivityShareInfoBean.class);
                                ShareToWeChatDialog
                                        .init(getSupportFragmentManager())
                                        .setListener(new ShareToWeChatDialog.WxListener() {
                                            @Override
                                            public void shareToWxFriends(boolean isWxFriends) {
                                                // isWxFriends comes from the dialog and selects the
                                                // share target. The launcher logo is turned into the
                                                // bitmap that is sent with the title, synopsis and
                                                // url.
                                                WxTool.shareTextBitmap(
                                                        activityShareInfoBean.getData().getShare_title(),
                                                        activityShareInfoBean.getData().getShare_synopsis(),
                                                        activityShareInfoBean.getData().getShare_url(),
                                                        ViewUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_logo_launcher)),
                                                        isWxFriends);
                                            }
                                        })
                                        .show();
                            } else {
                                toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast(getResources().getString(R.string.operation_failed));
                        }

                    }
                });
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
}
