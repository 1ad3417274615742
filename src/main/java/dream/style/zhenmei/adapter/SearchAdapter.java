/*
 * Binds product search results to rows showing name, price, comment counts, image, merchant name,
 * growth value and sales. A tap on the store entry goes to an optional listener along with the
 * row's product.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProductListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class SearchAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {

  

    private OnViewClickListener onViewClickListener;

    
    public SearchAdapter() {
        super(R.layout.search_product_list_time);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final ProductListBean.DataBean.ListBean item) {

        helper.setText(R.id.name, item.getProduct_name());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // Concatenating with "" selects the CharSequence overload of setText, whatever numeric
        // type the counts have.
        helper.setText(R.id.comment_total, "" + item.getComment_total());
        helper.setText(R.id.good_comment, "" + item.getGood_comment());



        ImageViewUtils.filletImage(helper.getView(R.id.image),item.getImage(),5,mContext);
        View view = helper.getView(R.id.view_line);
        // The divider depends on the whole list size, not the position. A one-result list hides
        // it, and with two or more results every row shows it, the last row included.
        if(getData().size()==1){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_merchant_name,item.getName());
        helper.setOnClickListener(R.id.tv_in_store, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so while it is null the tap is ignored.
                if(onViewClickListener!=null)onViewClickListener.onClickGoMerchant(item);
            }
        });
        helper.setText(R.id.tv_pv,mContext.getResources().getString(R.string.growth_value)+":"+item.getPv());
        // The sales label prefix is fixed in the code, while the growth-value label comes from
        // string resources.
        helper.setText(R.id.tv_sales,"累计销量:"+item.getSales());


    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void onClickGoMerchant(ProductListBean.DataBean.ListBean item);

    }

}
