/*
 * Shows three after-sale fragments in a ViewPager under three tab headers and keeps the pager and
 * the headers in step both ways. A tap on a header calls changeOne, changeTwo or changeThree,
 * which recolor the titles, show only the matching indicator and move the pager; a swipe reaches
 * the same methods through onPageSelected. The activity registers with the default EventBus in
 * initData and unregisters in onDestroy, and each AfterSaleEvent moves the pager to the second
 * page. initView must run before anything else, because every later step uses the fields it fills.
 */
package dream.style.zhenmei.main.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.event.AfterSaleEvent;
import dream.style.zhenmei.util.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by initView, which initData calls before registering with EventBus, so no event
     * handler sees these views as null.
     */
    LinearLayout ll_top_back;
    TextView tv_top_title;
    ViewPager viewPager;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;
    ImageView iv_one;
    ImageView iv_two;
    ImageView iv_three;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initData(Bundle bundle) {
        initView();
        EventBus.getDefault().register(this);
        tv_top_title.setText(getString(R.string.after_sale_title));

        // Titles and fragments are matched by index: title 0 labels the apply list, title 1 the
        // processing list and title 2 the completed list.
        String[] strings = new String[]{getString(R.string.apply_for_after_sale), getString(R.string.processing), getString(R.string.completed)};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AfterSaleApplyFragment.newInstance());
        fragmentList.add(new AfterSaleProcessingFragment());
        fragmentList.add(AfterSaleCompletedFragment.newInstance());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(strings), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 3 with only three pages keeps every page attached. The default of one
        // neighbour on each side would drop page 2 while page 0 shows.
        viewPager.setOffscreenPageLimit(fragmentList.size());


        // Each header layout selects its page through onClick below.
        findViewById(R.id.layout_one).setOnClickListener(this);
        findViewById(R.id.layout_two).setOnClickListener(this);
        findViewById(R.id.layout_three).setOnClickListener(this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same header methods that taps use. Their setCurrentItem
                // call then targets the page already showing, which ViewPager treats as no change.
                switch (position) {
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        ll_top_back = findViewById(R.id.ll_top_back);
        tv_top_title = findViewById(R.id.tv_top_title);
        viewPager = findViewById(R.id.viewPager);
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);
    }

    /**
     * ButterKnife binds this to the back control through a debouncing listener; it closes the
     * activity.
     */
    @OnClick({R.id.ll_top_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                changeOne();
                break;
            case R.id.layout_two:
                changeTwo();
                break;
            case R.id.layout_three:
                changeThree();
                break;
            case R.id.ll_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The selected header gets color e81758 and a visible indicator, and the others get f999 and
     * INVISIBLE, which keeps their space so the headers do not shift.
     */
    private void changeThree() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);
        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);
        tv_three.setTextColor(getResources().getColor(R.color.e81758));
        iv_three.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2);
    }

    /**
     * All three headers are written in every change method, so the result never depends on which
     * tab was shown before.
     */
    private void changeTwo() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);
        tv_two.setTextColor(getResources().getColor(R.color.e81758));
        iv_two.setVisibility(View.VISIBLE);
        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(1);
    }

    /**
     * The first tab's state, also reached from onPageSelected(0) when the user swipes back.
     */
    private void changeOne() {
        tv_one.setTextColor(getResources().getColor(R.color.e81758));
        iv_one.setVisibility(View.VISIBLE);
        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);
        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initData; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread because it touches the pager. Selecting page 1 fires
     * onPageSelected, which calls changeTwo so the headers follow; if page 1 already shows,
     * nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AfterSaleEvent event) {
        viewPager.setCurrentItem(1);
    }
}
