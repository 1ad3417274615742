/*
 * Lists saved addresses for a picker dialog, showing consignee, phone, the joined address, its
 * label, a default badge and an edit area. Tapping the edit area calls the listener's editAddress
 * with the row's address.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AddressListBean;

public class SelectAddressDialogAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;


    public SelectAddressDialogAdapter() {
        super(R.layout.item_dialog__choose_address);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final AddressListBean.DataBean item) {
        helper.setText(R.id.tv_user_name, item.getConsignee());
        helper.setText(R.id.tv_user_phone, item.getMobile());
        // The address parts are joined with no separator, from country name down to the street
        // address.
        helper.setText(R.id.tv_user_address, item.getCountry_name() + item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getTown_name() + item.getAddress());
        helper.setText(R.id.tv_user_flag, item.getLabel_name());
        TextView tv_default = helper.getView(R.id.tv_default);
        // Only 1 and 0 are handled; any other value leaves the badge as the recycled row last had
        // it.
        if (item.getIs_default() == 1) {
            tv_default.setVisibility(View.VISIBLE);
        } else if (item.getIs_default() == 0) {
            tv_default.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.edit_layout,true);
        helper.setOnClickListener(R.id.edit_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnViewClickListener must run
                // before any edit tap.
                onViewClickListener.editAddress(item);
            }
        });

    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {
        void editAddress(AddressListBean.DataBean item);
    }

}
