/*
 * Supplies activity_test as the layout for the base activity and does no setup when its data is
 * initialized.
 */
package dream.style.zhenmei;

import android.os.Bundle;

import dream.style.club.zm.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
