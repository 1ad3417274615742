/*
 * Renders the merchant sub-category entries from the list passed to the constructor, each as a
 * picture with corner radius 10 and a name.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantCategoriesBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class MerchantClassifyGoodsSubAdapter extends BaseQuickAdapter<MerchantCategoriesBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public MerchantClassifyGoodsSubAdapter(List<MerchantCategoriesBean.DataBean.ListBeanX.ListBean> listBeans) {
        super(R.layout.classifcation_product_list_time, listBeans);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MerchantCategoriesBean.DataBean.ListBeanX.ListBean item) {
        //判断item是否为空，如果为空就不加载其他的了
        if (item == null) {
            // Returning early leaves whatever image and name the recycled row last showed.
            return;
        }
        // The cast requires iv_pic in the layout to be an ImageView; any other view type throws
        // ClassCastException here.
        View view = helper.getView(R.id.iv_pic);
        ImageViewUtils.filletImage((ImageView) view, item.getPic(),10,mContext);
        helper.setText(R.id.tv_name, item.getName());
    }
}
