/*
 * ViewPager adapter that shows count pages, all from one layout. Each page is inflated fresh,
 * bound through Holder.showView, and added to the container, and destroyItem removes it again. The
 * page object is the view itself, so isViewFromObject is an identity check. updateDatesAndUi
 * changes the count and, with POSITION_NONE, makes every page rebuild.
 */
package dream.style.club.zm.ad;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import dream.style.club.zm.com.My;
import dream.style.club.zm.view.LinTopBar;

import java.util.List;

@SuppressWarnings("unused")
public class PvAdapter extends PagerAdapter {
	private static final String TAG = "PvAdapter";
	private int count;
	private final int layoutid;
	private final Holder holder;
	private LinTopBar.ScrollListener listener;
	private static final boolean DEBUG = My.DEBUG;
	public interface Holder {
		void showView(View view, int position);
	}

	/**
	 * Only the list's size is kept; the items themselves are never stored.
	 */
	private PvAdapter(List items, int layoutId, Holder holder) {
		this(items.size(), layoutId, holder);
	}


	public PvAdapter(int count, int layoutid, Holder holder) {
		this.count = count;
		this.layoutid = layoutid;
		this.holder = holder;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	private static void log(String msg) {
		if (DEBUG) Log.e(TAG, msg);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		log("instantiateItem");
		// Inflating with a null root drops the layout_ attributes of the layout's root view.
		View view = LayoutInflater.from(container.getContext()).inflate(layoutid, null);
		holder.showView(view, position);
		// Index 0 puts each new page first among the container's children.
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		log("destroyItem");
		container.removeView((View) object);
	}

	/**
	 * Any count is stored as given, and every existing page is destroyed and rebuilt.
	 */
	public void updateDatesAndUi(int cnt) {
		this.count = cnt;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	void addListener(LinTopBar.ScrollListener listener) {
		this.listener = listener;
	}
}
