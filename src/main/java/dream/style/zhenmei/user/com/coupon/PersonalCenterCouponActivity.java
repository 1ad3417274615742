/*
 * Shows the user's coupons as four swipeable pages under a title bar with a back button. initData
 * fills four tab titles and builds one fragment per page: a PersonalCenterCouponGetFragment given
 * "get", then PersonalCenterCouponFragment instances given "unused", "used" and "expired". It
 * hands both arrays to MyViewPageAdapter, so title i goes with fragment i. A sliding tab strip and
 * a second row of four tappable header cells both drive the same ViewPager. setView keeps the
 * header cells' indicator and text colour in step with the selected page, whether the change came
 * from a swipe or a tap.
 */
package dream.style.zhenmei.user.com.coupon;

import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterCouponActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.iv_one)
    View iv_one;
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.iv_two)
    View iv_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.iv_three)
    View iv_three;
    @BindView(R.id.layout_four)
    LinearLayout layout_four;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.iv_four)
    View iv_four;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles, indexed like the fragment list built in initData; the adapter pairs title i with
     * page i, so both must hold four entries in the same order.
     */
    private String[] mTabs = new String[4];
    private MyViewPageAdapter mMyViewPageAdapter;
    private SlidingTabLayout mTablayout;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_center_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(getResources().getString(R.string.coupon1));
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        // The first two titles are literal text; the last two come from string resources.
        mTabs[0] = "优惠劵";
        mTabs[1] = "可使用";
        mTabs[2] = getString(R.string.already_use);
        mTabs[3] = getString(R.string.expired);
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);
        mTablayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        List<Fragment> mFragments = new ArrayList<>();
        // This order fixes each page's index: 0 is the "get" page, then unused, used and expired
        // at 1 to 3. It must match mTabs, the header cells in onClick and the cases in setView.
        mFragments.add(new PersonalCenterCouponGetFragment("get"));
        mFragments.add(new PersonalCenterCouponFragment("unused"));
        mFragments.add(new PersonalCenterCouponFragment("used"));
        mFragments.add(new PersonalCenterCouponFragment("expired"));
        mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, mFragments);
        viewpager.setAdapter(mMyViewPageAdapter);
        mTablayout.setViewPager(viewpager);
        // A limit equal to the page count (4) keeps every page's fragment view alive once created,
        // so returning to a page does not rebuild its list and fetch again.
        viewpager.setOffscreenPageLimit(mFragments.size());
        // Only onPageSelected does any work. Any page change, whether from a swipe, the tab strip
        // or setCurrentItem, repaints the header row.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each header cell repaints the header first and then moves the pager. When the page
        // really changes, onPageSelected calls setView again with the same index, which gives the
        // same result.
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.layout_one:
                setView(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_two:
                setView(1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.layout_three:
                setView(2);
                viewpager.setCurrentItem(2);
                break;
            case R.id.layout_four:
                setView(3);
                viewpager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Resets all four header cells to unselected (indicator hidden, text #666666), then highlights
     * only the cell at position. A position outside 0 to 3 leaves every cell unselected. Example:
     * setView(2) shows iv_three and colours tv_three #FFE81959. INVISIBLE rather than GONE keeps
     * each indicator's space, so the row does not shift.
     */
    private void setView(int position) {
        iv_one.setVisibility(View.INVISIBLE);
        iv_two.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        iv_four.setVisibility(View.INVISIBLE);
        tv_one.setTextColor(Color.parseColor("#666666"));
        tv_two.setTextColor(Color.parseColor("#666666"));
        tv_three.setTextColor(Color.parseColor("#666666"));
        tv_four.setTextColor(Color.parseColor("#666666"));
        switch (position) {
            case 0:
                iv_one.setVisibility(View.VISIBLE);
                tv_one.setTextColor(Color.parseColor("#FFE81959"));
                break;
            case 1:
                iv_two.setVisibility(View.VISIBLE);
                tv_two.setTextColor(Color.parseColor("#FFE81959"));
                break;
            case 2:
                iv_three.setVisibility(View.VISIBLE);
                tv_three.setTextColor(Color.parseColor("#FFE81959"));
                break;
            case 3:
                iv_four.setVisibility(View.VISIBLE);
                tv_four.setTextColor(Color.parseColor("#FFE81959"));
                break;
        }
    }
}
