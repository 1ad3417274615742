/*
 * Binds each merchant group of the shopping cart and nests that merchant's cart items in a
 * SwipeListView. For each merchant, convert builds a ShoppingMerchantProductAdapter over the
 * merchant's cart list. It relays that adapter's product events to this adapter's own listener,
 * adding the merchant's row position where the interface needs it. Swipe menu taps (collect,
 * delete), the merchant checkbox and the coupon entry are also routed to the same listener. The
 * adapter never changes selection state itself; the listener is expected to update the beans and
 * rebind.
 */
package dream.style.zhenmei.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MemberCartListBan;
import dream.style.zhenmei.util.view.swipelistview.OnSwipeListItemClickListener;
import dream.style.zhenmei.util.view.swipelistview.SwipeListView;

import java.util.List;

public class ShoppingMerchantAdapter extends BaseQuickAdapter<MemberCartListBan.DataBean.ValidBean, BaseViewHolder> {

    /**
     * One receiver for all merchant rows. The anonymous handlers read this field when a click
     * happens, so a listener set after binding still gets later events.
     */
    private OnViewClickListener onViewClickListener;

    public ShoppingMerchantAdapter() {
        super(R.layout.layout_item_shop_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberCartListBan.DataBean.ValidBean item) {
        // The selection state is shown only through this ImageView's background drawable.
        ImageView cb = helper.getView(R.id.cb_is_select);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getMerchant_info().getName());
        if (item.isCheckbox()) {
            cb.setBackgroundResource(R.drawable.icon_shopingcart_select);
        } else {
            cb.setBackgroundResource(R.drawable.icon_shopingcart_select_false);
        }
        List<MemberCartListBan.DataBean.ValidBean.CartListBean> listBeans = item.getCart_list();
        // Built anew on each convert over the merchant's own cart list object, so bean edits made
        // by the product adapter, such as cart_num, land in this merchant's data.
        final ShoppingMerchantProductAdapter adapter = new ShoppingMerchantProductAdapter(mContext, listBeans);

        final SwipeListView swipeListView = helper.getView(R.id.listView);
        swipeListView.setAdapter(adapter);
        // OnControlClick switches on the id of the tapped menu view; the id array passed with the
        // listener names the two menu views.
        swipeListView.setListener(new OnSwipeListItemClickListener() {
            @Override
            public void OnClick(View view, int position) {

            }

            @Override
            public boolean OnLongClick(View view, int position) {
                return false;
            }

            @Override
            public void OnControlClick(int i, View view, int position) {
                switch (i) {
                    case R.id.menu_tv1:
                        //关注
                        onViewClickListener.onCollection(item.getCart_list().get(position));
                        // Looks the product up by its position in this merchant's cart list,
                        // forwards it, then closes every opened swipe row.
                        swipeListView.closeAllSwipeListViewScroll();
                        break;
                    case R.id.menu_tv2:
                        //删除
                        onViewClickListener.onDeteleGood(item.getCart_list().get(position).getId(),
                                item.getCart_list().get(position).getProduct_id());
                        // Delete forwards both the cart entry id and the product id of the product
                        // at that position.
                        swipeListView.closeAllSwipeListViewScroll();
                        break;
                }
            }
        }, new int[]{R.id.menu_tv2, R.id.menu_tv1});

        //转发商品列表的事件
        adapter.setOnViewClickListener(new ShoppingMerchantProductAdapter.OnViewClickListener() {
            @Override
            public void onSelectGood(boolean boo, int supplierCartId, int id) {
                if (onViewClickListener != null) {
                    // The merchant position is read from the holder when the click fires, not
                    // captured at bind time, so it reflects where the row is at that moment.
                    onViewClickListener.onSelectGood(boo, supplierCartId, helper.getAdapterPosition(), id);
                }
            }

            @Override
            public void changeProductNumber(int cardId, String number, boolean isChoose, int position) {
                if (onViewClickListener != null) {
                    // The argument order follows this adapter's interface: product position first,
                    // then merchant position.
                    onViewClickListener.changeProductNumber(cardId, number, isChoose, position, helper.getAdapterPosition());
                }
            }

            @Override
            public void onClickGood(int good_id) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickGood(good_id);
                }
            }

            @Override
            public void onClickBarterLayout(int id) {
                if (onViewClickListener != null){
                    onViewClickListener.onClickBarterLayout(id);
                }
            }

            @Override
            public void onDeleteChangeProduct(MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean product) {
                onViewClickListener.onDeleteChangeProduct(product);
            }

        });

        //选中商家
        RelativeLayout cb_layout = helper.getView(R.id.cb_layout);
        // Both the row layout and the icon request the opposite of the current flag. For example,
        // isCheckbox() true sends onSelectMerchant(false, merchantId, position); item is not
        // changed here.
        cb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onSelectMerchant(!item.isCheckbox(), item.getMerchant_info().getId(), helper.getAdapterPosition());
                }

            }
        });
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onSelectMerchant(!item.isCheckbox(), item.getMerchant_info().getId(), helper.getAdapterPosition());
                }
            }
        });
        final TextView coupon = helper.getView(R.id.tv_coupon);
        // Each of the three lists must be non-null, since size() is called on all of them.
        boolean is_have_coupon = item.getFull_reduction_list().size() > 0;
        boolean is_voucher_have = item.getMember_coupon_list().size() > 0;
        boolean is_coupon_have = item.getCoupon_list().size() > 0;
        // Non-short-circuit OR of the three flags: any one non-empty list shows the coupon entry.
        // For example, only member coupons present gives false | true | false = true, so the entry
        // is visible.
        boolean b = is_have_coupon | is_voucher_have | is_coupon_have;
        if (b) {
            coupon.setVisibility(View.VISIBLE);
            coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onCouponDialogShow(item);
                    }
                }
            });
        } else {
            // The entry is hidden and no click handler is attached when all three lists are empty.
            coupon.setVisibility(View.GONE);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Merchant positions are row positions in this adapter. Good positions are indexes within that
     * merchant's cart list.
     */
    public interface OnViewClickListener {
        //删除商品
        void onDeteleGood(int cartId, int goodId);

        //选中商品
        void onSelectGood(boolean boo, int supplierCartId, int merchantPosition, int goodPosition);

        /**
         * The cart quantity arrives as the string the amount view produced, with the product's
         * current selection flag.
         */
        void changeProductNumber(int cartId, String number, boolean isChoose, int goodPosition, int merchantPosition);

        //跳转详情
        void onClickGood(int good_id);

        //选中商家
        void onSelectMerchant(boolean boo, int merchantId, int merchantPosition);

        //加入收藏
        void onCollection(MemberCartListBan.DataBean.ValidBean.CartListBean bean);

        //领券
        void onCouponDialogShow(MemberCartListBan.DataBean.ValidBean bean);

        /**
         * Receives the barter activity id of the product whose barter area was tapped.
         */
        void onClickBarterLayout(int id);

        void onDeleteChangeProduct(MemberCartListBan.DataBean.ValidBean.CartListBean.ChangeProductBean product);
    }
}
