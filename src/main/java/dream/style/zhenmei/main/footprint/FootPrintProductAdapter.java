/*
 * Binds one history entry: image, name, price, growth value and a check icon. The icon is visible
 * only while FootPrintActivity's static flag_manager is nonzero, and its image reflects the
 * entry's choose flag. Taps are reported through OnViewClickListener rather than changing the
 * entry here, leaving the state change and rebinding to the activity.
 */
package dream.style.zhenmei.main.footprint;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.main.footprint.bean.MyFootPrintProductBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class FootPrintProductAdapter extends BaseQuickAdapter<MyFootPrintProductBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public FootPrintProductAdapter() {
        super(R.layout.item_footprint_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFootPrintProductBean item) {
        ImageViewUtils.loadImageByUrl((ImageView) helper.getView(R.id.iv_image), item.getImage(), mContext);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // The mode is read only at bind time, so switching modes needs a rebind, which the
        // activity triggers with notifyDataSetChanged.
        if (FootPrintActivity.flag_manager == 0) {
            iv_select.setVisibility(View.GONE);
        } else {
            iv_select.setVisibility(View.VISIBLE);
        }
        if (item.isChoose()) {
            iv_select.setBackgroundResource(R.drawable.icon_shopingcart_select);
        } else {
            iv_select.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
        }
        // Sends the negated current flag and the entry id without flipping item.choose itself. The
        // activity sets the flag and rebinds the section so the icon updates.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.selectProduct(!item.isChoose(), item.getId());
                }
            }
        });
        helper.setText(R.id.tv_product_name, item.getName());
        // The price is prefixed with the yuan sign, so a price of 99 shows as "￥99".
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        // Shows the growth value label followed by "+" and the pv, for example "+5".
        helper.setText(R.id.tv_pv, mContext.getResources().getString(R.string.growth_value) + "+" + item.getPv());
        // A tap on the row body reports the whole bean, so the listener can read product_id from
        // it.
        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.clickProduct(item);
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void selectProduct(boolean choose, int id);

        void clickProduct(MyFootPrintProductBean bean);
    }
}
