/*
 * Shows one tab of home goods as a two-column staggered grid, paged from the server through
 * HomeGoodsListPresenter. The tab's "index" argument picks the request's sort and type. initView
 * builds the request map and asks for the first page. The presenter replies through
 * getHomeGoodsListResult, which replaces the list and mixes in advertise entries, or through
 * loadMoreHomeGoodsListResult, which appends to it. The shared mRequestHashMap carries the page
 * number between calls and advances only after a page that brought data. Taps on advertise entries
 * are routed by their type and parameters; other entries open goods detail.
 */
package dream.style.zhenmei.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.PcInfoBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.HomeGoodsListAdapter;
import dream.style.zhenmei.bean.HomeGoodsListBean;
import dream.style.zhenmei.event.HomeFragmentViewPagerEvent;
import dream.style.zhenmei.login.HelloActivity;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;
import dream.style.zhenmei.main.classification.search.SearchActivity;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.mvp.presenter.HomeGoodsListPresenter;
import dream.style.zhenmei.mvp.view.HomeGoodsListView;
import dream.style.zhenmei.user.com.coupon.PersonalCenterCouponActivity;
import dream.style.zhenmei.user.pro.ShareCorporateMembersActivity;
import dream.style.zhenmei.util.CommonUtils;
import dream.style.zhenmei.util.play.SuperNet;
import dream.style.zhenmei.util.view.CustomViewPager;
import dream.style.zhenmei.util.view.ShopItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeGoodsListFragment extends BaseFragment<HomeGoodsListPresenter> implements HomeGoodsListView {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mGoodsRv;
    /**
     * Backing list handed to the adapter. It is never reassigned, only changed in place before the
     * adapter is notified, so the adapter always sees this instance.
     */
    private List<HomeGoodsListBean.DataBean.ListBean> mList = new ArrayList<>();
    private HomeGoodsListAdapter mHomeGoodsListAdapter;
    /**
     * Tab key read from the "index" argument.
     */
    private String mIndex;
    /**
     * Request parameters reused for every page request: page, size 20 and, for known keys, sort
     * and type.
     */
    private HashMap<String, Object> mRequestHashMap;
    LinearLayout mLlEmpty;
    /**
     * Filled only for a logged-in user, once the personal data reply arrives; it stays null until
     * then and is passed on to ShareCorporateMembersActivity.
     */
    PcInfoBean.DataBean pcInfoBeanDataBean;
    /**
     * Set, together with index, only by the two-argument constructor; used to register this page's
     * view in onViewCreated.
     */
    CustomViewPager viewPager;
    int index;

    public HomeGoodsListFragment() {
    }

    public HomeGoodsListFragment(CustomViewPager viewPager, Integer position) {
        this.viewPager = viewPager;
        index = position;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewPager is set only by the two-argument constructor; an instance the system recreates
        // has none and is not registered.
        if (viewPager != null) {
            viewPager.setObjectForPosition(view, index);
        }
    }

    /**
     * Reads the tab key that initView's switch uses. For a logged-in user it also starts the
     * personal data request, whose reply is only stored for the invite click.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIndex = arguments.getString("index");
        }
        if (isLogin()) {
            SuperNet.updatePersonalData(net(), new SuperNet.Back<PcInfoBean.DataBean>() {
                @Override
                protected void updateUi(PcInfoBean.DataBean dataBean) {
                    pcInfoBeanDataBean = dataBean;
                }
            });
        }
    }

    /**
     * Reloads from page 1. It does nothing until both the presenter and the request map exist,
     * which covers calls that arrive before initView. The reply replaces the list rather than
     * appending to it.
     */
    public void flashData() {
        if (getP() != null && mRequestHashMap != null) {
            mRequestHashMap.put("page", 1);
            getP().getHomeGoodsList(mRequestHashMap);
        }
    }

    @Override
    protected HomeGoodsListPresenter createPresenter() {
        return new HomeGoodsListPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mRequestHashMap = CommonUtils.getObjectRequestHashMap();
        mRequestHashMap.put("page", 1);
        mRequestHashMap.put("size", 20);
        // Key "0" sends sort 1 and type 3, "1" sends sort 1 and type 1, and "2" sends sort 1 and
        // type 2; any other key adds neither sort nor type.
        switch (mIndex) {
            case "1":
                mRequestHashMap.put("sort", 1);
                mRequestHashMap.put("type", 1);
                break;
            case "0":
                mRequestHashMap.put("sort", 1);
                mRequestHashMap.put("type", 3);
                break;
            case "2":
                mRequestHashMap.put("sort", 1);
                mRequestHashMap.put("type", 2);
                break;
        }
        mLlEmpty = view.findViewById(R.id.ll_empty);
        mLlEmpty.setVisibility(View.GONE);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so only load-more is driven by the layout; a reload from page 1
        // goes through flashData.
        mRefreshLayout.setEnableRefresh(false);
        mGoodsRv = view.findViewById(R.id.goods_rv);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(staggeredGridLayoutManager);
        mGoodsRv.addItemDecoration(new ShopItemDecoration(getActivity(), AutoSizeUtils.dp2px(getActivity(), 6), getResources().getColor(R.color.f7f4f8)));
        // The adapter must exist before setListener, which attaches the item click listener to it
        // and then sends the first page request.
        setData();
        setListener();
    }

    @Override
    protected void updateFragmentData() {
        super.updateFragmentData();
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current page in mRequestHashMap, as advanced by the first-page reply or
                // by earlier load-mores; the reply arrives in loadMoreHomeGoodsListResult.
                getP().loadMoreHomeGoodsList(mRequestHashMap);
            }
        });
        mHomeGoodsListAdapter.setOnItemClickListener(new HomeGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Item type 1 marks entries merged in from the advertise list. A non-empty
                // category id opens search with that cid and flag 1, and a non-empty product id
                // opens goods detail; each of these returns at once. The checks after them do not
                // return and are all evaluated.
                if (mList.get(position).getItem_Type() == 1) {
                    if(!mList.get(position).getParam().getProduct_cate_id().equals("")){
                        Intent intent = new Intent(getContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(mList.get(position).getParam().getProduct_cate_id())).putExtra("flag", 1);
                        startActivity(intent);
                        return;
                    }
                    if (!mList.get(position).getParam().getProduct_id().equals("")) {
                        GoodsHelper.launch(mContext, Integer.parseInt(mList.get(position).getParam().getProduct_id()));
                        return;
                    }
                    // The third-party id is passed as the "url" extra of WebActivity.
                    if(!mList.get(position).getParam().getThird_part_id().equals("")){
                        startActivity(new Intent(getContext(), WebActivity.class).putExtra("url",mList.get(position).getParam().getThird_part_id()) );
                    }
                    // For type "4", product type id "1" opens OverseasPurchaseActivity with that
                    // id as a string. Any other id opens ActivityZoneActivity with the id parsed
                    // to an int, plus the banner and the name as the title.
                    if (mList.get(position).getType().equals("4")) {
                        switch (mList.get(position).getParam().getProduct_type_id()) {
                            case "1":
                                startActivity(new Intent(getContext(), OverseasPurchaseActivity.class)
                                        .putExtra("type", mList.get(position).getParam().getProduct_type_id() + ""));
                                break;
                            default:
                                startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                                        .putExtra("type_id", Integer.valueOf(mList.get(position).getParam().getProduct_type_id()))
                                        .putExtra("banner", mList.get(position).getParam().getBanner())
                                        .putExtra("title", mList.get(position).getParam().getName()));
                                break;
                        }
                    }
                    if (mList.get(position).getType().equals("5")) {
                        // Type "5" needs a login; without one, HelloActivity opens instead.
                        // pcInfoBeanDataBean is still null if the personal data reply has not yet
                        // arrived.
                        if(isLogin()){
                            startActivity(new Intent(getContext(), ShareCorporateMembersActivity.class)
                                    .putExtra("title", getString(R.string.invite_friends))
                                    .putExtra("pcInfoBeanDataBean", pcInfoBeanDataBean));
                        }else{
                            HelloActivity.launch(getActivity());
                        }

                    }
                    if (mList.get(position).getType().equals("6")) {
                        startActivity(myIntent(HelpArticleActivity.class)
                                .putExtra("article_id", mList.get(position).getParam().getWord_id() + ""));
                    }
                    if (mList.get(position).getType().equals("7")) {

                        startActivity(new Intent(getContext(), PersonalCenterCouponActivity.class));
                    }
                    if (mList.get(position).getType().equals("1")) {
                        GoodsHelper.launch(getActivity(), Integer.valueOf(mList.get(position).getParam().getProduct_id()));
                    }
                } else {
                    // Ordinary goods entries open goods detail with their own id parsed to an
                    // Integer.
                    GoodsHelper.launch(mContext, Integer.valueOf(mList.get(position).getId()));
                }

            }
        });
        getP().getHomeGoodsList(mRequestHashMap);
    }

    private void setData() {
        mHomeGoodsListAdapter = new HomeGoodsListAdapter(getActivity(), mList);
        mGoodsRv.setAdapter(mHomeGoodsListAdapter);
        mHomeGoodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_goods_list;
    }

    /**
     * The key goes into the arguments so that initView can rebuild the request after recreation.
     * It is also parsed to the int position for the pager, so a non-numeric key throws
     * NumberFormatException here.
     */
    public static HomeGoodsListFragment getInstance(String index, CustomViewPager viewPager) {
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        HomeGoodsListFragment fragment = new HomeGoodsListFragment(viewPager, Integer.valueOf(index));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getHomeGoodsListResult(boolean isSuccess, HomeGoodsListBean result) {
        if (isSuccess) {
            // A first-page reply replaces everything, so a reload through flashData does not
            // duplicate entries.
            mList.clear();
            mList.addAll(result.getData().getList());
            try {
                // advertise entries are inserted at their own positions in the list
                List<HomeGoodsListBean.DataBean.ListBean> advertise = result.getData().getAdvertise();
                // Entries are inserted one after another, so each index counts ads already
                // inserted. With 20 goods and ads at 3 and 8, the ads end up at positions 3 and 8
                // of the final list. A null advertise list or an index past the current size
                // throws, and the catch leaves in place whatever was added up to that point.
                for (HomeGoodsListBean.DataBean.ListBean listBean : advertise) {
                    listBean.setItem_Type(1);
                    int index = listBean.getIndex();
                    mList.add(index, listBean);
                }
            } catch (Exception e) {
            }
            mHomeGoodsListAdapter.notifyDataSetChanged();
            // An empty result shows ll_empty. Otherwise the page number is advanced so that the
            // next load-more asks for the following page.
            if (mList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                CommonUtils.hashObjectMapPageAddOne(mRequestHashMap);
            }
        }
        // Posted even when the request failed; it carries mRefreshLayout's current height to
        // EventBus subscribers.
        HomeFragmentViewPagerEvent homeFragmentViewPagerEvent = new HomeFragmentViewPagerEvent();
        homeFragmentViewPagerEvent.setHeight(mRefreshLayout.getHeight());
        EventBus.getDefault().post(homeFragmentViewPagerEvent);
    }

    @Override
    public void loadMoreHomeGoodsListResult(boolean isSuccess, HomeGoodsListBean result) {
        // Stops the load-more indicator on every reply, whether or not it succeeded.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (isSuccess) {
            int oldSize = mList.size();
            mList.addAll(result.getData().getList());
            // Only the appended range is announced: with 21 items and 20 new ones, positions 21 to
            // 40 are reported as inserted.
            mHomeGoodsListAdapter.notifyItemRangeInserted(oldSize, mList.size() - oldSize);
            // An empty page leaves the page number unchanged, so the next load-more asks for the
            // same page again.
            if (result.getData().getList().size() > 0) {
                CommonUtils.hashObjectMapPageAddOne(mRequestHashMap);
            }
        }
    }
}
