package dream.style.zhenmei.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * FragmentAdapter whose pages carry titles, for tab layouts bound to the pager.
 */
public class MyViewPageAdapter extends FragmentAdapter {

    private String[] titles;

    public MyViewPageAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
