/*
 * Builds a vlayout list inside one RecyclerView by stacking DvAdapter sections. The constructor
 * wires padding, a VirtualLayoutManager, a private recycled-view pool and a DelegateAdapter.
 * Callers register each section under an int tag with addAdapter, then choose which sections
 * appear and in what order with addAd or addAdWithCount. The chosen list reaches the screen only
 * when notifyDataSetChanged pushes it into the DelegateAdapter, and prepare empties it for a new
 * pass. updateAdUi and hideAd change one section's item count in place, and addRvListener reports
 * the first measured size and the scroll edges.
 */
package dream.style.club.zm.ad;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import dream.style.club.zm.com.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdMan {
	private static final String TAG = "AdMan";
	private static final boolean DEBUG = My.DEBUG;
	RecyclerView rv;
	private VirtualLayoutManager layoutManager;
	private RecyclerView.RecycledViewPool viewPool;
	private DelegateAdapter adapters;
	private List<DelegateAdapter.Adapter> adList;
	private List<DelegateAdapter.Adapter> subList;
	private SparseArray<AdBean<?>> adBeans;
	private int itemType = 0;
	private boolean hasmore = true;

	@SuppressWarnings("UnusedReturnValue")
	public static abstract class RvListener {
		public abstract void handleStart();

		public void handleNoInTop() {
		}

		public void handleInTop() {
		}

		public void handleInEnd() {
		}

		public View setViewClickToTop() {
			return null;
		}

		public void widthAndHeight(int w, int h) {

		}
	}

	public AdMan(RecyclerView view) {
		this(view, 0, 0, 0, 0);
	}

	public AdMan(RecyclerView view, int top, int bottom) {
		this(view, 0, top, 0, bottom);
	}

	/**
	 * Padding values go straight to setPadding, so they are pixels. The parent gets focus only
	 * when it is a ViewGroup; otherwise nothing in the chain is made focusable.
	 */
	public AdMan(RecyclerView view, int left, int top, int right, int bottom) {
		this.rv = view;
		Objects.requireNonNull(this.rv, "RecyclerView is null");
		// 焦点交给父布局
		rv.setFocusable(false);
		rv.setFocusableInTouchMode(false);
		ViewParent parent = rv.getParent();
		if (parent instanceof ViewGroup) {
			View vg = (View) parent;
			vg.setFocusable(true);
			vg.setFocusableInTouchMode(true);
		}

		rv.setPadding(left, top, right, bottom);
		// 对于改变适配器内容大小不影响布局大小的 recyclerView 当设置了他，系统不会要求重新加载布局
		rv.setHasFixedSize(true);
		c = rv.getContext();
		layoutManager = new VirtualLayoutManager(c);
		rv.setLayoutManager(layoutManager);
		// 复用池
		viewPool = new RecyclerView.RecycledViewPool();
		rv.setRecycledViewPool(viewPool);
		// The false argument keeps each sub-adapter's view types separate instead of sharing one
		// item-type space across sections.
		adapters = new DelegateAdapter(layoutManager, false);
		adBeans = new SparseArray<>();
		adList = new ArrayList<>();
		subList = new ArrayList<>();
		// 最后设置适配器
		rv.setAdapter(adapters);
	}

	/**
	 * Registering does not show the adapter; it only becomes visible after addAd and
	 * notifyDataSetChanged. Reusing a tag replaces the earlier entry, and an adapter that already
	 * has a context keeps it.
	 */
	public <T> AdMan addAdapter(int tag, String name, DvAdapter<T> ad) {
		if (ad.getContext() == null) ad.setContext(c);
		adBeans.put(tag, new AdBean<>(tag, name, ad));
		return this;
	}

	/**
	 * Tags are appended in call order, which sets section order, and the same tag added twice
	 * appears twice. An unknown tag is logged and skipped.
	 */
	public AdMan addAd(int tag) {
		DvAdapter ad = get(tag);
		if (ad != null) adList.add(ad);
		return this;
	}

	/**
	 * The count is set first, which refreshes that sub-adapter. Stable ids are switched on only
	 * while no observer is attached, because RecyclerView.Adapter refuses that change once
	 * observers exist.
	 */
	public AdMan addAdWithCount(int tag, int count) {
		DvAdapter a = get(tag);
		if (a == null) return this;
		a.updateItemCount(count);
		if (!a.hasObservers()) a.setHasStableIds(true);
		adList.add(a);
		return this;
	}

	/**
	 * Returns null, after logging, both for an unregistered tag and for an entry whose adapter is
	 * null.
	 */
	private DvAdapter get(int tag) {
		AdBean ad = adBeans.get(tag);
		if (ad == null) {
			log("亲，您还没有添加该适配器：" + tag);
		} else {
			if (ad.ad != null) return ad.ad;
			log("无法解释：" + tag);
		}
		return null;
	}

	private Context c;

	// 通常使用是更新适配器，而不是选择器更新
	public void notifyDataSetChanged() {
		adapters.setAdapters(adList);
		adapters.notifyDataSetChanged();
		log("适配器更新完成");
	}

	/**
	 * 使该适配器可以更改数量，而不用将全部适配器更新
	 */
	public void updateAdUi(int tag, int itemCount) {
		DvAdapter a = get(tag);
		if (a != null) {
			a.updateItemCount(itemCount);
		} else {
			addAdWithCount(tag, itemCount);
		}
	}

	/**
	 * Registrations in adBeans survive, so addAd calls can rebuild the list right after this.
	 */
	public void prepare() {
		adList.clear();
		adapters.clear();
	}

	/**
	 * A count of zero keeps the section in the list but draws no items; a later updateAdUi with a
	 * positive count brings it back.
	 */
	public AdMan hideAd(int itemTag) {
		updateAdUi(itemTag, 0);
		return this;
	}

	private static class AdBean<T> {
		private int tag;
		private String name;
		private DvAdapter<T> ad;

		AdBean(int tag, String name, DvAdapter<T> ad) {
			this.tag = tag;
			this.name = name;
			this.ad = ad;
		}
	}

	public RecyclerView getRv() {
		return rv;
	}

	/**
	 * The layout listener removes itself on its first call, so widthAndHeight and then handleStart
	 * run once, after the first layout, with measured sizes. The edge checks run on every
	 * onScrolled call, so handleInEnd and handleInTop can fire many times while the list stays at
	 * that edge.
	 */
	public void addRvListener(RvListener rvListener) {
		final RecyclerView rv = getRv();
		if (rv == null) {
			return;
		}
		ViewTreeObserver vto = rv.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				log("Rv宽高（w,h）={" + rv.getMeasuredWidth() + "," + rv.getMeasuredHeight() + "}");
				if (rvListener != null) rvListener.widthAndHeight(rv.getMeasuredWidth(), rv.getMeasuredHeight());
				if (rvListener != null) rvListener.handleStart();
			}
		});

		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private int totalDy = 0;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				totalDy -= dy;

				if (!rv.canScrollVertically(1)) {
					log("滑动到底部");
					if (rvListener != null) rvListener.handleInEnd();
				}

				if (rv.canScrollVertically(-1)) {
					if (rvListener != null) rvListener.handleNoInTop();
				} else {
					log("滑动到顶部");
					if (rvListener != null) rvListener.handleInTop();
				}
			}
		});
		if (rvListener != null) {
			// The scroll-to-top view is asked for only once, when the listener is added.
			View click = rvListener.setViewClickToTop();
			if (click != null) {
				click.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						rv.scrollToPosition(0);
					}
				});
			}
		}
	}

	/**
	 * Jumps to the first item without animation.
	 */
	public AdMan scrollToTop() {
		getRv().scrollToPosition(0);
		return this;
	}


	private static void log(String msg) {
		if (DEBUG) Log.e(TAG, msg);
	}
}
