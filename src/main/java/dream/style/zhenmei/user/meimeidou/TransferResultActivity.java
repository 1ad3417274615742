/*
 * Shows the outcome after a successful transfer and offers two ways out. The return button
 * finishes this screen and, through AppManager, the transfer screen. The home button, the top back
 * bar, the back key and onBackPressed all post ChangeMainTabToOneEvent on the default EventBus
 * instead, and none of them finishes this screen here.
 */
package dream.style.zhenmei.user.meimeidou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.zm.base.AppManager;
import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.event.ChangeMainTabToOneEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 转账结果界面
 */
public class TransferResultActivity extends BaseActivity {

    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private Button mBtnHome;
    private Button mReturnMeiMei;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TransferResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_transfer_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        setListener();
    }

    private void setListener() {
        mReturnMeiMei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁TransferResultAc和TransferMeiMeiDouAc
                finishAc();
                // With both screens removed, the user goes back to the screen below the transfer
                // screen.
                AppManager.getAppManager().killActivity(TransferMeiMeiDouActivity.class);
            }
        });
        mBtnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
    }

    private void initView() {
        mLlTopBack =(LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvTopTitle.setText(getString(R.string.transfer_result));

        mBtnHome = (Button) findViewById(R.id.btn_home);
        mReturnMeiMei = (Button) findViewById(R.id.return_meimei);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key by returning true keeps the default handling, which would finish
        // this screen, from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press only posts the event and does not finish this
        // screen.
        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
    }
}
