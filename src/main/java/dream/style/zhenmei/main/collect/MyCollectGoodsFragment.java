/*
 * Shows the user's collected stores (type 0) or goods (type 1) in a pull-to-refresh, pageable list
 * and lets the user remove entries. SrlUtil's refresh callback calls getListData, the presenter
 * fetches a page, and getMyCollection adds it to list, the single backing list that every adapter
 * callback reads. The host activity toggles manage mode through updateManageStatus. Manage mode
 * shows per-row checkmarks and a bar with select-all and bulk cancel; outside it, each row has a
 * swipe menu that cancels just that row. Every cancel goes through cancelCollect to the presenter,
 * whose cancelMyCollection callback prunes list and leaves manage mode.
 */
package dream.style.zhenmei.main.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.zm.ad.RvAdapter;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.view.SwipeMenuLayout;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CollectListBean;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.StoreActivity;
import dream.style.zhenmei.mvp.presenter.MyCollectionUpdatePresenter;
import dream.style.zhenmei.mvp.view.MyCollectionUpdateView;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.SrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own presenter view: MyCollectionUpdatePresenter reports results back through
 * getMyCollection and cancelMyCollection.
 */
public class MyCollectGoodsFragment extends BaseFragment<MyCollectionUpdatePresenter> implements MyCollectionUpdateView {
    private LinearLayout mCancelCollectLayout;
    private TextView mTvEmpty, mTvEmpty1;
    private ImageView mIvIcon, mCbIsSelect;
    private LinearLayout mLlEmpty;
    private RecyclerView mRv1;
    private SmartRefreshLayout mSrl;
    private SrlUtil srlUtil;

    /**
     * Mirrors the select-all icon on mCbIsSelect; it is recomputed with checkIsAllGoodsSelect
     * after each single-row toggle.
     */
    private boolean isSelectAll;
    private RvAdapter mRvAdapter;
    /**
     * Shared by both adapters, the cancel handlers and the presenter callbacks; the adapter is
     * told only its size, so any change must be followed by updateItemCount.
     */
    private List<CollectListBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Both maps live for the fragment's lifetime: the "type" key is set once in initData, and
     * later calls only overwrite their own keys.
     */
    private HashMap<String, String> mRequestMap;
    private HashMap<String, String> mCancelMap;
    private int mType;  //0 store   1 goods
    private MyCollectionUpdateActivity mActivity;
    private boolean isManage;
    private RelativeLayout mManageLayout;
    /**
     * Reused for every bulk cancel and emptied at its start, so ids from an earlier cancel never
     * leak in.
     */
    private StringBuffer sb = new StringBuffer();

    public boolean isManage() {
        return isManage;
    }

    /**
     * Also true before the first page has arrived.
     */
    public boolean listIsEmpty() {
        return list.size() == 0;
    }

    private void managerRefresh(boolean isManage) {
        // Reads the field before it is assigned below, so it logs the previous state unless the
        // caller has already set it, as updateManageStatus does.
        LogUtils.e("打印是否处于管理：" + this.isManage);
        // Pull-to-refresh is off while managing, so a refresh cannot clear and reload list in the
        // middle of a selection.
        srlUtil.setEnable(!isManage);
        this.isManage = isManage;
        if (isManage) {
            mManageLayout.setVisibility(View.VISIBLE);
            // Rebinds every row so each shows its checkmark and its swipe menu is disabled.
            mRvAdapter.updateItemCount(list.size());
        } else {
            // Clears every choose flag before the bar is hidden, so the next manage session starts
            // with nothing selected.
            updateAdapterAllUi(false);
            mManageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets every item's choose flag to isSelect, updates the select-all icon to match, then
     * rebinds all rows so their checkmarks follow.
     */
    private void updateAdapterAllUi(boolean isSelect) {
        isSelectAll = isSelect;
        mCbIsSelect.setBackgroundResource(isSelect ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(isSelectAll);
                }
                if (mRvAdapter != null) mRvAdapter.updateItemCount(list.size());
            } else {
                // An empty list still rebinds with a count of 0 so stale rows disappear.
                if (mRvAdapter != null) mRvAdapter.updateItemCount(0);
            }
        }

    }

    /**
     * Only acts when type equals this fragment's mType; calls for the other type are ignored. The
     * field is flipped here and assigned again inside managerRefresh.
     */
    public void updateManageStatus(int type) {
        if (mType == type) {
            isManage = !isManage;
            managerRefresh(isManage);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Read before super.onCreate, so mType is already set when the base class's onCreate
            // runs. A missing "type" argument defaults to the store list.
            mType = arguments.getInt("type", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if this fragment is hosted by any other activity.
        mActivity = (MyCollectionUpdateActivity) getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRequestMap = new HashMap<>();
        mCancelMap = new HashMap<>();
        // Any mType other than 0 requests "product". Both maps carry the same value, so fetching
        // and cancelling always address the same kind of collection.
        if (mType == 0) {
            mCancelMap.put("type", "merchant");
            mRequestMap.put("type", "merchant");
        } else {
            mCancelMap.put("type", "product");
            mRequestMap.put("type", "product");
        }
    }

    @Override
    protected void initView(View v) {
        mCancelCollectLayout = v.findViewById(R.id.cancel_collect_layout);
        mManageLayout = v.findViewById(R.id.manage_layout);
        mTvEmpty = v.findViewById(R.id.tv_empty);
        mTvEmpty1 = v.findViewById(R.id.tv_empty_1);
        mIvIcon = v.findViewById(R.id.iv_icon);
        mLlEmpty = v.findViewById(R.id.ll_empty);
        mLlEmpty.setBackgroundResource(R.color.white);
        mRv1 = v.findViewById(R.id.rv1);
        mCbIsSelect = v.findViewById(R.id.cb_is_select);
        mSrl = v.findViewById(R.id.srl);
        // The refresh listener routes every pull-down through getListData; load-more is enabled as
        // well.
        srlUtil = SrlUtil.init(mSrl, 1).canRefreshData(new SrlUtil.RefreshListener() {
            @Override
            protected void refresh() {
                getListData();
            }
        }).canLoadMoreData();
        // Starts the first load right away.
        srlUtil.refreshNow();
        // Must run after srlUtil and mCbIsSelect are bound. It runs while mRvAdapter is still
        // null, which updateAdapterAllUi guards against.
        managerRefresh(false);
        setData();
        setListener();
    }

    private void setListener() {
        mCbIsSelect.setOnClickListener(v -> updateAdapterAllUi(!isSelectAll));
        mCancelCollectLayout.setOnClickListener(v -> {
            sb.setLength(0);
            int size = list.size();
            int cancelNum = 0;
            // Collects the merchant id (stores) or product id (goods) of every chosen row and
            // counts them.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose()) {
                    CollectListBean.DataBean.ListBean beanX = list.get(i);
                    if (beanX != null) {
                        if (mType == 0) {
                            cancelNum++;
                            sb.append(beanX.getMerchant_id()).append(",");
                        } else {
                            cancelNum++;
                            sb.append(beanX.getProduct_id()).append(",");
                        }
                    }
                }
            }
            // Drops the trailing comma, e.g. ids 12 and 40 become "12,40," and then "12,40". With
            // nothing chosen the buffer stays empty and "" is sent.
            if (sb.length() > 0) sb.deleteCharAt(sb.length()-1);
            // -1 means every item is being cancelled
            if (size == cancelNum) cancelNum = -1;
            // The shown cancelMyCollection ignores pos while in manage mode and removes the chosen
            // rows instead.
            cancelCollect(cancelNum, sb.toString());
        });
    }

    /**
     * Stops at the first unchosen item. An empty list counts as all selected.
     */
    private boolean checkIsAllGoodsSelect() {
        boolean isAll = true;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isChoose()) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }

    private void setData() {
        if (mType == 1) {
            // Goods rows show name, price and image; a row click opens the goods detail page via
            // GoodsHelper.
            mRvAdapter = new RvAdapter(mRv1, R.layout.layout_item_collect_goods, list.size()) {
                @Override
                protected void showView(RvHolder h, int p) {
                    CollectListBean.DataBean.ListBean dataBean = list.get(p);
                    h.setText(R.id.tv_detail, dataBean.getName());
                    h.setText(R.id.tv_price, "￥" + dataBean.getPrice());
                    h.get(R.id.view1).setVisibility(View.VISIBLE);
                    h.loadFilletCenterCropImage(R.id.iv_icon, dataBean.getImage(), 5);
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) h.get(R.id.sml);
                    // Rows bound during a refresh are closed, so a reused row view does not stay
                    // swiped open.
                    if (srlUtil.isRefresh()) {
                        swipeMenuLayout.smoothClose();
                    }
                    //管理状态下，不显示左滑菜单
                    swipeMenuLayout.setSwipeEnable(!isManage);
                    h.setVisible(R.id.iv_choose, isManage);
                    if (isManage) {
                        h.setImageResource(R.id.iv_choose, list.get(p).isChoose() ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
                    } else {
                        TextView menuTv1 = (TextView) h.get(R.id.menu_tv1);
                        menuTv1.setVisibility(View.GONE);
                        h.setVisible(R.id.menu_tv2, true);
                        h.setText(R.id.menu_tv2, R.string.cancel_collection);
                        // p is the position captured at bind time; cancelMyCollection removes it
                        // only if it is still within list's range.
                        h.setViewOnclickListener(R.id.menu_tv2, v -> {
                            cancelCollect(p, "" + dataBean.getProduct_id());
                        });
                    }


                    // In manage mode a click toggles the row's selection; otherwise it navigates.
                    h.setMyFirstItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isManage) {
                                CollectListBean.DataBean.ListBean bean = list.get(p);
                                boolean choose = !(bean.isChoose());
                                bean.setChoose(choose);
                                // Only this row's icon is updated rather than rebinding the whole
                                // list.
                                h.setImageResource(R.id.iv_choose, choose ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
                                // Keeps the select-all icon in step: choosing the last unchosen
                                // row turns it on, and unchoosing any row turns it off.
                                isSelectAll = checkIsAllGoodsSelect();
                                mCbIsSelect.setBackgroundResource(isSelectAll ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
                                return;
                            } else {
                                GoodsHelper.launch(getActivity(), dataBean.getProduct_id());
                            }
                        }
                    });
                }

                @Override
                protected void showDataBefore() {
                    showRvDataBefore(true);
                }

                @Override
                protected void showEmptyDataUi() {
                    showRvDataBefore(false);
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }
            };

        } else {
            // Store rows mirror the goods rows, with the follower count in place of the price and
            // StoreActivity as the click target.
            mRvAdapter = new RvAdapter(mRv1, R.layout.layout_item_collect_store, list.size()) {
                @Override
                protected void showView(RvHolder h, int p) {
                    CollectListBean.DataBean.ListBean dataBean = list.get(p);
                    h.setText(R.id.tv_detail, dataBean.getName());
                    // Follower count followed by the localized "people follow" suffix.
                    h.setText(R.id.tv_attention, dataBean.getAttention_num() + getString(R.string.people_follow));
                    h.loadFilletCenterCropImage(R.id.iv_icon, dataBean.getImage(), 5);
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) h.get(R.id.sml);
                    if (srlUtil.isRefresh()) {
                        swipeMenuLayout.smoothClose();
                    }
                    //管理状态下，不显示左滑菜单
                    swipeMenuLayout.setSwipeEnable(!isManage);
                    h.setVisible(R.id.iv_choose, isManage);
                    if (isManage) {
                        h.setImageResource(R.id.iv_choose, list.get(p).isChoose() ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
                    } else {
                        TextView menuTv1 = (TextView) h.get(R.id.menu_tv1);
                        menuTv1.setVisibility(View.GONE);
                        h.setVisible(R.id.menu_tv2, true);
                        h.setText(R.id.menu_tv2, R.string.cancel_collection);
                        h.setViewOnclickListener(R.id.menu_tv2, v -> {
                            cancelCollect(p, "" + dataBean.getMerchant_id());
                        });
                    }

                    h.setMyFirstItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isManage) {
                                CollectListBean.DataBean.ListBean bean = list.get(p);
                                boolean choose = !(bean.isChoose());
                                bean.setChoose(choose);
                                h.setImageResource(R.id.iv_choose, choose ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
                                isSelectAll = checkIsAllGoodsSelect();
                                mCbIsSelect.setBackgroundResource(isSelectAll ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
                                return;
                            } else {
                                // Opens the store, passing its merchant id under "merchant_id".
                                Intent intent = new Intent(getActivity(), StoreActivity.class);
                                intent.putExtra("merchant_id", dataBean.getMerchant_id());
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                protected RecyclerView.ItemAnimator addItemAnimator() {
                    return super.addItemAnimator();
                }

                @Override
                protected void showDataBefore() {
                    showRvDataBefore(true);
                }

                @Override
                protected void showEmptyDataUi() {
                    showRvDataBefore(false);
                }

                @Override
                protected RecyclerView.LayoutManager layoutManager(Context context) {
                    return verticalLinearManager();
                }
            };
        }
    }

    private void cancelCollect(int pos, String Ids) {
        mCancelMap.put("member_collect_ids", Ids);
        getP().cancelMyCollection(pos, mCancelMap);
    }


    /**
     * Swaps between the list and the empty placeholder, and tells the activity through a static
     * flag whether managing is possible.
     */
    private void showRvDataBefore(boolean hasData) {
        if (hasData) {
            mLlEmpty.setVisibility(View.GONE);
            mRv1.setVisibility(View.VISIBLE);
            MyCollectionUpdateActivity.setManaget(true);
        } else {
            mLlEmpty.setVisibility(View.VISIBLE);
            mIvIcon.setBackgroundResource(R.drawable.empty_collect_footer);
            // Uses the same fixed text for both the store and the goods list.
            mTvEmpty.setText("您还没收藏过商品哟～");
            mTvEmpty1.setVisibility(View.GONE);
            MyCollectionUpdateActivity.setManaget(false);
        }
    }

    private void getListData() {
        // Page and size come from srlUtil as strings; the shared map keeps "type" and overwrites
        // these two keys on each call.
        String page = srlUtil.page() + "";
        mRequestMap.put("page", page);
        mRequestMap.put("size", srlUtil.size() + "");
        getP().getMyCollection(mRequestMap);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.my_collection_goods;
    }

    @Override
    protected MyCollectionUpdatePresenter createPresenter() {
        return new MyCollectionUpdatePresenter(this);
    }

    public static MyCollectGoodsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyCollectGoodsFragment collectFragment = new MyCollectGoodsFragment();
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    @Override
    public void getMyCollection(CollectListBean bean) {
        // A refresh replaces the list, while a load-more result is appended to it.
        if (srlUtil.isRefresh()) {
            list.clear();
        }
        // Passes the total page count so srlUtil can decide whether more pages can be loaded.
        srlUtil.checkIfCanLoadMore(bean.getData().getPages());
        if (this.list != null) {
            this.list.addAll(bean.getData().getList());
            if (this.list.size() > 0) {
                // Lets the activity enable or disable the manage title for this fragment's type
                // based on whether anything is loaded.
                mActivity.updateManageTitle(mType, true);
            } else {
                mActivity.updateManageTitle(mType, false);
                // Resets the manage state directly without calling managerRefresh, so
                // pull-to-refresh and row bindings are left as they were.
                mManageLayout.setVisibility(View.GONE);
                isManage = false;
                isSelectAll = false;
            }
            if (mRvAdapter != null) mRvAdapter.updateItemCount(list.size());
        }
    }

    @Override
    public void cancelMyCollection(int pos) {
        // Removes the cancelled rows (the chosen ones in manage mode, otherwise the row at pos),
        // then leaves manage mode.
        if (isManage) {
            // Walks backwards so each removal does not shift the indexes still to be checked.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).isChoose()) list.remove(i);
            }
        } else if (pos >= 0 && pos < list.size()) {
            list.remove(pos);
        }
        // Once nothing remains, the activity is told that this type can no longer be managed.
        if (list.size() == 0) mActivity.updateManageTitle(mType, false);
        // Clears any remaining choose flags, hides the manage bar, re-enables refresh and rebinds
        // the rows with the new count.
        managerRefresh(false);
    }
}
