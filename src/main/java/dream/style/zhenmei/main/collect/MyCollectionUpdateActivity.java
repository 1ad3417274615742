/*
 * Hosts the collection screen: a ViewPager with a single MyCollectGoodsFragment2 page under one
 * tab title, a back button, and a top-right button that switches management mode. Callers start
 * the screen through launchTabIndexForResult, which maps a collection type string to the tab index
 * that initData reads back. The top-right button posts MyCollectGoodsEvent to the fragment, and
 * the fragment answers with MyCollectGoodsFragmentToActivityEvent to show or hide that button
 * depending on whether anything is collected. The button view is also kept in a static field so
 * that setManaget can change it from outside.
 */
package dream.style.zhenmei.main.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dream.style.club.zm.base.BaseActivity;
import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyViewPageAdapter;
import dream.style.zhenmei.event.MyCollectGoodsEvent;
import dream.style.zhenmei.event.MyCollectGoodsFragmentToActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionUpdateActivity extends BaseActivity {

    private MyViewPageAdapter mMyViewPageAdapter;
    private ViewPager mViewPager;
    /**
     * This is static so setManaget can reach it without an instance. It holds the view from
     * whichever activity last ran initView, until that activity is destroyed.
     */
    private static TextView mTvRopRight;
    private LinearLayout mLlTopBack;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTabs = new String[1];

    private int mIndex = 0;

    public static void launchTabIndexForResult(BaseFragment baseFragment, String type, int requestCode) {
        Intent intent = new Intent(baseFragment.getActivity(), MyCollectionUpdateActivity.class);
        intent.putExtra("tab_type", setCollectType(type));
        baseFragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Maps "merchant" to 0 and "product" to 1; any other value, including null, falls back to 0.
     */
    private static int setCollectType(String type) {
        if ("merchant".equals(type)) {
            return 0;
        } else if ("product".equals(type)) {
            return 1;
        }
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collection_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 0 when no tab_type extra was passed.
        mIndex = getIntent().getIntExtra("tab_type", 0);
        mTabs[0] = getResources().getString(R.string.commodity);
        initView();
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTvRopRight = (TextView) findViewById(R.id.tv_top_right);
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        initVp();
        setEvent();

    }

    private void setEvent() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });

        mTvRopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, the posted value and the flip all use isManager from before the tap.
                // Starting from false, the first tap sets the finish label, posts false, and then
                // sets isManager to true. The next tap shows the management label, posts true, and
                // resets it to false.
                mTvRopRight.setText(isManager ? R.string.management : R.string.finish);
                EventBus.getDefault().post(new MyCollectGoodsEvent("1", isManager));
                isManager = !isManager;


            }
        });
    }

    private void initVp() {

        mFragments.add(new MyCollectGoodsFragment2());
        mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, mFragments);
        mViewPager.setOffscreenPageLimit(mTabs.length - 1);
        mViewPager.setAdapter(mMyViewPageAdapter);
        mViewPager.setCurrentItem(mIndex);


    }

    /**
     * The null check covers calls made before any initView has run or after the owning activity
     * has cleared the static view.
     */
    public static void setManaget(boolean b) {
        if (mTvRopRight == null) {
            return;
        }
        if (b) {
            mTvRopRight.setVisibility(View.VISIBLE);
        } else {
            mTvRopRight.setVisibility(View.GONE);
        }
    }

    public void updateManageTitle(int tabIndex, boolean isEdit) {
        // Acts only when tabIndex is the page on screen; the button is enabled exactly when it is
        // visible.
        if (tabIndex == mViewPager.getCurrentItem()) {

            if (isEdit) {
                mTvRopRight.setVisibility(View.VISIBLE);
                mTvRopRight.setEnabled(true);
            } else {
                mTvRopRight.setEnabled(false);
                mTvRopRight.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Tracks the top-right button's mode; its click listener reads and flips it.
     */
    public boolean isManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so MyCollectGoodsFragmentToActivityEvent
        // reaches this activity only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static view only if it still belongs to this activity, so a newer instance
        // that has already replaced it keeps its button.
        if (mTvRopRight != null && mTvRopRight == findViewById(R.id.tv_top_right)) {
            mTvRopRight = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyCollectGoodsFragmentToActivityEvent event) {
        // Flag 0 (first page empty) hides the management button and flag 1 shows it; other values
        // change nothing.
        switch (event.getFlag()) {
            case 0:
                mTvRopRight.setVisibility(View.GONE);
                break;
            case 1:
                mTvRopRight.setVisibility(View.VISIBLE);
                break;
        }
    }
}
