/*
 * Shows the home screen as a RecyclerView of plates. setShowList keeps the plates the server marks
 * as shown and stamps each one with a display type. getItemViewType returns that type, and
 * onCreateViewHolder uses it to inflate a matching layout and holder. onBindViewHolder fills each
 * holder with a new inner adapter built from the shared data, the seckill fields or the plate's
 * own banner data, and routes inner clicks to one OnItemClickListener with the bean at the clicked
 * index. The constructor and setData rebuild the row list at once, but the seckill setters only
 * change fields read on the next bind, so the adapter must be notified after any of them.
 */
package dream.style.zhenmei.main.home.newhome.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.HomeActivityZoneAdapter;
import dream.style.zhenmei.adapter.HomeAllKindsOfAdvAdapter;
import dream.style.zhenmei.adapter.HomeClassifyAdapter;
import dream.style.zhenmei.adapter.HomeGroupPurchasingAdapter;
import dream.style.zhenmei.adapter.HomeKillAdapter;
import dream.style.zhenmei.adapter.HomeKillTitleAdapter;
import dream.style.zhenmei.adapter.HomeMarketingAdAdapter;
import dream.style.zhenmei.adapter.HomeServiceGuaranteesAdapter;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.main.home.adapter.HomeProductCateAdapter;
import dream.style.zhenmei.main.home.newhome.constant.HomeConstant;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemActivityViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemBannerAdvViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemGroupPurchasingViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemIndexPartitionViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemKillViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemMarketingViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemProductCateViewHolder;
import dream.style.zhenmei.main.home.newhome.holder.HomeItemServiceGuarantesViewHolder;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity handed to every inner adapter and layout manager created during binding; public, so
     * other code can read or replace it.
     */
    public FragmentActivity mContext;
    /**
     * Rows in display order, rebuilt in place by setShowList; getItemCount and getItemViewType
     * both read it, so its size fixes the row count and each entry's display type fixes its
     * layout.
     */
    List<HomeBean.DataBean.PlateSortingBean> showList = new ArrayList<>();
    /**
     * Home payload; every section except the banner reads its list from here at bind time, and
     * several click handlers read it again when tapped, so after setData they see the new lists.
     */
    HomeBean.DataBean data;
    /**
     * Supplies the section titles for the seckill row; replaced only through the constructor or
     * setData.
     */
    SecKillTimeListBean.DataBean killTimeBean;//秒杀时间
    /**
     * Handed to HomeKillAdapter on each seckill bind and indexed by the goods-click handler; it is
     * replaced by reference and never edited here.
     */
    List<SecKillGoodsListBean.DataBean> killGoodsListBeanList;//对应的某一时段的秒杀商品列表
    /**
     * Passed unchanged to HomeKillAdapter on every seckill bind; changing it has no visible effect
     * until that row is bound again.
     */
    int kill_statusId;//秒杀下标 处理选中状态的

    /**
     * Stores the snapshot and builds showList right away, so getItemCount is correct before the
     * first layout pass; data must be non-null because setShowList dereferences it.
     */
    public HomeBaseAdapter(FragmentActivity mContext,HomeBean.DataBean data,SecKillTimeListBean.DataBean killTimeBean,List<SecKillGoodsListBean.DataBean> killGoodsListBeanList,int kill_statusId) {
        this.mContext = mContext;
        this.data = data;
        this.killTimeBean=killTimeBean;
        this.killGoodsListBeanList=killGoodsListBeanList;
        this.kill_statusId=kill_statusId;
        setShowList();
    }

    /**
     * Filters data's plate list into showList. Only plates whose is_show equals 1 and whose code
     * matches a case below are kept, in server order, and each kept plate gets its display type
     * written onto the bean itself. Example: plates [index_banner shown, seckill hidden, marketing
     * shown, an unlisted code shown] yield two rows, banner then marketing. A null plate list
     * leaves showList empty, so the adapter shows nothing.
     */
    private void setShowList(){
        // Cleared first so that a second call from setData replaces the rows rather than appending
        // to them.
        showList.clear();
        List<HomeBean.DataBean.PlateSortingBean> plates=data.getPlate_sorting();
        if (plates!=null) {
            for (int i = 0; i < plates.size(); i++) {
                if (plates.get(i).getIs_show()==1) {
                    // A switch on a String throws NullPointerException when getCode() returns
                    // null, so every shown plate needs a code; codes with no case are skipped.
                    switch (plates.get(i).getCode()) {
                        case "index_banner"://轮播
                            plates.get(i).setDisplay_type(HomeConstant.itembanneradv);
                            showList.add(plates.get(i));
                            break;
                        case "index_partition"://四大导航
                            plates.get(i).setDisplay_type(HomeConstant.item_index_partition);
                            showList.add(plates.get(i));
                            break;
                        case "product_cate"://产品分类
                            plates.get(i).setDisplay_type(HomeConstant.item_product_cate);
                            showList.add(plates.get(i));
                            break;
                        case "pv_video"://魔术变装短视频
                            plates.get(i).setDisplay_type(HomeConstant.item_pv_video);
                            showList.add(plates.get(i));
                            break;
                        case "normal_video"://陪你吃饭短视频
                            plates.get(i).setDisplay_type(HomeConstant.item_normal_video);
                            showList.add(plates.get(i));
                            break;
                        case "live_room"://直播
                            plates.get(i).setDisplay_type(HomeConstant.item_live_room);
                            showList.add(plates.get(i));
                            break;
                        case "seckill"://秒杀
                            plates.get(i).setDisplay_type(HomeConstant.item_seckill);
                            showList.add(plates.get(i));
                            break;
                        case "service_guarantees"://品牌保障
                            plates.get(i).setDisplay_type(HomeConstant.item_service_guarantees);
                            showList.add(plates.get(i));
                            break;
                        case "group_purchasing"://拼单抢购
                            plates.get(i).setDisplay_type(HomeConstant.item_group_purchasing);
                            showList.add(plates.get(i));
                            break;
                        case "marketing"://营销通道
                            plates.get(i).setDisplay_type(HomeConstant.marketing);
                            showList.add(plates.get(i));
                            break;

                        case "activity"://活动专区
                            plates.get(i).setDisplay_type(HomeConstant.itemactivity);
                            showList.add(plates.get(i));
                            break;
                    }
                }
            }
        }
    }
    /**
     * Maps the type from getItemViewType to a layout and holder class. onBindViewHolder later
     * picks its branch with instanceof on that holder class, so a new section needs a matching
     * case both here and there.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        switch (viewType) {
            case HomeConstant.itembanneradv:
                // Inflated with attachToRoot false so RecyclerView can add the view itself;
                // attaching here would make RecyclerView throw when the view already has a parent.
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_banneradv, viewGroup, false);
                holder = new HomeItemBannerAdvViewHolder(itemView);
                break;
            case HomeConstant.itemactivity:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_activity, viewGroup, false);
                holder = new HomeItemActivityViewHolder(itemView);
                break;
            case HomeConstant.item_index_partition:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index_partition, viewGroup, false);
                holder = new HomeItemIndexPartitionViewHolder(itemView);
                break;
            case HomeConstant.item_product_cate:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_product_cate, viewGroup, false);
                holder = new HomeItemProductCateViewHolder(itemView);
                break;
            case HomeConstant.item_seckill:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_seckill, viewGroup, false);
                holder = new HomeItemKillViewHolder(itemView);
                break;

            case HomeConstant.item_service_guarantees://品牌保障
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_serviceguarantes, viewGroup, false);
                holder = new HomeItemServiceGuarantesViewHolder(itemView);
                break;
            case HomeConstant.item_group_purchasing:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_group_purchasing, viewGroup, false);
                holder = new HomeItemGroupPurchasingViewHolder(itemView);
                break;
            case HomeConstant.marketing://营销通道
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_marketing, viewGroup, false);
                holder = new HomeItemMarketingViewHolder(itemView);
                break;
            // Any view type matched by no case gets the banner layout and holder, which
            // onBindViewHolder then fills from that plate's banner data.
            default:
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homeitem_banneradv, viewGroup, false);
                holder = new HomeItemBannerAdvViewHolder(itemView);
                break;
        }

        return holder;

    }

    /**
     * Picks the section by the holder's class, not by the display type, and every branch creates a
     * new inner adapter and layout manager on each bind, so a rebound row reflects the current
     * fields. Position indexes showList only in the banner branch; the seckill branch passes it on
     * as the row index in getSeckillGoods.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (holder instanceof HomeItemBannerAdvViewHolder) {
            // Each banner row reads banner_data from its own plate, whereas the other sections
            // read shared lists from data.
            RecyclerView banner_rv = ((HomeItemBannerAdvViewHolder) holder).banner_adv;
            banner_rv.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off so the inner vertical list does not scroll on its own
            // and drags move the outer list instead.
            banner_rv.setNestedScrollingEnabled(false);
            HomeAllKindsOfAdvAdapter homeAllKindsOfAdvAdapter = new HomeAllKindsOfAdvAdapter(mContext,showList.get(position).getBanner_data());
            banner_rv.setAdapter(homeAllKindsOfAdvAdapter);
        } else if (holder instanceof HomeItemServiceGuarantesViewHolder) {
            RecyclerView service_guarantees_rv = ((HomeItemServiceGuarantesViewHolder) holder).service_guarantees_rv;
            // A null guarantees list skips the whole branch, so no adapter or layout manager is
            // set on this bind.
            if (data.getService_guarantees() != null) {
                HomeServiceGuaranteesAdapter mHomeServiceGuaranteesAdapter = new HomeServiceGuaranteesAdapter(mContext, data.getService_guarantees());
                service_guarantees_rv.setAdapter(mHomeServiceGuaranteesAdapter);
                service_guarantees_rv.setLayoutManager(new LinearLayoutManager(mContext));
                mHomeServiceGuaranteesAdapter.setOnViewClickListener(new HomeServiceGuaranteesAdapter.OnViewClickListener() {
                    @Override
                    public void onServiceGuaranteesClick(int position) {
                        HomeBean.DataBean.ServiceGuaranteesBean bean = data.getService_guarantees().get(position);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onServiceGuarantees(bean);
                        }
                    }
                });
            }
        } else if (holder instanceof HomeItemKillViewHolder) {//秒杀
            HomeItemKillViewHolder killHolder = (HomeItemKillViewHolder) holder;
            // A null killTimeBean (no time list loaded) or an empty section list only hides the
            // title and leaves both inner lists as they were.
            if (killTimeBean != null && killTimeBean.getSeckill_section().size() > 0) {
                killHolder.tv_left_title.setVisibility(View.VISIBLE);//显示标题

                // Section titles scroll horizontally in kill_rv, and the goods for the chosen
                // section fill content_rv, which also scrolls horizontally.
                HomeKillTitleAdapter mHomeKillTitleAdapter = new HomeKillTitleAdapter(mContext, killTimeBean.getSeckill_section());
                killHolder.kill_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                killHolder.kill_rv.setAdapter(mHomeKillTitleAdapter);

                // kill_statusId and killGoodsListBeanList are read as they stand now, so the
                // setters must run before this row is rebound for a new section's goods to show.
                HomeKillAdapter mHomeKillAdapter=new HomeKillAdapter(mContext,killGoodsListBeanList,kill_statusId);
                killHolder.content_rv.setAdapter(mHomeKillAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                killHolder.content_rv.setLayoutManager(manager);

                mHomeKillTitleAdapter.setOnItemClickListener(new HomeKillTitleAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pn0, int pn) {
                        if (mOnItemClickListener!=null) {
                            mOnItemClickListener.getSeckillGoods(position,pn0,pn);
                        }
                    }
                });
                mHomeKillAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {//秒杀商品点击
                    @Override
                    public void onItemClick(int pn) {
                        // Reads the killGoodsListBeanList field at click time, not the list the
                        // inner adapter was built with.
                        SecKillGoodsListBean.DataBean  bean = killGoodsListBeanList.get(pn);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onkillGoodsClick(bean);
                        }
                    }
                });

            } else {
                killHolder.tv_left_title.setVisibility(View.GONE);//不显示标题
            }
        } else if (holder instanceof HomeItemActivityViewHolder) {//活动专区
            HomeItemActivityViewHolder activityHolder = (HomeItemActivityViewHolder) holder;
            // A null or empty activity list skips binding. Otherwise the list is captured in
            // mList, so clicks index the list present at bind time even if setData later swaps
            // data.
            if(data.getActivity()!=null&&data.getActivity().size() > 0) {
                List<HomeBean.DataBean.ActivityBean> mList = data.getActivity();
                HomeActivityZoneAdapter mAdapter=new HomeActivityZoneAdapter(mContext,mList);
                RecyclerView rv=activityHolder.adv_rv;
                rv.setAdapter(mAdapter);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                mAdapter.setOnItemClickListener(new HomeActivityZoneAdapter.OnItemClickListener() {
                    @Override
                    public void onGoodsBannerClick(int pn) {
                        // onGoodsBannerClick and onAdvClick look up the same ActivityBean and
                        // differ only in which receiver method they call.
                        HomeBean.DataBean.ActivityBean bean = mList.get(pn);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onActivityBannerClick(bean);
                        }
                    }

                    @Override
                    public void onGoodsItemClick(int pn, int pnn) {
                        // pn picks the activity and pnn the goods item inside its list;
                        // onBannerChildClick below uses the same two-level indexing on getChild.
                        HomeBean.DataBean.ActivityBean.ListBeanX listBeanX = mList.get(pn).getList().get(pnn);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onActivityGoodsClick(listBeanX);
                        }
                    }

                    @Override
                    public void onBannerChildClick(int pn, int pnn) {
                        HomeBean.DataBean.ActivityBean.ChildBean childBean = mList.get(pn).getChild().get(pnn);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onActivityBannerChildClick(childBean);
                        }
                    }

                    @Override
                    public void onAdvClick(int pn) {
                        HomeBean.DataBean.ActivityBean bean = mList.get(pn);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onActivityAdvClick(bean);
                        }
                    }
                });
            }
        } else if (holder instanceof HomeItemMarketingViewHolder) {//营销通道
            // Only a null list is skipped; an empty list still gets an adapter with nothing to
            // show.
            if (data.getMarketing()!= null) {
                HomeItemMarketingViewHolder marketingHolder = (HomeItemMarketingViewHolder) holder;
                HomeMarketingAdAdapter marketingAdAdapter = new HomeMarketingAdAdapter(mContext, data.getMarketing());
                marketingHolder.adv_rv.setAdapter(marketingAdAdapter);
                marketingHolder.adv_rv.setLayoutManager(new LinearLayoutManager(mContext));
                marketingAdAdapter.setOnViewClickListener(new HomeMarketingAdAdapter.OnViewClickListener() {
                    @Override
                    public void onMarketingAdClick(int position) {
                        // Reads data.getMarketing() again at click time, so the list in use then
                        // must also be non-null.
                        HomeBean.DataBean.MarketingBean bean = data.getMarketing().get(position);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onMareting(bean);
                        }
                    }
                });

            }
        } else if (holder instanceof HomeItemGroupPurchasingViewHolder) {//拼单抢购
            if (data.getGroup_purchasing()!= null) {
                HomeItemGroupPurchasingViewHolder groupPurchasingHolder = (HomeItemGroupPurchasingViewHolder) holder;
                // The title text is set on every bind and hidden when the list is empty; the
                // adapter is still attached, with zero items.
                groupPurchasingHolder.tv_content_title.setText("拼单抢购");
                if (data.getGroup_purchasing().size()==0)
                    groupPurchasingHolder.tv_content_title.setVisibility(View.GONE);
                HomeGroupPurchasingAdapter groupPurchasingAdapter = new HomeGroupPurchasingAdapter(data.getGroup_purchasing());
                groupPurchasingHolder.adv_rv.setAdapter(groupPurchasingAdapter);
                groupPurchasingHolder.adv_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));

                // BaseQuickAdapter's callback reports the tapped item's index, which is looked up
                // in the current group purchasing list when tapped.
                groupPurchasingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onGroupPurchasingItem(data.getGroup_purchasing().get(position));
                        }
                    }
                });
            }
        } else if (holder instanceof HomeItemProductCateViewHolder) {
            HomeItemProductCateViewHolder productCateHolder = (HomeItemProductCateViewHolder) holder;
            // More than eight categories use a staggered grid with span count 2 and HORIZONTAL
            // orientation, which gives two rows that scroll sideways; eight or fewer use a
            // four-column vertical grid. Example: 10 categories spread over the two sideways rows,
            // while 6 fill a row of four and a row of two. Only the chosen view is made visible
            // here, and getProduct_cate() must be non-null.
            if (data.getProduct_cate().size() > 8) {
                productCateHolder.recycler_product_cate.setVisibility(View.VISIBLE);
                HomeProductCateAdapter mHomeProductCateAdapter = new HomeProductCateAdapter(mContext, data.getProduct_cate());
                productCateHolder.recycler_product_cate.setItemAnimator(new DefaultItemAnimator());
                productCateHolder.recycler_product_cate.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
                productCateHolder.recycler_product_cate.setAdapter(mHomeProductCateAdapter);
                mHomeProductCateAdapter.setOnViewClickListener(new HomeProductCateAdapter.OnViewClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        mOnItemClickListener.onNavigationClick(data.getProduct_cate().get(position));
                    }
                });
            } else {
                productCateHolder.product_cate_rv.setVisibility(View.VISIBLE);
                HomeClassifyAdapter mHomeClassifyAdapter = new HomeClassifyAdapter(mContext, data.getProduct_cate());
                productCateHolder.product_cate_rv.setAdapter(mHomeClassifyAdapter);
                productCateHolder.product_cate_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                mHomeClassifyAdapter.setOnItemClickListener(new dream.style.zhenmei.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pn) {
                        HomeBean.DataBean.ProductCateBean bean = data.getProduct_cate().get(pn);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onNavigationClick(bean);
                        }
                    }
                });
            }

        } else if (holder instanceof HomeItemIndexPartitionViewHolder) {
            HomeItemIndexPartitionViewHolder indexPartitionViewHolder = (HomeItemIndexPartitionViewHolder) holder;
            // Images are loaded for at most three entries, one per list position. A list of two
            // fills iv_left and iv_right_top and leaves iv_right_bottom untouched.
            if (data.getIndex_partition_location().size() > 0) {
                ImageViewUtils.filletImage(indexPartitionViewHolder.iv_left, data.getIndex_partition_location().get(0).getImage_url(), 5, mContext);
            }
            if (data.getIndex_partition_location().size() > 1) {
                ImageViewUtils.filletImage(indexPartitionViewHolder.iv_right_top, data.getIndex_partition_location().get(1).getImage_url(), 5, mContext);
            }
            if (data.getIndex_partition_location().size() > 2) {
                ImageViewUtils.filletImage(indexPartitionViewHolder.iv_right_bottom, data.getIndex_partition_location().get(2).getImage_url(), 5, mContext);
            }
            // The three click listeners are set whatever the list size, and each reads its fixed
            // index from the current list only when tapped.
            indexPartitionViewHolder.iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.on4TabClick(data.getIndex_partition_location().get(0));
                    }
                }
            });

            indexPartitionViewHolder.iv_right_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.on4TabClick(data.getIndex_partition_location().get(1));
                    }
                }
            });

            indexPartitionViewHolder.iv_right_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.on4TabClick(data.getIndex_partition_location().get(2));
                    }
                }
            });
        }
    }

    /**
     * Returns the type setShowList stamped on the plate; showList must already be built, which the
     * constructor and setData ensure.
     */
    @Override
    public int getItemViewType(int position) {
        return showList.get(position).getDisplay_type();
    }
    @Override
    public int getItemCount() {
        return showList.size();
    }

    /**
     * Single receiver for every section's clicks; the handlers that check it for null drop their
     * events while it is unset.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Can be called before or after rows are bound, because the handlers read this field when a
     * click happens, not when they are created.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Contract the host implements; each method receives the bean the adapter looked up from the
     * clicked index, so the receiver does not need to know the row layout.
     */
    public interface OnItemClickListener {
        /**
         * 广告栏的点击事件
         *
         * @param plateSortingBean
         */
        void onAdvClick(HomeBean.DataBean.PlateSortingBean.BannerDataBean plateSortingBean);

        /**
         * 魔术视频鉴赏的点击事件
         *
         * @param pvVideoBean
         */
        void onPvVideoClick(HomeBean.DataBean.PvVideoBean pvVideoBean);

        /**
         * 陪你吃饭短视频的点击事件
         *
         * @param normalVideoBean
         */
        void onNormalVideoClick(HomeBean.DataBean.NormalVideoBean normalVideoBean);

        /**
         * 直播列表的点击事件
         *
         * @param liveRoomBean
         */
        void onLiveClick(HomeBean.DataBean.LiveRoomBean.ListBean liveRoomBean);

        /**
         * 公共跳转类型的适配器点击事件
         *
         * @param productCateBean
         */
        void onNavigationClick(HomeBean.DataBean.ProductCateBean productCateBean);

        /**
         * 活动专区的海报图片点击事件
         *
         * @param activityBean
         */
        void onActivityAdvClick(HomeBean.DataBean.ActivityBean activityBean);

        /**
         * 活动专区的维度条口点击事件
         *
         * @param activityBean
         */
        void onActivityBannerClick(HomeBean.DataBean.ActivityBean activityBean);

        /**
         * 活动专区的维度条口的Child的点击事件
         *
         * @param childBean
         */
        void onActivityBannerChildClick(HomeBean.DataBean.ActivityBean.ChildBean childBean);

        /**
         * 活动专区商品点击事件
         *
         * @param listBean
         */
        void onActivityGoodsClick(HomeBean.DataBean.ActivityBean.ListBeanX listBean);

        /**
         * 服务保障的点击事件
         *
         * @param serviceGuaranteesBean
         */
        void onServiceGuarantees(HomeBean.DataBean.ServiceGuaranteesBean serviceGuaranteesBean);

        /**
         * 拼单抢购
         * @param beanX
         */
        void onGroupPurchasingItem(HomeBean.DataBean.GroupPurchasingBean beanX);
        //营销通道广告
        void onMareting(HomeBean.DataBean.MarketingBean bean);


        /**
         *
         * @param bean 首页四大牌版跳转
         */
        void on4TabClick(HomeBean.DataBean.IndexBannerBean bean);

        //获取显示某个秒杀时间的秒杀商品信息
        void getSeckillGoods(int position, int pn, int pn1);
        //秒杀商品点击
        void onkillGoodsClick(SecKillGoodsListBean.DataBean bean);
        void getSecKillTimeData(int position);
    }
    //设置秒杀选中下标
    public void setKill_statusId(int kill_statusId) {
        // Only stores the index; HomeKillAdapter receives it on the seckill row's next bind, so
        // that row must be notified for the selection to show.
        this.kill_statusId = kill_statusId;
    }
    //设置新的秒杀商品列表
    public void setKillGoodsListBeanList(List<SecKillGoodsListBean.DataBean> killGoodsListBeanList) {
        // Replaces the list by reference; both the goods click handler and the next seckill bind
        // read this field.
        this.killGoodsListBeanList=killGoodsListBeanList;
    }
    //设置新的秒杀数据
    public void setData(HomeBean.DataBean data,SecKillTimeListBean.DataBean killTimeBean,List<SecKillGoodsListBean.DataBean> killGoodsListBeanList) {
        // Swaps all three snapshots and rebuilds showList, so the row count and types change at
        // once while kill_statusId keeps its old value. RecyclerView only picks up the new rows
        // after the adapter is notified.
        this.data = data;
        this.killTimeBean=killTimeBean;
        this.killGoodsListBeanList=killGoodsListBeanList;
        setShowList();
    }
}
