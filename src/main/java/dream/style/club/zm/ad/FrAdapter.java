/*
 * Feeds a fixed list of fragments to a ViewPager, but shows and hides pages instead of detaching
 * them. instantiateItem lets FragmentPagerAdapter find or add the fragment, then shows it.
 * destroyItem hides the fragment at that position without calling super, so the fragment stays
 * added. Because getItemPosition returns POSITION_NONE, each notifyDataSetChanged sends every page
 * back through instantiateItem.
 */
package dream.style.club.zm.ad;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dream.style.club.zm.com.My;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FrAdapter extends FragmentPagerAdapter {
	private static final String TAG = "FrAdapter";
	private static final boolean DEBUG = My.DEBUG;
	private List<Fragment> data;
	private FragmentManager fragmentManager;
	private List<String> tags;

	public FrAdapter(FragmentManager fm, List<Fragment> data) {
		super(fm);
		fragmentManager = fm;
		this.data = data;
		tags = new ArrayList<>();
	}

	private static void log(String msg) {
		if (DEBUG) Log.e(TAG, msg);
	}

	@Override
	public Fragment getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String tag = "android:switcher:(id):" + container.getId() + ":(itemId):" + getItemId(position);
		tags.add(tag);
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// commitAllowingStateLoss lets this commit run after state is saved without throwing.
		fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The fragment is looked up by position in data, not taken from object.
		Fragment fragment = data.get(position);
		fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
	}

	public List<Fragment> getData() {
		return data;
	}

	@Override
	public int getItemPosition(Object object) {
		// 不保存上一个销毁的position
		return POSITION_NONE;
	}

	public interface ChangeListener {
		void onChange(int position);
	}
}
