/*
 * Shows a four-column grid of product categories and opens the matching listing when one is
 * tapped. The constructor stores the list as a Serializable argument, and initView reads it back
 * from the arguments. The adapter therefore works from that argument rather than from the field
 * the constructor set.
 */
package dream.style.zhenmei.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.zm.base.BaseFragment;
import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.HomeClassifyAdapter;
import dream.style.zhenmei.listener.OnItemClickListener;
import dream.style.zhenmei.main.activity_zone.ActivityZoneActivity;

import java.util.List;

public class HomeProductCateFragment extends BaseFragment {

    List<HomeBean.DataBean.ProductCateBean> mData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public HomeProductCateFragment(List<HomeBean.DataBean.ProductCateBean> mData) {
        this.mData = mData;
        Bundle bundle = new Bundle();
        // This cast needs the passed list to implement Serializable; otherwise it throws
        // ClassCastException here.
        bundle.putSerializable("mData", (java.io.Serializable) mData);
        setArguments(bundle);
    }

    /**
     * Used when the system recreates the fragment; it relies on the saved arguments still carrying
     * "mData".
     */
    public HomeProductCateFragment() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_home_product_cate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mData = (List<HomeBean.DataBean.ProductCateBean>) getArguments().getSerializable("mData");
        HomeClassifyAdapter adapter = new HomeClassifyAdapter(mContext, mData);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Category id 1 goes to OverseasPurchaseActivity with type "1". Every other id
                // opens ActivityZoneActivity with that id as type_id, plus the banner and the name
                // as the title.
                if(mData.get(position).getId()!=1){
                    startActivity(new Intent(getContext(), ActivityZoneActivity.class)
                            .putExtra("type_id", mData.get(position).getId())
                            .putExtra("banner", mData.get(position).getBanner())
                            .putExtra("title", mData.get(position).getName()));
                }else{
                    startActivity(new Intent(getContext(), OverseasPurchaseActivity.class)
                            .putExtra("type", mData.get(position).getId() + ""));
                }
            }
        });
    }

}
