/*
 * Groups an order confirmation's products by merchant. Each row shows a merchant name above a
 * vertical nested list of that merchant's products, drawn by a new ConfirmOrderAdapter. The whole
 * ConfirmOrderBean given to the constructor is kept so that every row can read its is_group flag.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ConfirmOrderBean;

public class FillOrderMemchantOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.ProductInfoBean, BaseViewHolder> {


    Context context;

    /**
     * Read on every bind, and convert calls getData() on it. It has to hold data before the list
     * is displayed.
     */
    ConfirmOrderBean confirmOrderBean;

    public FillOrderMemchantOrderAdapter(Context context, ConfirmOrderBean confirmOrderBean) {
        super(R.layout.item_fillorder_memchant);
        this.context = context;
        this.confirmOrderBean = confirmOrderBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.ProductInfoBean item) {
        TextView tv_memchant_name = helper.getView(R.id.tv_memchant_name);

        // An is_group of exactly 1 hides the name. Any other value, such as 0, shows the
        // merchant's name.
        if(confirmOrderBean.getData().getIs_group() !=1){
            tv_memchant_name.setText(item.getMerchant_info().getName());
        }else {
            tv_memchant_name.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new nested adapter and layout manager are made on each bind, built with the inherited
        // mContext rather than the context field.
        ConfirmOrderAdapter adapter = new ConfirmOrderAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getProduct_list());
    }

    /**
     * Stored by setOnViewClickListener. The interface declares no methods.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
