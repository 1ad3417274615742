/*
 * Fills one cell of a merchant's product grid with a rounded image (radius 5) and a price prefixed
 * with the full-width yuan sign.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class SearchMerchantProductAdapter extends BaseQuickAdapter<MerchantBean.DataBean.ListBean.ProductListBean, BaseViewHolder> {


    public SearchMerchantProductAdapter() {
        super(R.layout.layout_search_store_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBean.DataBean.ListBean.ProductListBean item) {
        // The view found under this id is assigned to a RoundedImageView, so the layout's image
        // must be that view type or a ClassCastException follows.
        RoundedImageView  roundedImageView= helper.getView(R.id.image);
        ImageViewUtils.filletImage(roundedImageView,item.getImage(),5,mContext);
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
    }
}
