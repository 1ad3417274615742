/*
 * Builds the rows for one merchant's cart items, each a new inflation of
 * layout_item_shop_cart_store passed through SwipeListAdapter.bindView. A row shows selection,
 * quantity, image, name with activity badges, price, attributes, purchase limits and, for barter
 * activities, a nested SwipeListView of change products. That nested list uses
 * ShoppingChangeProductAdapter. User actions (select, quantity change, open details, open barter
 * activity, remove change product) go to one OnViewClickListener. The only bean edit made here is
 * the new cart quantity. Row positions passed out are indexes into the list given to the
 * constructor.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberCartListBan;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.ShoppingAmountView;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;
import dream.style.zhenmei.util.view.swipelistview.OnSwipeListItemClickListener;
import dream.style.zhenmei.util.view.swipelistview.SwipeListAdapter;
import dream.style.zhenmei.util.view.swipelistview.SwipeListView;

import java.util.List;

public class ShoppingMerchantProductAdapter extends SwipeListAdapter {

    /**
     * The merchant's cart list, held by reference; every lookup below indexes into it by row
     * position.
     */
    private List<MemberCartListBan.DataBean.ValidBean.CartListBean> listData;
    private Context mContext;
    /**
     * Set through setOnViewClickListener. Only the select and open-details handlers check it for
     * null before calling.
     */
    private OnViewClickListener onViewClickListener;

    public ShoppingMerchantProductAdapter(Context mContext, List<MemberCartListBan.DataBean.ValidBean.CartListBean> listData) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Captured as final so the click and amount handlers created below refer to this row's
        // bean.
        final MemberCartListBan.DataBean.ValidBean.CartListBean item = listData.get(position);
        ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call, so each handler and visibility below is set from
        // scratch for this item.
        View convertView1 = View.inflate(mContext, R.layout.layout_item_shop_cart_store, null);
        holder.cb = convertView1.findViewById(R.id.cb);
        holder.mAmountView = convertView1.findViewById(R.id.num_change);
        holder.iv_icon = convertView1.findViewById(R.id.iv_icon);
        holder.tv_name = convertView1.findViewById(R.id.tv_name);
        holder.tv_price = convertView1.findViewById(R.id.tv_price);
        holder.menu_tv1 = convertView1.findViewById(R.id.menu_tv1);
        holder.menu_tv2 = convertView1.findViewById(R.id.menu_tv2);     // 删除
        holder.tv_attr = convertView1.findViewById(R.id.tv_attr);
        holder.content_chaildren_view = convertView1.findViewById(R.id.content_chaildren_view);
        holder.tv_minimum_purchasing_title = convertView1.findViewById(R.id.tv_minimum_purchasing_title);
        holder.cb_layout = convertView1.findViewById(R.id.cb_layout);
        holder.tv_order_num = convertView1.findViewById(R.id.tv_order_num);
        holder.tv_optional_name = convertView1.findViewById(R.id.tv_optional_name);
        holder.recycler_view = convertView1.findViewById(R.id.recycler_view);
        holder.barter_layout = convertView1.findViewById(R.id.barter_layout);
        holder.tv_barter_title = convertView1.findViewById(R.id.tv_barter_title);
        if (item.isChoose()) {
            holder.cb.setBackgroundResource(R.drawable.icon_shopingcart_select);
        } else {
            holder.cb.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
        }

        //产品数量
        holder.mAmountView.setGoods_storage(item.getProduct_info().getStock());
        holder.mAmountView.setCurrentGoodsNum(item.getCart_num());
        holder.mAmountView.setOnAmountChangeListener(new ShoppingAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, String amount) {
                // The new quantity is stored in the bean before it is forwarded, so a later rebind
                // shows it. A non-numeric amount string would throw NumberFormatException here.
                item.setCart_num(Integer.valueOf(amount));
                // The position forwarded is the one captured when the row was bound.
                onViewClickListener.changeProductNumber(item.getId(), amount, item.isChoose(), position);
            }
        });
        ImageViewUtils.loadImageByUrl(holder.iv_icon, item.getProduct_info().getImage(), mContext);

        //产品名称
        if(item.getProduct_info().getOverseas_purchase_type() != 0){
            SpannableString spannableString = new SpannableString(" " + item.getProduct_info().getProduct_name());//icon_haiwaiyouxuan
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan); //获取drawable对象
            // Unlike the optional and discount badges, which get fixed dp bounds, the overseas and
            // JD badges use the drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置特效
            holder.tv_name.setText(spannableString);
        }else {
            holder.tv_name.setText(item.getProduct_info().getProduct_name());
        }
        // JD requires exactly 1, while the overseas badge shows for any nonzero type.
        if(item.getProduct_info().getIs_jd() == 1){
            SpannableString spannableString = new SpannableString(" " + item.getProduct_info().getProduct_name());
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd); //获取drawable对象
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置特效
            holder.tv_name.setText(spannableString);
        }

        // The price uses the full-width ￥ sign, e.g. 9.9 shows as "￥9.9".
        holder.tv_price.setText("￥" + item.getProduct_info().getPrice());
        holder.menu_tv1.setText(mContext.getResources().getString(R.string.move_to_favorites));
        // The colour string is parsed as ARGB, with alpha FF making the background fully opaque.
        holder.menu_tv1.setBackgroundColor(Color.parseColor("#FFFFA748"));
        // Delete is made visible and labelled on every bind, next to the favourites action in
        // menu_tv1.
        holder.menu_tv2.setVisibility(View.VISIBLE);
        holder.menu_tv2.setText(mContext.getResources().getString(R.string.delete));

        //选中
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    // This requests the inverse of the current choice along with the cart entry
                    // id. The bean is left to the listener to update.
                    onViewClickListener.onSelectGood(!item.isChoose(), item.getId(), position);
                }
            }
        });
        holder.cb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onSelectGood(!item.isChoose(), item.getId(), position);
                }
            }
        });
        holder.tv_attr.setText(item.getProduct_info().getProduct_attr_values());
        //跳转详情
        holder.content_chaildren_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickGood(item.getProduct_id());
                }
            }
        });

        //最低限购
        holder.tv_minimum_purchasing_title.setText("最低起购数:" + item.getProduct_info().getMinimum_purchasing());
        if (item.isShowMinTitle()) {
            holder.tv_minimum_purchasing_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_minimum_purchasing_title.setVisibility(View.GONE);
        }
        // A limit of zero or less hides the label; 3 shows "限购3件".
        if (item.getOrder_num() > 0){
            holder.tv_order_num.setVisibility(View.VISIBLE);
            holder.tv_order_num.setText("限购" + item.getOrder_num() + "件");
        }else {
            holder.tv_order_num.setVisibility(View.GONE);
        }
        //处理可选
        if (listData.get(position).getIs_optional() == 1){
            SpannableString spannableString = new SpannableString("   " + listData.get(position).getProduct_info().getProduct_name());//icon_optional
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_optional); //获取drawable对象
            drawable.setBounds(0, 0, Utils.dp2px(54), Utils.dp2px(16));
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置特效
            holder.tv_name.setText(spannableString);
            holder.tv_optional_name.setVisibility(View.VISIBLE);
            // For optional items, optional_info must be non-null, since its title is read without
            // a check.
            holder.tv_optional_name.setText(listData.get(position).getOptional_info().getTitle());
        }else {
            holder.tv_optional_name.setVisibility(View.GONE);
        }
        //处理打折
        if (listData.get(position).getIs_discount_activity() == 1){
            SpannableString spannableString = new SpannableString("   " + listData.get(position).getProduct_info().getProduct_name());//icon_disscount_activity
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_disscount_activity); //获取drawable对象
            drawable.setBounds(0, 0, Utils.dp2px(54), Utils.dp2px(16));
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置特效
            holder.tv_name.setText(spannableString);
            holder.tv_optional_name.setVisibility(View.VISIBLE);
            if (listData.get(position).getDiscountActivityInfo() != null){
                holder.tv_optional_name.setText(listData.get(position).getDiscountActivityInfo().getDiscount_desc());
            }
        }else if (listData.get(position).getIs_optional() != 1) {
            holder.tv_optional_name.setVisibility(View.GONE);
        }
        //换购活动
        if (listData.get(position).getIs_barter_activity() == 1){
            //有互换商品信息
            if (listData.get(position).getChange_product() != null && listData.get(position).getChange_product().size() > 0){
                holder.recycler_view.setVisibility(View.VISIBLE);
                ShoppingChangeProductAdapter adapter = new ShoppingChangeProductAdapter(mContext, listData.get(position).getChange_product());
                holder.recycler_view.setAdapter(adapter);
                holder.recycler_view.setListener(new OnSwipeListItemClickListener() {
                    @Override
                    public void OnClick(View view, int position) {

                    }

                    @Override
                    public boolean OnLongClick(View view, int position) {
                        return false;
                    }

                    @Override
                    public void OnControlClick(int i, View view, int position1) {
                        // Only menu_tv1 acts here, removing the change product at position1 of
                        // this cart item's change list.
                        if (i == R.id.menu_tv1){
                            onViewClickListener.onDeleteChangeProduct(listData.get(position).getChange_product().get(position1));
                        }
                    }
                }, new int[]{R.id.menu_tv2, R.id.menu_tv1});
            }
            // The barter area is shown even with no change products, and barter_activity_info must
            // be non-null for the title and click id.
            holder.barter_layout.setVisibility(View.VISIBLE);
            holder.barter_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClickListener.onClickBarterLayout(listData.get(position).getBarter_activity_info().getId());
                }
            });
            holder.tv_barter_title.setText(listData.get(position).getBarter_activity_info().getBarter_name());
        } else {
            // Both barter views are hidden for items without a barter activity.
            holder.recycler_view.setVisibility(View.GONE);
            holder.barter_layout.setVisibility(View.GONE);
        }
        // The caller receives whatever the superclass bindView returns for this position and row.
        return super.bindView(position, convertView1);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Good positions are indexes into this adapter's cart list. The merchant adapter adds its own
     * row position before passing events on.
     */
    public interface OnViewClickListener {
        //选中商品
        void onSelectGood(boolean boo, int supplierCartId, int goodPosition);

        void changeProductNumber(int cardId, String number, boolean isChoose, int goodPosition);

        //跳转详情
        void onClickGood(int good_id);

        void onClickBarterLayout(int id);

        void onDeleteChangeProduct(MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean product);
    }

    /**
     * Groups the views found for a single getView call; a new instance is made each time and is
     * not stored on the row.
     */
    class ViewHolder {
        ShoppingAmountView mAmountView;
        RelativeLayout cb_layout;//cb_layout
        ImageView cb;//cb
        ImageView iv_icon;//iv_icon
        TextView tv_name;//tv_name
        TextView tv_price;//tv_price
        TextView menu_tv1;//menu_tv1
        TextView menu_tv2;//menu_tv2
        TextView tv_attr;//tv_attr
        TextView tv_minimum_purchasing_title;//tv_minimum_purchasing_title
        LinearLayout content_chaildren_view;//content_chaildren_view
        TextView tv_order_num;//tv_order_num
        TextView tv_optional_name;//tv_optional_name
        SwipeListView recycler_view;//recycler_view
        LinearLayout barter_layout;//barter_layout
        TextView tv_barter_title;//tv_barter_title
    }
}
