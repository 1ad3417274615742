/*
 * Lists saved addresses as one joined string per row. The row whose position equals the static
 * index gets the icon_gou background, and every other row gets icon_local_1.
 */
package dream.style.zhenmei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AddressListBean;

public class GoodDetailSelectAddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public GoodDetailSelectAddressAdapter() {
        super(R.layout.item_good_detail_select_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        // The parts run from country down to street address, joined directly with no separators.
        helper.setText(R.id.tv_address, item.getCountry_name() + item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getTown_name() + item.getAddress());

        if (index == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.icon_gou);
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.drawable.icon_local_1);
        }

    }

    /**
     * The selected row's position. Because it is static, every instance shares it and it outlives
     * the adapter. Callers change it, then refresh the list so the icons update.
     */
    public static int index;
}
