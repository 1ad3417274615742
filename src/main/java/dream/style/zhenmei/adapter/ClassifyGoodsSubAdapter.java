/*
 * Binds one product tile inside a category grid: its picture, loaded with a default icon as the
 * placeholder, and its name.
 */
package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.CateDataBean;
import dream.style.zhenmei.util.play.GlideUtil;

import java.util.List;

/**
 * 类说明：具体产品Adapter
 */

public class ClassifyGoodsSubAdapter extends BaseQuickAdapter<CateDataBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public ClassifyGoodsSubAdapter(List<CateDataBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.classifcation_product_list_time, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CateDataBean.DataBean.ListBeanX.ListBean item) {
        // Null entries return before any view is touched.
        if (item == null) {
            return;
        }
        ImageView view = helper.getView(R.id.iv_pic);

        // icon_default is passed to GlideUtil in a one-element array as the default image.
        GlideUtil.loadPhoto(mContext, view, item.getPic(), new int[]{R.drawable.icon_default});

        helper.setText(R.id.tv_name, item.getName());

    }
}
