/*
 * Binds after-sale return requests to rows showing product image, name, quantity and return
 * number. It chooses which action buttons appear from two inputs: the list type given at
 * construction, and each item's return type and extend record. Button taps go to an optional
 * OnViewClickListener along with the row's item, and nothing happens when no listener is set.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ReturnListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class ReturnListAdapter extends BaseQuickAdapter<ReturnListBean.DataBean.ListBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;
    /**
     * List mode is fixed at construction: "process" shows the cancel button, and any other value
     * shows the memo-check button. It must not be null, because convert calls equals on it.
     */
    String type;

    public ReturnListAdapter(String type) {
        super(R.layout.item_after_sale_processing);
        this.type = type;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ReturnListBean.DataBean.ListBean item) {
        TextView tv_input_memo = helper.getView(R.id.tv_input_memo);
        TextView tv_check_logistical = helper.getView(R.id.tv_check_logistical);
        // Rounds the product image corners with radius 5. Every item needs a non-null order
        // product, since name and image are read from it.
        ImageViewUtils.filletImage(helper.getView(R.id.image), item.getOrder_product().getProduct_image(), 5, mContext);
        helper.setText(R.id.name, item.getOrder_product().getProduct_name());
        helper.setText(R.id.number, mContext.getResources().getString(R.string.num) + item.getReturn_num());
        // Return type 1 shows the returned-goods label, and every other value, including 3, shows
        // the exchange label instead.
        if (item.getReturn_type() == 1) {
            ((TextView) helper.getView(R.id.tv_returned_goods)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_exchange_goods)).setVisibility(View.GONE);
        } else {
            ((TextView) helper.getView(R.id.tv_returned_goods)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_exchange_goods)).setVisibility(View.VISIBLE);

        }
        TextView tv_modify_apply = helper.getView(R.id.tv_modify_apply);
        TextView tv_cancel_apply = helper.getView(R.id.tv_cancel_apply);
        TextView tv_check_memo = helper.getView(R.id.tv_check_memo);
        // Only the "process" list can cancel an application, and other lists show the memo-check
        // button instead. The modify button is hidden in both branches.
        if (type.equals("process")) {
            tv_cancel_apply.setVisibility(View.VISIBLE);
            tv_modify_apply.setVisibility(View.GONE);
            tv_check_memo.setVisibility(View.GONE);
        } else {
            tv_cancel_apply.setVisibility(View.GONE);
            tv_modify_apply.setVisibility(View.GONE);
            tv_check_memo.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_order_sn, mContext.getResources().getString(R.string.after_sales_order_no) + item.getReturn_sn());
        //编辑申请
        tv_modify_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null)
                    onViewClickListener.editApply(item);
            }
        });




        // The icon and caption are set on every branch because row holders are recycled, so a
        // reused row cannot keep an earlier item's icon.
        ImageView ivType = helper.getView(R.id.iv_type);
        TextView tvType = helper.getView(R.id.tv_type);

        if (item.getReturn_type() == 1) {
            ivType.setBackgroundResource(R.drawable.icon_return_good);
            tvType.setText(mContext.getResources().getString(R.string.returned_goods));
            // For goods returns, a null extend record offers the express-number input button, and
            // any non-null record swaps it for the logistics check button.
            if(item.getOrder_return_extend()==null){
                tv_input_memo.setVisibility(View.VISIBLE);
                tv_check_logistical.setVisibility(View.GONE);
            }else{
                tv_input_memo.setVisibility(View.GONE);
                tv_check_logistical.setVisibility(View.VISIBLE);
            }

        } else if (item.getReturn_type() == 3) {
            ivType.setBackgroundResource(R.drawable.icon_return_money);
            tvType.setText(mContext.getResources().getString(R.string.return_money));
            tv_input_memo.setVisibility(View.GONE);
            tv_check_logistical.setVisibility(View.GONE);
        } else {
            // Unknown return types clear the icon with resource 0, blank the caption and hide both
            // shipping buttons.
            ivType.setBackgroundResource(0);
            tvType.setText("");
            tv_input_memo.setVisibility(View.GONE);
            tv_check_logistical.setVisibility(View.GONE);
        }
        //撤销申请
        tv_cancel_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null)
                    onViewClickListener.cancelApply(item);
            }
        });
        //填写快递单号
        tv_input_memo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null)
                    onViewClickListener.inputMemo(item);
            }
        });
        //查看物流
        tv_check_logistical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null)
                    onViewClickListener.checkLogistical(item);
            }
        });


    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    /**
     * Each callback matches one button in the row and receives the whole row item.
     */
    public interface OnViewClickListener {
        void editApply(ReturnListBean.DataBean.ListBean item);

        void cancelApply(ReturnListBean.DataBean.ListBean item);

        void inputMemo(ReturnListBean.DataBean.ListBean item);

        void checkLogistical(ReturnListBean.DataBean.ListBean item);
    }

}
