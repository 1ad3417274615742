/*
 * Hosts the order list as six swipeable tabs over OrderFragment pages. initData fills the six tab
 * titles and builds six fragments in the same order. It joins them through MyViewPageAdapter to
 * the ViewPager and the SlidingTabLayout, then opens the tab named by the "type" extra. Each
 * fragment gets an order group and a status key, and only the pending-share page uses
 * "group_order". Index i of mTabs and of mFragments must describe the same page.
 */
package dream.style.zhenmei.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyTeamDialogAdapter;
import dream.style.zhenmei.adapter.MyViewPageAdapter;
import dream.style.zhenmei.main.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单(订单)
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds one title per tab, so its length has to match the number of fragments added below.
     */
    private String[] mTabs = new String[6];//分类

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;//返回

    @BindView(R.id.page)
    ViewPager pager;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Resets a static index shared through MyTeamDialogAdapter each time this screen is set
        // up.
        MyTeamDialogAdapter.index = 0;
        // A limit of 6 keeps all six pages alive once they are created, so switching tabs does not
        // rebuild them.
        pager.setOffscreenPageLimit(6);//预加载页数
        ButterKnife.bind(this);

        mTabs[0] = getString(R.string.all);
        mTabs[1] = getString(R.string.pending_payment);
        mTabs[2] = "待分享";
        mTabs[3] = getString(R.string.to_be_shipped);
        mTabs[4] = getString(R.string.good_to_be_received);
        mTabs[5] = getString(R.string.pending_comment);

        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);

        ll_top_back.setOnClickListener(this);

        tv_top_title.setText(getResources().getString(R.string.all_order));

        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new OrderFragment("all", "all"));
        mFragments.add(new OrderFragment("all", "pending_payment"));
        mFragments.add(new OrderFragment("group_order", "pending_share"));
        mFragments.add(new OrderFragment("all", "pending_delivered"));
        mFragments.add(new OrderFragment("all", "pending_receipt"));
        mFragments.add(new OrderFragment("all", "pending_comment"));
        MyViewPageAdapter mAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, mFragments);
        pager.setAdapter(mAdapter);
        tabLayout.setViewPager(pager);
        // Sets the starting tab. A missing extra opens tab 0 ("all"), and a value of 3 opens the
        // to-be-shipped page.
        int type = getIntent().getIntExtra("type", 0);
        pager.setCurrentItem(type);

        findViewById(R.id.top_title_layout).setOnClickListener(this);
        findViewById(R.id.iv_top_dialog).setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.my_order;
    }

    /**
     * 按钮事件
     */
    @Override
    public void onClick(View view) {
        // Only the back row is handled. Clicks on top_title_layout and iv_top_dialog reach the
        // default branch.
        switch (view.getId()) {
            case R.id.ll_top_back://返回
                finish();
                break;
            default:
                break;
        }
    }

}
