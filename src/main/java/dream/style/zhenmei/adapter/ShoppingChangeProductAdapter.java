/*
 * Shows one row per change product attached to a cart item, as used inside a cart product row for
 * its barter offers. Each getView call inflates a new row from layout_item_shop_change_product. It
 * fills the image, the name (prefixed with the barter icon), the attribute text and the price from
 * the product's product_info. The finished row goes through SwipeListAdapter.bindView before it is
 * returned.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberCartListBan;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;
import dream.style.zhenmei.util.view.swipelistview.SwipeListAdapter;

import java.util.List;

public class ShoppingChangeProductAdapter extends SwipeListAdapter {


    /**
     * Held by reference as passed in; getCount, getItem and getView all read this same list.
     */
    private List<MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean> listData;
    private Context mContext;

    public ShoppingChangeProductAdapter(Context mContext, List<MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean> listData) {
        this.listData = listData;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {

        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it names a slot, not a product, and shifts if the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean product = listData.get(position);
        // A new row is inflated for every call and convertView is not used, so nothing from an
        // earlier binding carries over.
        View convertView1 = View.inflate(mContext, R.layout.layout_item_shop_change_product, null);
        ViewHolder holder = new ViewHolder();
        holder.iv_image = convertView1.findViewById(R.id.iv_image);
        holder.tv_product_name = convertView1.findViewById(R.id.tv_product_name);
        holder.tv_sku_value = convertView1.findViewById(R.id.tv_sku_value);
        holder.tv_price = convertView1.findViewById(R.id.tv_price);
        ImageViewUtils.filletImage(holder.iv_image, product.getProduct_info().getImage(), 5, mContext);
        // The leading space only reserves a character for the icon: the span on index 0 to 1 draws
        // the barter icon over it. For example, "Tea" becomes " Tea", and the icon replaces only
        // the first character.
        SpannableString spannableString = new SpannableString(" " + product.getProduct_info().getProduct_name());//icon_barter
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_barter); //获取drawable对象
        // Fixed bounds of 30 by 16 dp, converted to pixels, set the icon size regardless of the
        // drawable's own dimensions.
        drawable.setBounds(0, 0, Utils.dp2px(30), Utils.dp2px(16));
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置特效
        holder.tv_product_name.setText(spannableString);
        holder.tv_sku_value.setText(product.getProduct_info().getProduct_attr_values());
        // The price is appended in its string form after the ¥ sign, e.g. a price of 12.5 shows as
        // "¥12.5".
        holder.tv_price.setText("¥" + product.getProduct_info().getPrice());
        // The caller receives whatever the superclass bindView returns for this position and row.
        return super.bindView(position, convertView1);
    }

    class ViewHolder {
        ImageView iv_image;
        TextView tv_product_name;
        TextView tv_sku_value;
        TextView tv_price;
    }
}
