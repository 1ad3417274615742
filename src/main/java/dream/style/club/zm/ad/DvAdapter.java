/*
 * Base class for one section of an AdMan list: a vlayout sub-adapter that inflates the same layout
 * resource for every item and hands binding to the subclass's showView. The subclass supplies the
 * section's LayoutHelper through setLayoutHelper, which runs in the constructor and again on each
 * count update, and onCreateLayoutHelper hands that helper to DelegateAdapter when AdMan pushes
 * its list. Protected factories build single, linear and grid helpers from dp values converted to
 * pixels. getRvAdapter keeps one nested adapter per view type, created once through the
 * overridable setRvAdapter.
 */
package dream.style.club.zm.ad;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import dream.style.club.zm.com.My;

@SuppressWarnings({"ConstantConditions", "unused"})
public abstract class DvAdapter<T> extends DelegateAdapter.Adapter<RvHolder> {
	private static final String TAG = "DvAdapter";
	private static final boolean setTag = false;
	private static final boolean DEBUG = My.DEBUG;
	private int viewType = 0;
	boolean isUpdate = false;
	private LayoutHelper layoutHelper;
	private int itemCount;
	private int mResLayout;
	private Context mContext;
	private SparseArray<RvAdapter> rvAdapters;

	// A negative count is clamped to zero, for example -3 becomes 0. The helper is told that count
	// right away.
	public DvAdapter(int ResLayoutId, int count) {
		mResLayout = ResLayoutId;
		this.itemCount = count < 0 ? 0 : count;
		layoutHelper = setLayoutHelper();
		layoutHelper.setItemCount(getItemCount());
	}

	// Defaults to a single item.
	public DvAdapter(int ResLayoutId) {
		this(ResLayoutId, 1);
	}

	// Used by AdMan. A negative count keeps the old value: with 5 items, updating to -1 leaves 5.
	// A fresh helper is built, and only this sub-adapter is refreshed.
	DvAdapter updateItemCount(int count) {
		isUpdate = true;
		this.itemCount = count < 0 ? this.itemCount : count;
		layoutHelper = setLayoutHelper();
		notifyDataSetChanged();
		log("VL Update Item To:" + itemCount);
		return this;
	}

	/**
	 * 更新自己的Item数，并刷新适配器总体上的数量及自己内部的数量
	 */
	private DvAdapter updateItemCountAndUi(final int count) {
		isUpdate = true;
		this.itemCount = count < 0 ? this.itemCount : count;
		log("VL Update Item To:" + itemCount);
		notifyDataSetChanged();
		return this;
	}

	@Override
	public void onViewRecycled(RvHolder holder) {
		super.onViewRecycled(holder);
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}

	@Override
	public RvHolder onCreateViewHolder(ViewGroup parent, int vt) {
		// Inflating against the parent without attaching applies the parent's layout params, and
		// RecyclerView attaches the view itself. The view type is ignored, so every item uses
		// mResLayout.
		View layout = LayoutInflater.from(parent.getContext()).inflate(mResLayout, parent, false);
		return getViewHolder(layout);
	}

	private RvHolder getViewHolder(View itemView) {
		return new RvHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RvHolder holder, int position) {
		showView(holder, position);
	}

	@Override
	protected void onBindViewHolderWithOffset(RvHolder holder, int position, int offsetTotal) {
		super.onBindViewHolderWithOffset(holder, position, offsetTotal);
	}
	/**
	 * 设置layouthelper
	 */
	public abstract LayoutHelper setLayoutHelper();

	// adapterPosition counts from 0 up to the section's item count minus one.
	protected abstract void showView(RvHolder holder, int adapterPosition);
	public void setContext(Context context) {
		mContext = context;
	}

	@Override
	public int getItemCount() {
		// Reading the count clears isUpdate, so the flag only marks an update that no one has yet
		// queried.
		if (isUpdate) isUpdate = false;
		return itemCount;
	}

	public Context getContext() {
		return mContext;
	}

	private void log(String msg) {
		if (DEBUG) Log.e(TAG, msg);
	}

	// Uses the system display density and rounds to the nearest pixel: 14 dp at density 2.75 gives
	// 38.5 + 0.5 = 39.
	protected static int dp2px(int dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	// The item count is fixed at 1 whatever itemCount holds.
	protected SingleLayoutHelper getSingleLayoutHelper() {
		SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
		singleLayoutHelper.setItemCount(1);
		return singleLayoutHelper;
	}

	// Adds a fixed 14 dp margin on the left and right.
	protected SingleLayoutHelper getSingleLayoutHelperDefaultHor(int marginTop, int marginBottom) {
		return getSingleLayoutHelper(marginTop, marginBottom, 14);
	}

	protected SingleLayoutHelper getSingleLayoutHelper(int marginTop, int marginBottom) {
		return getSingleLayoutHelper(marginTop, marginBottom, 0);
	}

	private SingleLayoutHelper getSingleLayoutHelper(int marginTop, int marginBottom, int marginHorizontal) {
		SingleLayoutHelper singleLayoutHelper = getSingleLayoutHelper();
		int hp = dp2px(marginHorizontal);
		// The arguments land in setMargin(left, top, right, bottom): marginTop on top, marginBottom
		// at the bottom, and marginHorizontal on both sides.
		singleLayoutHelper.setMargin(hp, dp2px(marginTop), hp, dp2px(marginBottom));
		return singleLayoutHelper;
	}

	// divide is given in dp.
	protected LinearLayoutHelper getLinearLayoutHelper(int divide) {
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		linearLayoutHelper.setDividerHeight(dp2px(divide));
		return linearLayoutHelper;
	}

	// margin is applied to the left and right only, in dp.
	protected LinearLayoutHelper getLinearLayoutHelper(int divide, int margin) {
		LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
		linearLayoutHelper.setDividerHeight(dp2px(divide));
		int dp2px = dp2px(margin);
		linearLayoutHelper.setMargin(dp2px, 0, dp2px, 0);
		return linearLayoutHelper;
	}

	// With auto-expand off, a short last row keeps its span widths instead of stretching to fill
	// the row.
	protected GridLayoutHelper getGridLayoutHelper(int spanCount) {
		GridLayoutHelper gl = new GridLayoutHelper(spanCount);
		gl.setAutoExpand(false);
		return gl;
	}

	// One gap value, in dp, is used for both the vertical and the horizontal gap.
	public LayoutHelper getGridLayoutHelper(int spanCount, int gap) {
		GridLayoutHelper gl = new GridLayoutHelper(spanCount);
		gl.setAutoExpand(false);
		gl.setGap(dp2px(gap));
		return gl;
	}

	// Only the left and right padding are set; top and bottom stay zero.
	protected LayoutHelper getGridLayoutHelper(int spanCount, int vgap, int hgap, int left, int right) {
		GridLayoutHelper gl = new GridLayoutHelper(spanCount);
		gl.setAutoExpand(false);
		gl.setVGap(dp2px(vgap));
		gl.setHGap(dp2px(hgap));
		gl.setPadding(dp2px(left), 0, dp2px(right), 0);
		return gl;
	}

	protected LayoutHelper getGridLayoutHelper(int spanCount, int vgap, int hgap, int left, int top, int right, int bottom) {
		GridLayoutHelper gl = new GridLayoutHelper(spanCount);
		gl.setAutoExpand(false);
		gl.setVGap(dp2px(vgap));
		gl.setHGap(dp2px(hgap));
		gl.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
		return gl;
	}

	// vm is passed to setMargin as pixels, unconverted, while the side margins are 14 dp. A
	// divider is set only when divide is positive.
	protected LayoutHelper getVerticalLinearMarginTopHelper(int vm, int divide) {
		LinearLayoutHelper helper = new LinearLayoutHelper();
		int p = dp2px(14);
		helper.setMargin(p, vm, p, 0);
		if (divide > 0) helper.setDividerHeight(dp2px(divide));
		return helper;
	}

	protected LayoutHelper getVerticalLinearMarginTopHelper(int divide) {
		return getVerticalLinearMarginTopHelper(0, divide);
	}

	// The cache is created on first use. Each view type builds its adapter once, and later calls
	// return the cached one whatever rv is passed. A null from setRvAdapter raises a
	// RuntimeException.
	protected RvAdapter getRvAdapter(RecyclerView rv, final int vt) {
		if (rvAdapters == null) {
			rvAdapters = new SparseArray<>();
		}
		RvAdapter rvAdapter = rvAdapters.get(vt);
		if (rvAdapter == null) {
			rvAdapter = setRvAdapter(rv, vt);
			if (rvAdapter == null)
				throw new RuntimeException("You need override setRvAdapter() without return null.");
			rvAdapters.put(vt, rvAdapter);
		}
		log("当前 sa 容量：" + rvAdapters.size());
		return rvAdapter;
	}

	/**
	 * 你需要返回RvAdapter
	 */
	protected RvAdapter setRvAdapter(RecyclerView rv, int vt) {
		return null;
	}

}
