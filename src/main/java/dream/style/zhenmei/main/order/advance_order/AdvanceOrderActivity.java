/*
 * Shows a screen of four order lists in a swipeable pager under a sliding tab strip, with a back
 * button that closes the screen. The companion binding class fills the annotated view fields.
 * initData fills the tab titles, builds one fragment per title in the same order, and hands both
 * to a shared adapter. It then links the tab strip to the pager.
 */
package dream.style.zhenmei.main.order.advance_order;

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
import dream.style.zhenmei.main.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class AdvanceOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds four tab titles, filled in initData; the title at index i labels the fragment at index
     * i.
     */
    private String[] mTabs = new String[4];

    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_advance_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // With four pages, a limit of 4 keeps every page's fragment alive while the user swipes,
        // so none is torn down and rebuilt.
        pager.setOffscreenPageLimit(4);
        mTabs[0] = "全部";
        mTabs[1] = "定金带支付";
        mTabs[2] = "尾款待支付";
        mTabs[3] = "已取消";
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        ll_top_back.setOnClickListener(this);
        tv_top_title.setText(getResources().getString(R.string.all_order));



        // The order here must match mTabs, because the adapter pairs titles and fragments by
        // position. Each OrderFragment takes two string arguments.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new OrderFragment("all","all"));
        fragments.add(new OrderFragment("all","pending_payment"));
        fragments.add(new OrderFragment("group_order","pending_share"));
        fragments.add(new OrderFragment("all","pending_delivered"));
        MyViewPageAdapter adapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragments);
        pager.setAdapter(adapter);

        // This must come after setAdapter, because the tab strip reads the page count and titles
        // from the pager's adapter.
        tabLayout.setViewPager(pager);

    }

    @Override
    public void onClick(View view) {
        // Only the back container is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
        }
    }


}
