/*
 * Shows merchant search results, each with a circular logo, name, favorable rate and a nested
 * three-column grid of that merchant's products. Taps on the merchant area and on any nested
 * product both go to one optional listener. For a product tap, the product is taken from the
 * item's product list by position.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class SearchMerchantAdapter extends BaseQuickAdapter<MerchantBean.DataBean.ListBean, BaseViewHolder> {

  

    private OnViewClickListener onViewClickListener;

    
    public SearchMerchantAdapter() {
        super(R.layout.layout_search_store);

    }


    @Override
    protected void convert(BaseViewHolder helper, final MerchantBean.DataBean.ListBean item) {
        ImageView ivMerchantImage = helper.getView(R.id.iv_merchant_image);
        ImageViewUtils.loadCircleImage(ivMerchantImage,item.getImage(),mContext);
        helper.setText(R.id.tv_memchant_name,item.getName());
        // The rate is followed by a percent sign, so a value of 98 appears after the resource text
        // as "98%".
        helper.setText(R.id.tv_good_comment,mContext.getResources().getString(R.string.favorable_rate)+item.getGood_comment()+"%");

        // A new child adapter and grid layout manager are built on every bind, so a recycled row
        // never keeps the previous merchant's products.
        final SearchMerchantProductAdapter adapter = new SearchMerchantProductAdapter();
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getProduct_list());
        helper.setOnClickListener(R.id.inmerchant_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onViewClickListener!=null)onViewClickListener.onClickItem(item);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes item.getProduct_list(), the same list passed to setNewData,
                // so position 0 is the first grid cell's product.
                if(onViewClickListener!=null)onViewClickListener.onClickProduct(item.getProduct_list().get(position));
            }
        });

    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void onClickProduct(MerchantBean.DataBean.ListBean.ProductListBean item);
        void onClickItem(MerchantBean.DataBean.ListBean item);

    }

}
