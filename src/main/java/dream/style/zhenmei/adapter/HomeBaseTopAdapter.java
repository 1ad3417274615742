/*
 * Builds the stacked home-screen sections. Each shown entry of the home data's plate_sorting list
 * becomes one row from a shared layout. convert picks which of that row's child views to show by
 * the entry's code string and fills them with a section-specific adapter. The constructor and
 * setData prune the plate list in place. Seckill data arrives separately: the host is asked
 * through getSecKillTimeData, pushes results back through the three kill setters, then calls
 * setKillChange or setData to redraw. Every tap is forwarded with its bean to the single host
 * OnItemClickListener.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lishide.recyclerview.scroll.ScrollRecyclerView;

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.main.home.adapter.HomeProductCateAdapter;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are typed by PlateSortingBean, but convert reads each row's bean from mData by adapter
 * position, not from the item argument. mData is the source of truth for every section.
 */
public class HomeBaseTopAdapter extends BaseQuickAdapter<HomeBean.DataBean.PlateSortingBean, BaseViewHolder> {

    private Context mContext;
    private HomeBean.DataBean mData;
    /**
     * Assigned only in the seckill branch of convert, and replaced on every rebind of that row. It
     * is kept as a field so setKillChange can redraw the goods list without rebinding.
     */
    HomeKillAdapter homeKillAdapter;

    /**
     * Holds the seckill section tabs. Like homeKillAdapter, it exists only after a seckill row has
     * been bound with a non-null killTimeBean.
     */
    HomeKillTitleAdapter homeKillTitleAdapter;
    /**
     * Null until the host supplies it. While null, binding the seckill row asks the host to fetch
     * it instead of drawing the section.
     */
    private SecKillTimeListBean.DataBean killTimeBean;
    /**
     * Owned list whose instance never changes. HomeKillAdapter is built over this same reference,
     * so contents copied in by setKillGoodsListBeanList show up on notifyDataSetChanged without
     * building a new adapter.
     */
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList = new ArrayList<>();

    /**
     * Passed to the HomeKillAdapter constructor, so a new value only takes effect the next time
     * the seckill row is bound.
     */
    private int kill_statusId;
    /**
     * Single host callback for all sections. Most call sites check it for null before use.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Loads the shared row layout and removes the banner plate and hidden plates from the plate
     * list that mData returns. Any other holder of that same list sees the removals.
     */
    public HomeBaseTopAdapter(HomeBean.DataBean data, Context context) {
        super(R.layout.layout_home_base_top);
        mContext = context;
        mData = data;
        if (mData != null) {
            List<HomeBean.DataBean.PlateSortingBean> plate_sorting = mData.getPlate_sorting();
            if (plate_sorting != null)
                for (int i = 0; i < plate_sorting.size(); i++) {
                    HomeBean.DataBean.PlateSortingBean plateSortingBean = plate_sorting.get(i);
                    // drop the banner plate and hidden plates
                    if ("index_banner".equals(plateSortingBean.getCode()) || plateSortingBean.getIs_show() == 0) {
                        // After a removal, the next element shifts down into index i, so i is
                        // stepped back to test it on the next pass. Example: [banner, a,
                        // hidden(0), b] goes i=0 remove → i=-1, i=0 a kept, i=1 remove hidden →
                        // i=0, i=1 b kept, leaving [a, b].
                        plate_sorting.remove(i);
                        i--;
                    }
                }
        }

    }

    /**
     * Stored for the next seckill bind; nothing is redrawn here.
     */
    public void setKill_statusId(int kill_statusId) {
        this.kill_statusId = kill_statusId;
    }

    /**
     * Non-null turns the seckill row from a fetch request into a drawn section on its next bind.
     * Callers must trigger that bind themselves, for example through setData or
     * notifyDataSetChanged.
     */
    public void setKillTimeBean(SecKillTimeListBean.DataBean killTimeBean) {
        this.killTimeBean = killTimeBean;
    }

    /**
     * Copies into the existing list rather than swapping the reference, which keeps the list
     * shared with the live HomeKillAdapter. Passing null makes addAll throw NullPointerException
     * after the old contents are already cleared.
     */
    public void setKillGoodsListBeanList(List<SecKillGoodsListBean.DataBean> killGoodsListBeanList) {
        this.killGoodsListBeanList.clear();
        this.killGoodsListBeanList.addAll(killGoodsListBeanList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Redraws the tab strip and goods list in place. Both adapters are created only in convert's
     * seckill branch with a non-null killTimeBean, so this must come after such a bind.
     */
    public void setKillChange() {
        homeKillTitleAdapter.notifyDataSetChanged();
        homeKillAdapter.notifyDataSetChanged();

    }


    /**
     * Replaces the home data and applies the same in-place pruning as the constructor, using the
     * same index step-back. A null argument is stored but triggers no redraw, so the visible rows
     * stay until something else notifies.
     */
    public void setData(HomeBean.DataBean mData) {
        this.mData = mData;
        if (mData != null) {
            List<HomeBean.DataBean.PlateSortingBean> plate_sorting = mData.getPlate_sorting();
            if (plate_sorting != null)
                for (int i = 0; i < plate_sorting.size(); i++) {
                    HomeBean.DataBean.PlateSortingBean plateSortingBean = plate_sorting.get(i);
                    // drop the banner plate and hidden plates
                    if ("index_banner".equals(plateSortingBean.getCode()) || plateSortingBean.getIs_show() == 0) {
                        plate_sorting.remove(i);
                        i--;
                    }
                }
            notifyDataSetChanged();
        }
    }

    /**
     * Counts plate entries whose is_show equals 1 rather than using the base adapter's own data
     * list. Returns 0 when mData or its plate list is null.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (mData != null) {
            List<HomeBean.DataBean.PlateSortingBean> plate_sorting = mData.getPlate_sorting();
            if (plate_sorting != null)
                for (int i = 0; i < plate_sorting.size(); i++) {
                    HomeBean.DataBean.PlateSortingBean plateSortingBean = plate_sorting.get(i);
                    // Only the exact value 1 counts; the filtering elsewhere removes only entries
                    // equal to 0.
                    if (plateSortingBean.getIs_show() == 1)
                        count++;
                }
        }
        return count;
    }


    /**
     * Each branch sets the visibility of every container it uses, because rows are recycled and a
     * view may still carry the layout of another section. The ad list below the section is then
     * set up for every shown plate, whatever its code.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.PlateSortingBean item) {
        RelativeLayout titleRl = helper.getView(R.id.title_rl);
        RelativeLayout contentLl =  helper.getView(R.id.content_Ll);
         TextView tvLeftTitle =  helper.getView(R.id.tv_left_title);
        RecyclerView contentRv = helper.getView(R.id.content_rv);
        // With nested scrolling off, the inner list leaves vertical scroll handling to the outer
        // list.
        contentRv.setNestedScrollingEnabled(false);
        RecyclerView advRv = helper.getView(R.id.adv_rv);
        advRv.setLayoutManager(new LinearLayoutManager(mContext));
        advRv.setNestedScrollingEnabled(false);
        RecyclerView killRv =  helper.getView(R.id.kill_rv);
        // The seckill tab strip scrolls horizontally; this is set on every bind, even when that
        // strip stays hidden.
        killRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        //左上角标题
        AppCompatTextView tvContentTitle = helper.getView(R.id.tv_content_title);
        LinearLayout serGuaRv = helper.getView(R.id.three_layout);
        AppCompatImageView ivLeft = helper.getView(R.id.iv_left);
        AppCompatImageView ivRightTop = helper.getView(R.id.iv_right_top);
        AppCompatImageView ivRightBottom = helper.getView(R.id.iv_right_bottom);
        ScrollRecyclerView secondCateListXrv = helper.getView(R.id.recycler_product_cate);
        RecyclerView classifyRv = helper.getView(R.id.service_guarantees_rv);
        RecyclerView productCateRv = helper.getView(R.id.product_cate_rv);
        // Indexes mData's plate list by the holder's current adapter position. That list must be
        // at least as long as the positions the base adapter binds.
        final HomeBean.DataBean.PlateSortingBean plateSortingBean = mData.getPlate_sorting().get(helper.getAdapterPosition());
        String plateCode = plateSortingBean.getCode();
        int is_show = plateSortingBean.getIs_show();
        boolean isShow = is_show == 1;
        if (isShow) {
            int banner = plateSortingBean.getBanner();
            final List<HomeBean.DataBean.PlateSortingBean.BannerDataBean> bl = plateSortingBean.getBanner_data();
            // Dispatches on the plate code; a null code would make the string switch throw
            // NullPointerException.
            switch (plateCode) {
                case "product_cate":
                    secondCateListXrv.setVisibility(View.GONE);
                    classifyRv.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);
                    productCateRv.setVisibility(View.GONE);
                    killRv.setVisibility(View.GONE);
                    titleRl.setVisibility(View.GONE);
                    contentLl.setVisibility(View.GONE);
                    // With more than 8 categories they go into a two-row staggered grid that
                    // scrolls sideways; otherwise into a 4-column grid. Example: 9 categories give
                    // two horizontal rows of five and four; 8 give two rows of four.
                    if (mData.getProduct_cate().size() > 8){
                        secondCateListXrv.setVisibility(View.VISIBLE);
                        HomeProductCateAdapter adapter = new HomeProductCateAdapter(mContext, mData.getProduct_cate());
                        secondCateListXrv.setItemAnimator(new DefaultItemAnimator());
                        secondCateListXrv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
                        secondCateListXrv.setAdapter(adapter);

                        adapter.setOnViewClickListener(new HomeProductCateAdapter.OnViewClickListener() {
                            @Override
                            public void onClickItem(int position) {
                                // The position indexes mData's product_cate list, the same list
                                // handed to HomeProductCateAdapter.
                                mOnItemClickListener.onNavigationClick(mData.getProduct_cate().get(position));
                            }
                        });


                    }else {
                        productCateRv.setVisibility(View.VISIBLE);
                        // Here the adapter is set before its layout manager; the grid spans 4
                        // columns.
                        HomeClassifyAdapter homeClassifyAdapter = new HomeClassifyAdapter(mContext, mData.getProduct_cate());
                        productCateRv.setAdapter(homeClassifyAdapter);
                        productCateRv.setLayoutManager(new GridLayoutManager(mContext, 4));
                        homeClassifyAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                HomeBean.DataBean.ProductCateBean productCateBean = mData.getProduct_cate().get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onNavigationClick(productCateBean);
                                }
                            }
                        });
                    }
                    break;
                case "service_guarantees":
                    secondCateListXrv.setVisibility(View.GONE);
                    productCateRv.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);
                    tvContentTitle.setVisibility(View.GONE);
                    killRv.setVisibility(View.GONE);
                    titleRl.setVisibility(View.GONE);
                    contentLl.setVisibility(View.GONE);
                    // The list is made visible even when service_guarantees is null, in which case
                    // no new adapter is attached.
                    classifyRv.setVisibility(View.VISIBLE);
                    if (mData.getService_guarantees() != null) {
                        HomeServiceGuaranteesAdapter homeServiceGuaranteesAdapter = new HomeServiceGuaranteesAdapter(mContext, mData.getService_guarantees());
                        classifyRv.setAdapter(homeServiceGuaranteesAdapter);
                        classifyRv.setLayoutManager(new LinearLayoutManager(mContext));
                        homeServiceGuaranteesAdapter.setOnViewClickListener(new HomeServiceGuaranteesAdapter.OnViewClickListener() {
                            @Override
                            public void onServiceGuaranteesClick(int position) {
                                // Looks the bean up again at tap time from mData, so the tapped
                                // position must still be valid in the current data.
                                HomeBean.DataBean.ServiceGuaranteesBean serviceGuaranteesBean = mData.getService_guarantees().get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onServiceGuarantees(serviceGuaranteesBean);
                                }
                            }
                        });
                    }
                    break;
                case "marketing":
                    secondCateListXrv.setVisibility(View.GONE);
                    productCateRv.setVisibility(View.GONE);
                    classifyRv.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);
                    tvContentTitle.setVisibility(View.GONE);
                    killRv.setVisibility(View.GONE);
                    titleRl.setVisibility(View.GONE);
                    // Marketing content goes into the shared vertical content list, with the title
                    // bar hidden.
                    contentLl.setVisibility(View.VISIBLE);
                    if (mData.getMarketing() != null) {
                        HomeMarketingAdAdapter homeMarketingAdAdapter = new HomeMarketingAdAdapter(mContext, mData.getMarketing());
                        contentRv.setAdapter(homeMarketingAdAdapter);
                        contentRv.setLayoutManager(new LinearLayoutManager(mContext));
                        homeMarketingAdAdapter.setOnViewClickListener(new HomeMarketingAdAdapter.OnViewClickListener() {
                            @Override
                            public void onMarketingAdClick(int position) {
                                HomeBean.DataBean.MarketingBean marketingBean = mData.getMarketing().get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onMareting(marketingBean);
                                }
                            }
                        });

                    }
                    break;
                // Shows the three-image block. contentLl is set visible and then hidden a few
                // lines later; the later call wins, so only the image block shows.
                case "index_partition":
                    productCateRv.setVisibility(View.GONE);
                    classifyRv.setVisibility(View.GONE);
                    tvContentTitle.setVisibility(View.GONE);
                    killRv.setVisibility(View.GONE);
                    titleRl.setVisibility(View.GONE);
                    contentLl.setVisibility(View.VISIBLE);
                    secondCateListXrv.setVisibility(View.GONE);
                    tvContentTitle.setVisibility(View.GONE);
                    contentLl.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.VISIBLE);
                    // Images fill slots in order: index 0 left, 1 right top, 2 right bottom, each
                    // with rounded corners of 5. With two entries only the left and right-top
                    // images get loaded.
                    if (mData.getIndex_partition_location().size() > 0) {
                        ImageViewUtils.filletImage(ivLeft, mData.getIndex_partition_location().get(0).getImage_url(), 5, mContext);
                    }
                    if (mData.getIndex_partition_location().size() > 1) {
                        ImageViewUtils.filletImage(ivRightTop, mData.getIndex_partition_location().get(1).getImage_url(), 5, mContext);
                    }
                    if (mData.getIndex_partition_location().size() > 2) {
                        ImageViewUtils.filletImage(ivRightBottom, mData.getIndex_partition_location().get(2).getImage_url(), 5, mContext);
                    }
                    ivLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The size is rechecked at tap time, so a slot with no matching entry
                            // does nothing when tapped.
                            if (null != mOnItemClickListener && mData.getIndex_partition_location().size() > 0) {
                                mOnItemClickListener.on4TabClick(mData.getIndex_partition_location().get(0));
                            }
                        }
                    });
                    ivRightTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mOnItemClickListener && mData.getIndex_partition_location().size() > 1) {
                                mOnItemClickListener.on4TabClick(mData.getIndex_partition_location().get(1));
                            }
                        }
                    });
                    ivRightBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mOnItemClickListener && mData.getIndex_partition_location().size() > 2) {
                                mOnItemClickListener.on4TabClick(mData.getIndex_partition_location().get(2));
                            }
                        }
                    });
                    break;
                case "pv_video":
                    // When pv_video is present, the section shows the title bar with the
                    // video-zone label and a horizontal list; otherwise only the content container
                    // is hidden.
                    if (mData.getPv_video() != null) {
                        HomePvVideoAdapter homePvVideoAdapter = new HomePvVideoAdapter(mContext, mData.getPv_video());
                        productCateRv.setVisibility(View.GONE);
                        classifyRv.setVisibility(View.GONE);
                        secondCateListXrv.setVisibility(View.GONE);
                        tvContentTitle.setVisibility(View.GONE);
                        killRv.setVisibility(View.GONE);
                        tvLeftTitle.setText(R.string.p_video_zone);
                        titleRl.setVisibility(View.VISIBLE);
                        contentLl.setVisibility(View.VISIBLE);
                        serGuaRv.setVisibility(View.GONE);
                        contentRv.setAdapter(homePvVideoAdapter);
                        contentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        homePvVideoAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                HomeBean.DataBean.PvVideoBean pvVideoBean = mData.getPv_video().get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onPvVideoClick(pvVideoBean);
                                }
                            }
                        });
                    } else {
                        contentLl.setVisibility(View.GONE);
                    }

                    break;
                case "normal_video":
                    // Same pattern as pv_video but without the title bar. When normal_video is
                    // null, only contentLl is hidden.
                    if (mData.getNormal_video() != null) {
                        HomeVideoAdapter homeVideoAdapter = new HomeVideoAdapter(mContext, mData.getNormal_video());
                        productCateRv.setVisibility(View.GONE);
                        classifyRv.setVisibility(View.GONE);
                        secondCateListXrv.setVisibility(View.GONE);
                        tvContentTitle.setVisibility(View.GONE);
                        killRv.setVisibility(View.GONE);
                        titleRl.setVisibility(View.GONE);
                        contentLl.setVisibility(View.VISIBLE);
                        serGuaRv.setVisibility(View.GONE);
                        contentRv.setAdapter(homeVideoAdapter);
                        contentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                        homeVideoAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onNormalVideoClick(mData.getNormal_video().get(position));
                                }
                            }
                        });
                    } else {
                        contentLl.setVisibility(View.GONE);
                    }
                    break;
                case "seckill":
                    productCateRv.setVisibility(View.GONE);
                    classifyRv.setVisibility(View.GONE);
                    secondCateListXrv.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);

                    // Focus settings go on the tab strip before either branch, so they apply even
                    // when only a fetch is requested.
                    killRv.setFocusableInTouchMode(true);
                    killRv.setHasFixedSize(true);
                    killRv.setFocusable(true);

                    // While section times are missing, this only asks the host, passing the row
                    // position so the host can refresh this row after loading. The row's other
                    // views keep whatever state they had.
                    if (killTimeBean == null) {
                        // section times not loaded yet, ask the host to fetch them
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.getSecKillTimeData(helper.getAdapterPosition());
                        }
                    } else {
                        killRv.setVisibility(View.VISIBLE);
                        tvLeftTitle.setText(R.string.kill_today);
                        titleRl.setVisibility(View.GONE);
                        contentLl.setVisibility(View.VISIBLE);

                        // An empty goods list hides the whole content container. A non-empty one
                        // shows the fixed section heading in tvContentTitle.
                        if (killGoodsListBeanList.size() == 0) {
                            contentLl.setVisibility(View.GONE);
                        } else {
                            tvContentTitle.setVisibility(View.VISIBLE);
                            tvContentTitle.setText("\u9650\u65f6\u79d2\u6740");
                        }

                        // A fresh pair of adapters is built on every bind and replaces the fields,
                        // so setKillChange always targets the most recently bound seckill row.
                        homeKillTitleAdapter = new HomeKillTitleAdapter(mContext, killTimeBean.getSeckill_section());

                        killRv.setAdapter(homeKillTitleAdapter);
                        // Receives the shared goods list and the current kill_statusId; later
                        // status changes need a rebind to reach this adapter.
                        homeKillAdapter = new HomeKillAdapter(mContext, killGoodsListBeanList, kill_statusId);
                        contentRv.setAdapter(homeKillAdapter);
                        LinearLayoutManager goodsManager = new LinearLayoutManager(mContext);
                        goodsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        contentRv.setLayoutManager(goodsManager);
                        homeKillTitleAdapter.setOnItemClickListener(new HomeKillTitleAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int section_id, int sectionPos) {
                                if (mOnItemClickListener != null) {
                                    // The position is read at tap time rather than captured at
                                    // bind time, so it reflects the row's current place in the
                                    // list. section_id and sectionPos come from the tapped tab.
                                    mOnItemClickListener.getSeckillGoods(helper.getAdapterPosition(), section_id, sectionPos);
                                }
                            }
                        });

                        homeKillAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Reads the shared list at tap time, so after
                                // setKillGoodsListBeanList the index refers to the new contents.
                                SecKillGoodsListBean.DataBean killBean = killGoodsListBeanList.get(position);
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onkillGoodsClick(killBean);
                                }

                            }
                        });
                    }
                    break;
                case "group_purchasing":
                    // A null list hides the content container. An empty list keeps the container
                    // visible but hides its heading.
                    if (mData.getGroup_purchasing() != null) {
                        productCateRv.setVisibility(View.GONE);
                        classifyRv.setVisibility(View.GONE);
                        secondCateListXrv.setVisibility(View.GONE);
                        tvContentTitle.setVisibility(View.VISIBLE);
                        // Fixed heading text for this section, hidden again just below when the
                        // list is empty.
                        tvContentTitle.setText("\u62fc\u5355\u62a2\u8d2d");
                        if (mData.getGroup_purchasing().size() == 0) {
                            tvContentTitle.setVisibility(View.GONE);
                        }
                        killRv.setVisibility(View.GONE);
                        titleRl.setVisibility(View.GONE);
                        contentLl.setVisibility(View.VISIBLE);
                        serGuaRv.setVisibility(View.GONE);
                        // This adapter is a BaseQuickAdapter built from the list alone, so its tap
                        // callback has the library's three-argument form.
                        HomeGroupPurchasingAdapter homeGroupPurchasingAdapter = new HomeGroupPurchasingAdapter(mData.getGroup_purchasing());
                        contentRv.setAdapter(homeGroupPurchasingAdapter);
                        contentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        homeGroupPurchasingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onGroupPurchasingItem(mData.getGroup_purchasing().get(position));
                                }
                            }
                        });
                    } else {
                        contentLl.setVisibility(View.GONE);
                    }
                    break;
                case "activity":

                    productCateRv.setVisibility(View.GONE);
                    classifyRv.setVisibility(View.GONE);
                    secondCateListXrv.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);
                    tvContentTitle.setVisibility(View.GONE);
                    killRv.setVisibility(View.GONE);
                    titleRl.setVisibility(View.GONE);

                    // Content is shown only for a non-empty activity list; an empty list hides the
                    // container.
                    if (mData.getActivity() != null) {
                        if (mData.getActivity().size() > 0){
                            contentLl.setVisibility(View.VISIBLE);
                            List<HomeBean.DataBean.ActivityBean> activity = mData.getActivity();
                            HomeActivityZoneAdapter homeActivityZoneAdapter = new HomeActivityZoneAdapter(mContext, activity);
                            contentRv.setAdapter(homeActivityZoneAdapter);
                            contentRv.setLayoutManager(new LinearLayoutManager(mContext));
                            homeActivityZoneAdapter.setOnItemClickListener(new HomeActivityZoneAdapter.OnItemClickListener() {
                                @Override
                                public void onGoodsItemClick(int goodsPosition, int itemPosition) {
                                    // goodsPosition selects the activity entry and itemPosition
                                    // the goods within that entry's own list. Both are read from
                                    // the list captured at bind time.
                                    HomeBean.DataBean.ActivityBean.ListBeanX listBeanX = activity.get(goodsPosition).getList().get(itemPosition);
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onActivityGoodsClick(listBeanX);
                                    }
                                }

                                @Override
                                public void onBannerChildClick(int bannerPosition, int childPosition) {
                                    // bannerPosition selects the activity entry and childPosition
                                    // one of its child banners.
                                    HomeBean.DataBean.ActivityBean.ChildBean childBean = activity.get(bannerPosition).getChild().get(childPosition);
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onActivityBannerChildClick(childBean);
                                    }
                                }

                                @Override
                                public void onAdvClick(int position) {

                                    // The position indexes the activity list directly, and the
                                    // whole activity entry is passed on.
                                    HomeBean.DataBean.ActivityBean data = activity.get(position);
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onActivityAdvClick(data);
                                    }
                                }

                                @Override
                                public void onGoodsBannerClick(int position) {
                                    HomeBean.DataBean.ActivityBean data = activity.get(position);
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onActivityBannerClick(data);
                                    }
                                }
                            });
                        }else {
                            contentLl.setVisibility(View.GONE);
                        }

                    }
                    break;
                case "live_room":

                    productCateRv.setVisibility(View.GONE);
                    secondCateListXrv.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);
                    tvContentTitle.setVisibility(View.GONE);
                    classifyRv.setVisibility(View.GONE);
                    killRv.setVisibility(View.GONE);
                    tvLeftTitle.setText(R.string.live_zone);
                    titleRl.setVisibility(View.VISIBLE);
                    // The content container is shown first and hidden again below only when
                    // live_room is null. A non-null room with an empty list still shows the titled
                    // container.
                    contentLl.setVisibility(View.VISIBLE);
                    HomeBean.DataBean.LiveRoomBean liveRoom = mData.getLive_room();
                    if (liveRoom != null) {
                        final List<HomeBean.DataBean.LiveRoomBean.ListBean> lvs = liveRoom.getList();
                        HomeLiveAdapter liveAdapter = new HomeLiveAdapter(mContext, lvs);
                        contentRv.setAdapter(liveAdapter);
                        contentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        liveAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (mOnItemClickListener != null) {
                                    // Uses the list captured at bind time, which is the same one
                                    // given to HomeLiveAdapter.
                                    mOnItemClickListener.onLiveClick(lvs.get(position));
                                }
                            }
                        });
                    } else {
                        contentLl.setVisibility(View.GONE);
                    }
                    break;
                // Unknown codes hide the category strip, the content container and the three-image
                // block. The ad list below may still show.
                default:
                    secondCateListXrv.setVisibility(View.GONE);
                    contentLl.setVisibility(View.GONE);
                    serGuaRv.setVisibility(View.GONE);
                    break;
            }
            // Built for every shown plate from its own banner_data. The adapter is attached even
            // when the list is then hidden.
            HomeAllKindsOfAdvAdapter homeAdvAdapter = new HomeAllKindsOfAdvAdapter(mContext, bl);
            advRv.setAdapter(homeAdvAdapter);

            // The banner value acts as a switch: any positive value shows the ads, and 0 or less
            // hides them, for example banner 0 gives GONE.
            if (banner > 0) {
                advRv.setVisibility(View.VISIBLE);
            } else {
                advRv.setVisibility(View.GONE);
            }
            homeAdvAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Indexes bl, the banner list captured when this row was bound.
                    HomeBean.DataBean.PlateSortingBean.BannerDataBean bannerDataBean = bl.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAdvClick(bannerDataBean);
                    }
                }
            });

        } else {
            // Plates whose is_show is not 1 only have their content container hidden; the other
            // views keep their previous state.
            contentLl.setVisibility(View.GONE);
        }
    }


    /**
     * Host callbacks for the home sections. Most carry the tapped bean. getSecKillTimeData and
     * getSeckillGoods instead ask the host to load seckill data, passing the row position so it
     * can refresh that row.
     */
    public interface OnItemClickListener {
        void onLiveClick(HomeBean.DataBean.LiveRoomBean.ListBean listBean);

        void onGroupPurchasingItem(HomeBean.DataBean.GroupPurchasingBean groupPurchasingBean);

        void onkillGoodsClick(SecKillGoodsListBean.DataBean killBean);

        /**
         * Called from convert whenever the seckill row is bound while killTimeBean is still null,
         * so it can fire again on every rebind until the data arrives.
         */
        void getSecKillTimeData(int position);

        /**
         * Fired when a section tab is tapped, with the row position, the tab's section_id and its
         * index in the tab strip.
         */
        void getSeckillGoods(int position, int section_id, int sectionPos);

        void onPvVideoClick(HomeBean.DataBean.PvVideoBean pvVideoBean);

        void onAdvClick(HomeBean.DataBean.PlateSortingBean.BannerDataBean data);

        void onNormalVideoClick(HomeBean.DataBean.NormalVideoBean videoBean);

        /**
         * Receives entries from index_partition_location for the three-image block, not from the
         * banner plate.
         */
        void on4TabClick(HomeBean.DataBean.IndexBannerBean indexBannerBean);

        void onMareting(HomeBean.DataBean.MarketingBean marketingBean);

        void onServiceGuarantees(HomeBean.DataBean.ServiceGuaranteesBean serviceGuaranteesBean);

        void onNavigationClick(HomeBean.DataBean.ProductCateBean productCateBean);

        void onActivityGoodsClick(HomeBean.DataBean.ActivityBean.ListBeanX listBeanX);

        void onActivityBannerChildClick(HomeBean.DataBean.ActivityBean.ChildBean childBean);

        void onActivityBannerClick( HomeBean.DataBean.ActivityBean data);

        void onActivityAdvClick( HomeBean.DataBean.ActivityBean data);
    }


}
