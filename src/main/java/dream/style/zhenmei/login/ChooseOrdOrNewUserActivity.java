/*
 * Lets a user arriving with an unionid choose between a new-member path and an existing-member
 * path. Both open BindPhoneActivity with that unionid and a mode of 0 or 1, and the back bar
 * simply closes this screen.
 */
package dream.style.zhenmei.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;

public class ChooseOrdOrNewUserActivity extends BaseActivity {

    private LinearLayout mLlTopBack;
    private TextView mNewMemberTv;
    private TextView mOldMemberTv;
    private String mUnionid;

    /**
     * The unionid extra is the only input; initData reads it back before any button can be tapped.
     */
    public static void newInstance(Context context, String unionid) {
        Intent intent = new Intent(context, ChooseOrdOrNewUserActivity.class);
        intent.putExtra("unionid", unionid);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_order_new_user;
    }

    @Override
    protected void initData(Bundle bundle) {
        mUnionid = getIntent().getStringExtra("unionid");
        // Views are looked up before setListener runs; otherwise the listeners would be set on
        // null fields.
        initView();
        setListener();
    }

    private void setListener() {
        //返回
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //新会员
        mNewMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 for a new member; this screen stays on the stack, so back returns here.
                BindPhoneActivity.newInstance(ChooseOrdOrNewUserActivity.this, mUnionid, 0);
            }
        });
        //老会员
        mOldMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 for an existing member, with the same unionid.
                BindPhoneActivity.newInstance(ChooseOrdOrNewUserActivity.this, mUnionid, 1);
            }
        });
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mNewMemberTv = (TextView) findViewById(R.id.new_member_tv);
        mOldMemberTv = (TextView) findViewById(R.id.old_member_tv);
    }
}
