/*
 * Shows each member of a group order as a round avatar with the nickname, both taken directly from
 * the bean.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OpenDetailBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class MyOpeningGroupDetailAdapter extends BaseQuickAdapter<OpenDetailBean.DataBean.ChildListBean, BaseViewHolder> {

    public MyOpeningGroupDetailAdapter() {
        super(R.layout.item_my_open_group_detail);
    }

    @Override
    protected void convert(final BaseViewHolder holder, OpenDetailBean.DataBean.ChildListBean item) {
        // The cast requires iv_image in item_my_open_group_detail to be an ImageView.
        View view = holder.getView(R.id.iv_image);
        ImageViewUtils.loadCircleImage((ImageView)view,item.getHead_pic(),mContext);
        holder.setText(R.id.tv_name,item.getNickname());
    }
}
