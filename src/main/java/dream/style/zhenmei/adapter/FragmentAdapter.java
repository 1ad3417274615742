/*
 * Feeds a ViewPager one page per fragment from a list given at construction.
 */
package dream.style.zhenmei.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page per fragment.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Stored as given, not copied.
     */
    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by FragmentPagerAdapter only when no fragment for this position is already held
        // by the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
