/*
 * Lists saved addresses and reports row, delete and edit taps to one OnViewClickListener by
 * adapter position. The static manager_flag is shared by every instance and switches rows between
 * normal mode, which shows an edit label, and manage mode, which shows a selection checkbox.
 * Tapping the checkbox flips the item's own checkbox flag, so whoever holds the list can read
 * which addresses are selected.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.AddressListBean;

public class AddressManagementAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {


    //0为正常   1为管理模式
    public static int manager_flag = 0;

    public AddressManagementAdapter() {
        super(R.layout.layout_item_address_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {

        helper.setText(R.id.tv_user_name, item.getConsignee());
        helper.setText(R.id.tv_user_phone, item.getMobile());
        // Joins the country, region names and street address with no separators between them.
        helper.setText(R.id.tv_user_address, item.getCountry_name() + item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getTown_name() + item.getAddress());
        helper.setText(R.id.tv_user_flag, item.getLabel_name());

        TextView tv_default = helper.getView(R.id.tv_default);
        //判断默认地址
        if (item.getIs_default() == 1) {
            // Only 1 and 0 are handled; any other value leaves the badge as a reused row last had
            // it.
            tv_default.setVisibility(View.VISIBLE);
        } else if (item.getIs_default() == 0) {
            tv_default.setVisibility(View.GONE);
        }

        // Positions are read at click time with getAdapterPosition, so they stay right after rows
        // shift.
        helper.getView(R.id.rl_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(helper.getAdapterPosition());
                }
            }
        });

        // menu_tv1 is the delete action for the row.
        helper.setOnClickListener(R.id.menu_tv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.deleteItem(helper.getAdapterPosition());
                }
            }
        });


        //勾选
        ImageView cb = helper.getView(R.id.cb);
        // The icon is set from the item's flag on every bind, so reused rows show their own state.
        cb.setBackgroundResource(item.isCheckboxflag() ? R.drawable.icon_shopingcart_select : R.drawable.icon_shopingcart_select_false);
        // Updates the icon and the flag on the bean together without a notify, keeping the two in
        // step for this row.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isCheckboxflag()) {
                    cb.setBackgroundResource(R.drawable.icon_shopingcart_select_false);

                    item.setCheckboxflag(false);
                } else {
                    cb.setBackgroundResource(R.drawable.icon_shopingcart_select);
                    item.setCheckboxflag(true);
                }
            }
        });

        //获取编辑文字控件
        TextView tv_edit = helper.getView(R.id.tv_edit);
        // manager_flag is read only while binding, so a change shows only after the list is
        // redrawn.
        if (manager_flag == 1) {
            cb.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
        } else {
            cb.setVisibility(View.GONE);
            tv_edit.setVisibility(View.VISIBLE);
        }

        LinearLayout edit_layout = helper.getView(R.id.edit_layout);
        edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.editItem(helper.getAdapterPosition());
                }
            }
        });
    }

    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void deleteItem(int position);

        void editItem(int position);

        void onClickItem(int position);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
