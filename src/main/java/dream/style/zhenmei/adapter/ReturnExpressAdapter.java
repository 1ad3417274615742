/*
 * Renders a list of logistics entries, each showing a status text and a time in a timeline row.
 * The connector views above and below each entry are hidden on the first and last rows, so the
 * timeline starts and ends at the outer entries.
 */
package dream.style.zhenmei.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ReturnExpressBean;

import java.util.List;

public class ReturnExpressAdapter extends BaseQuickAdapter<ReturnExpressBean.DataBean.LogisticsBean, BaseViewHolder> {

  

    private OnViewClickListener onViewClickListener;

    
    public ReturnExpressAdapter( List<ReturnExpressBean.DataBean.LogisticsBean> data) {
        super(R.layout.information_list_time, data);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final ReturnExpressBean.DataBean.LogisticsBean item) {

        helper.setText(R.id.tv_progress, item.getStatus());
        helper.setText(R.id.tv_time, item.getTime());
        View view_1 = helper.getView(R.id.view_1);
        // The first row (position 0) has nothing above it, so its upper connector is removed with
        // GONE rather than left as empty space.
        if(helper.getAdapterPosition()==0){
            view_1.setVisibility(View.GONE);
        }else{
            view_1.setVisibility(View.VISIBLE);
        }

        View view_3 = helper.getView(R.id.view_3);
        // With three entries, only position 2 hides the lower connector; a single entry hides both
        // connectors.
        if (helper.getAdapterPosition()== getData().size()-1){
            view_3.setVisibility(View.GONE);
        }else{
            view_3.setVisibility(View.VISIBLE);
        }




    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void onClickItem(int status);

        void deleteItem(int status);

    }

}
