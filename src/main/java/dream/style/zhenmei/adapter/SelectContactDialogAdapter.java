/*
 * Lists saved contacts for a picker dialog, showing real name, ID card number and a default badge.
 * Tapping the edit button passes the row's contact to an optional listener.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.PersonListBean;

public class SelectContactDialogAdapter extends BaseQuickAdapter<PersonListBean.DataBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    
    public SelectContactDialogAdapter() {
        super(R.layout.layout_item_constant_info_main);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final PersonListBean.DataBean item) {
        helper.setText(R.id.tv_user_name, item.getReal_name());
        helper.setText(R.id.tv_identity_code,item.getIdcard());
        TextView tv_default = helper.getView(R.id.tv_default);
        // Zero hides the badge and every other value shows it, so visibility is always set and a
        // recycled row never keeps stale state.
        if(item.getIs_default()==0) tv_default.setVisibility(View.GONE);
        else tv_default.setVisibility(View.VISIBLE);
        helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes taps harmless before a listener is set.
                if(onViewClickListener!=null)onViewClickListener.onClickItem(item);
            }
        });
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void onClickItem(PersonListBean.DataBean item);

    }

}
