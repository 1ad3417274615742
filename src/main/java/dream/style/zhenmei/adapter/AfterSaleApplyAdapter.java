package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AfterSaleApplyBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

/**
 * Lists the products of an order that may get after-sale service, each with an image, name,
 * quantity and sub-order number. An apply button is shown only when the item allows after-sale,
 * and its tap passes the whole item to the registered listener.
 */
public class AfterSaleApplyAdapter extends BaseQuickAdapter<AfterSaleApplyBean.DataBean.ListBean, BaseViewHolder> {

    public AfterSaleApplyAdapter() {
        super(R.layout.item_after_sale_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleApplyBean.DataBean.ListBean item) {

        ImageView iv = helper.getView(R.id.image);
        ImageViewUtils.loadImageByUrl(iv, item.getProduct_image(), mContext);

        helper.setText(R.id.name, item.getProduct_name());
        // Example: num 2 gives the localized num string followed by ":2".
        helper.setText(R.id.number, mContext.getResources().getString(R.string.num) + ":" + item.getNum());

        // Passes the bound item itself instead of a position, so the listener gets that row's data
        // directly.
        helper.setOnClickListener(R.id.tv_apply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickApply(item);
                }
            }
        });

        TextView tv_title = helper.getView(R.id.tv_title);

        TextView tv_apply = helper.getView(R.id.tv_apply);

        // The title is hidden in both handled cases; only the button's visibility depends on the
        // value. A value other than 0 or 1 leaves both views as a reused row left them.
        if (item.getAvailable_after_sale() == 0) {
            tv_title.setVisibility(View.GONE);
            tv_apply.setVisibility(View.GONE);
        } else if (item.getAvailable_after_sale() == 1) {
            tv_title.setVisibility(View.GONE);
            tv_apply.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_order_sn, "子订单号" + item.getOrder_sn());
    }

    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickApply(AfterSaleApplyBean.DataBean.ListBean item);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
