/*
 * Shows each label from the supplied list as a text row holding its name.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MyLabelBean;

import java.util.List;

public class MyLabelsAdapter extends BaseQuickAdapter<MyLabelBean, BaseViewHolder> {

    public MyLabelsAdapter(List<MyLabelBean> data) {
        super(R.layout.item_my_labels, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLabelBean bean) {
        holder.setText(R.id.tv_label, bean.getName());
    }
}
