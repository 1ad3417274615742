/*
 * Hosts the list of group-buy openings the user started, with a title bar whose back area closes
 * the screen and a ViewPager driven by a sliding tab strip. initView fills in the tab titles and
 * builds one MyOpeningGroupFragmentOne per status filter, in the same order, then hands both to
 * one adapter. The pager field is filled by this activity's view binding, which has to run before
 * initData.
 */
package dream.style.zhenmei.main.assemble.myopengroup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyViewPageAdapter;
import dream.style.zhenmei.main.assemble.myopengroup.fragment.MyOpeningGroupFragmentOne;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的开团
 */
public class MyOpeningGroupActivity extends BaseActivity {

    @BindView(R.id.page)
    ViewPager pager;
    private String[] mTabs = new String[4];


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_opening_group;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        LinearLayout back_layout = findViewById(R.id.ll_top_back);
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_top_title.setText("我的开团");
        // With only four pages, a limit of 6 keeps every tab's fragment alive, so switching tabs
        // does not destroy a tab's view.
        pager.setOffscreenPageLimit(6);


        mTabs[0] = getString(R.string.all);
        mTabs[1] = "开团成功";
        mTabs[2] = "已成团";
        mTabs[3] = "未成团";

        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        List<Fragment> mFragment = new ArrayList<>();
        // These status strings are sent with the list request, and the filter at index i here must
        // match the title in mTabs[i].
        mFragment.add(new MyOpeningGroupFragmentOne("all"));
        mFragment.add(new MyOpeningGroupFragmentOne("success"));
        mFragment.add(new MyOpeningGroupFragmentOne("finished"));
        mFragment.add(new MyOpeningGroupFragmentOne("fail"));
        MyViewPageAdapter mAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, mFragment);
        pager.setAdapter(mAdapter);
        tabLayout.setViewPager(pager);
    }


}
