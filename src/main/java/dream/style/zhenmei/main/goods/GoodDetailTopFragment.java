/*
 * Builds the image and video pager at the top of a product detail page from a product bean and
 * shows a "current/total" page counter. initData adds an optional video page first, then one page
 * per slider image, hands them to a FragmentAdapter on the child fragment manager, and updates the
 * counter on each page change.
 */
package dream.style.zhenmei.main.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.FragmentAdapter;
import dream.style.zhenmei.bean.CommodityDetailBean;
import dream.style.zhenmei.main.goods.topfragment.GooddetailTopViewpagerFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailTopFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.frame_top_layout)
    FrameLayout frame_top_layout;
    /**
     * Filled once in initData; its size is both the page total in the counter and the offscreen
     * page limit.
     */
    List<Fragment> fragments = new ArrayList<>();
    CommodityDetailBean.DataBean bean;

    /**
     * Leaves bean null, and initData then adds no pages.
     */
    public GoodDetailTopFragment() {
    }

    public GoodDetailTopFragment(CommodityDetailBean.DataBean bean, Activity activity) {
        this.bean = bean;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (bean == null) {
            return;
        }
        // A video counts only when it is non-null and non-empty; it becomes the first page with
        // type 0, while images use type 1. E.g. a video and 3 images give 4 pages.
        if (bean.getVideo() != null && !bean.getVideo().equals("")) {
            fragments.add(new GooddetailTopViewpagerFragment(bean.getVideo(), 0, bean));
        }
        for (int i = 0; i < bean.getSlider_image().size(); i++) {
            fragments.add(new GooddetailTopViewpagerFragment(bean.getSlider_image().get(i), 1, bean));
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);


        // Set to the page count, so the ViewPager keeps every page's fragment attached instead of
        // destroying pages that go off-screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second of 4 pages shows "2/4".
                tv_current.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tv_current.setText(1 + "/" + fragments.size());
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_top;
    }

}
