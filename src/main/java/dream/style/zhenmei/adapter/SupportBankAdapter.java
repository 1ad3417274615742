/*
 * Shows each supported bank as its name in tv_bank and its icon, loaded from the item's icon URL,
 * in iv_bank, using the item_support_bank layout.
 */
package dream.style.zhenmei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.SupportBankBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.util.List;

public class SupportBankAdapter extends BaseQuickAdapter<SupportBankBean.DataBean, BaseViewHolder> {
    public SupportBankAdapter(List<SupportBankBean.DataBean> data) {
        super(R.layout.item_support_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportBankBean.DataBean item) {
        helper.setText(R.id.tv_bank,item.getName());
        // The cast is needed because getView here is used without a type hint.
        ImageViewUtils.loadImageByUrl((ImageView) helper.getView(R.id.iv_bank),item.getIcon(),mContext);
    }
}
