/*
 * Settings screen that shows the app version and has rows that open account pages, clear the cache
 * after confirmation, and log out. The binding class fills the annotated fields and sends clicks
 * on the listed ids to onViewClicked, which switches on the view id. Logging out, once confirmed,
 * wipes the stored user data, flags that the user must go to home first, closes this screen and
 * posts ChangeMainTabToOneEvent.
 */
package dream.style.zhenmei.user.com;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.SpGo;
import dream.style.club.zm.view.LinDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;
import dream.style.zhenmei.user.ChangeAccountActivity;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_top_back)
    ImageView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_set_psw)
    TextView tvSetPsw;

    private boolean hasPsw;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
    }

    private void baseSet() {
        tvTopTitle.setText(R.string.setting);
        btnMain.setText(R.string.login_out);
        // The label is the configured version name with a V in front, e.g. 2.1.0 is shown as
        // V2.1.0.
        tvCurrentVersion.setText("V" + My.config.appVersionName);
    }


    /**
     * A row gets its listener only if its id is in this list, and it only acts if it also has a
     * case below; a new row needs both.
     */
    @OnClick({R.id.ll_top_back, R.id.ll2, R.id.btn_main, R.id.ll_1,R.id.ll4,R.id.ll3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.ll2:
                LinDialog.showCancelConfirmDialog(SettingActivity.this, "确定清除本地缓存？", null,
                        dialogView -> toast(R.string.cleared));
                break;
            case R.id.btn_main:
                // The logout work is in the last callback; the callback before it is empty.
                LinDialog.showCancelConfirmDialog(this, getString(R.string.are_you_sure_you_want_to_log_out),
                        dialogView -> {

                        }, dialogView -> {
                            // User data is cleared and the home-first flag is set before the
                            // screen closes and the tab-change event goes out.
                            SpGo.user().clearAllData();
                            My.operate.is_user_need_to_home_first = true;
                            finishAc();
                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                        });
                break;
            case R.id.ll_1:
                break;
            case R.id.ll3:
                // Both account rows open another screen without finishing this one, so Back
                // returns here.
                ChangeAccountActivity.newInstance(this);
                break;
            case R.id.ll4:
                AccountManageActivity.newInstance(this);
                break;
        }
    }

}
