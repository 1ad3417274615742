package dream.style.zhenmei.main.store.fragment.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dream.style.zhenmei.adapter.FragmentAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments, used by the activity zone rows.
 */
public class FragmentPagerAdapter extends FragmentAdapter {

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
