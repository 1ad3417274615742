/*
 * Renders each activity-zone section as a titled card whose product area depends on display_type.
 * Types 1, 2, 3 and any other value fill the inner RecyclerView: 2 as a two-column grid, 3 through
 * a separate adapter, the rest as a vertical list, each opening goods detail on tap. Type 4 pages
 * products three at a time through fragments in a RecyclerViewPager. The background image and the
 * ad list show only when present, and ad taps go to the listener set by the host.
 */
package dream.style.zhenmei.main.activity_zone;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.view.RecyclerViewPager;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.ActivityZoneAdAdapter;
import dream.style.zhenmei.main.goods.detail.GoodsHelper;
import dream.style.zhenmei.main.store.fragment.home.FragmentPagerAdapter;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityZoneAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ListBeanX,BaseViewHolder> {

    /**
     * Host activity used to open goods details; fragmentManager backs the fragments of the type 4
     * pager.
     */
    Activity activity;
    FragmentManager fragmentManager;
    public ActivityZoneAdapter(FragmentManager fragmentManager, Activity activity) {
        super(R.layout.item_activity_area);
        this.fragmentManager=fragmentManager;
        this.activity=activity;
    }

    /**
     * Optional; ad taps are ignored while it is null.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener{
        void onClickAd(ActivityZoneDetailBean.DataBean.ListBeanX.AdListBean mData);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActivityZoneDetailBean.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_name,item.getName());

        RecyclerView recyclerView=helper.getView(R.id.recyclerview);
        RecyclerViewPager viewpager=helper.getView(R.id.viewpager);
        // Each bind builds a new inner adapter and layout manager for this section.
        if(item.getDisplay_type()==2) {
            ActivityZoneProductAdapter adapter = new ActivityZoneProductAdapter(item.getDisplay_type(),item.getId());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   // The position indexes item.getList(), the same list handed to the inner
                   // adapter.
                   GoodsHelper.launch(activity,item.getList().get(position).getId());
                }
            });
        }
        else if(item.getDisplay_type()==1) {
            ActivityZoneProductAdapter adapter = new ActivityZoneProductAdapter(item.getDisplay_type(),item.getId());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   GoodsHelper.launch(activity,item.getList().get(position).getId());
                }
            });
        }
        else if(item.getDisplay_type()==3) {
            ActivityZoneProductType3Adapter adapter = new ActivityZoneProductType3Adapter(item.getDisplay_type(),item.getId());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   GoodsHelper.launch(activity,item.getList().get(position).getId());
                }
            });
        }
        //轮播图类型
        else if(item.getDisplay_type()==4) {

            // For an empty type 4 list, both containers are hidden.
            if(item.getList().size()>0) {
                recyclerView.setVisibility(View.GONE);
                viewpager.setVisibility(View.VISIBLE);
                // For example, 7 products give the pages [0,1,2], [3,4,5] and [6], and 8 give
                // [0,1,2], [3,4,5] and [7,6].
                List<List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean>> mDatas = splitIntoPagesOfThree(item.getList());
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    fragments.add(new ActivityZoneAdapterFragment(mDatas.get(i)));
                }
                // A new FragmentPagerAdapter, built on the host's fragmentManager, is set on every
                // bind.
                viewpager.setAdapter(new FragmentPagerAdapter(fragmentManager, fragments));
            } else {
                recyclerView.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
            }

        }
        else {
            ActivityZoneProductAdapter adapter = new ActivityZoneProductAdapter(item.getDisplay_type(),item.getId());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.getList());
            recyclerView.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsHelper.launch(activity,item.getList().get(position).getId());
                }
            });
        }

        FrameLayout top_layout=helper.getView(R.id.top_layout);
        ImageView iv_big=helper.getView(R.id.iv_big);
        // A null or empty background URL hides the top layout; otherwise the image loads and the
        // layout is shown.
        if(item.getBg_img()!=null) {
            if (!item.getBg_img().equals("")) {
                ImageViewUtils.loadImageByUrl(iv_big, item.getBg_img(),mContext);
                top_layout.setVisibility(View.VISIBLE);
            } else {
                top_layout.setVisibility(View.GONE);
            }
        }
        else
        {
            top_layout.setVisibility(View.GONE);
        }

        RecyclerView ad_recyclerview=helper.getView(R.id.ad_recyclerview);

        // A null or empty ad list hides the ad RecyclerView.
        if(item.getAdList()!=null) {
            if(item.getAdList().size()>0)
            {
                ActivityZoneAdAdapter adAdapter=new ActivityZoneAdAdapter(item.getAdList());
                ad_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                ad_recyclerview.setAdapter(adAdapter);
                ad_recyclerview.setVisibility(View.VISIBLE);
                adAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(onViewClickListener!=null)
                        {
                            // The position indexes item.getAdList(), the list given to
                            // ActivityZoneAdAdapter.
                            onViewClickListener.onClickAd(item.getAdList().get(position));
                        }
                    }
                });
            }
            else
            {
                ad_recyclerview.setVisibility(View.GONE);
            }
        }
        else
        {
            ad_recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Builds full pages of three in order, then one page for the leftover items, filled from the
     * end of the list backwards. An empty list returns no pages, and fewer than three items give a
     * single reversed page, for example [a,b] becomes [[b,a]].
     */
    private List<List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean>> splitIntoPagesOfThree(List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean> ListData) {
        List<List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean>> mDatas=new ArrayList<>();
        int number=0;
        int num=ListData.size()%3;
        int num1=ListData.size()/3;
        for(int i=0;i<num1;i++)
        {
            List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean> item=new ArrayList<>();
            for(int z=0;z<3;z++)
            {
                item.add(ListData.get(number+z));
            }
            number=number+3;
            mDatas.add(item);
        }
        if(num>0)
        {
            List<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean> item=new ArrayList<>();
            for(int i =0;i<num;i++)
            {
                item.add(ListData.get(ListData.size()-(i+1)));
            }
            mDatas.add(item);
        }
        return mDatas;
    }
}
