/*
 * Binds each product line of an order confirmation screen. The line shows a grayscale image with
 * rounded corners, a name that may carry a badge, price, quantity, gift label, spec, consumption
 * value, purchase limit, a discount notice and a nested list of exchange products. Most branches
 * set visibility in both directions, so a recycled row does not keep the previous product's
 * labels. Where the optional offer and the discount activity both apply, the discount block runs
 * second and decides what is shown.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.utils.Utils;
import dream.style.club.zm.view.GlideRoundCornersTrans;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ConfirmOrderBean;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * 确认订单item
 */

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.ProductInfoBean.ProductListBean, BaseViewHolder> {
    Context                          context;
    private OnViewClickListener onViewClickListener;

    /**
     * No data list is passed, so the list starts empty until data is set on the base adapter.
     */
    public ConfirmOrderAdapter(Context context) {
        super(R.layout.layout_confirmorder_item);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ConfirmOrderBean.DataBean.ProductInfoBean.ProductListBean bean) {
        // The corner transform uses radius 5 with the corner flags set to true, true, false,
        // false.
        GlideRoundCornersTrans transformation = new GlideRoundCornersTrans(mContext, 5);
        transformation.setNeedCorner(true, true, false, false);
        // The grayscale and corner transforms are applied to the product image. The default icon
        // is shown while it loads and on error, and all disk caching is enabled.
        Glide.with(mContext).asDrawable().load(bean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation(mContext)))
                .apply(RequestOptions.bitmapTransform(transformation)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) holder.getView(R.id.im_maip));
        // 是否是海外优选
        if (bean.getOverseas_purchase_type() != 0) {
            // The leading space is the character the ImageSpan replaces, so the badge covers index
            // 0 to 1 and the name follows it.
            SpannableString ss = new SpannableString(" " + bean.getProduct_name());
            Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan); //需要加在图片
            // The badge keeps its intrinsic minimum size.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());        //显示图片大小
            ImageSpan span = new VerticalImageSpan(icon);
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.product_name, ss);
        } else {
            holder.setText(R.id.product_name, bean.getProduct_name());
        }
        // 是否是京东商品
        if (bean.getIs_jd() == 1) {
            SpannableString ss = new SpannableString(" " + bean.getProduct_name());
            Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd); //需要加在图片
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());        //显示图片大小
            ImageSpan span = new VerticalImageSpan(icon);
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.product_name, ss);
        }
        holder.setText(R.id.price, bean.getPrice());
        holder.setText(R.id.tv_num, "x" + bean.getNum());
        TextView tv_label_gift = holder.getView(R.id.tv_label_gift);

        // A null or empty gift name hides the label. Any other value shows it as given.
        if (bean.getGift_name() != null) {

            if (!bean.getGift_name().equals("")) {
                tv_label_gift.setVisibility(View.VISIBLE);
                tv_label_gift.setText(bean.getGift_name());
            } else {
                tv_label_gift.setVisibility(View.GONE);
            }

        } else {
            tv_label_gift.setVisibility(View.GONE);
        }


        // The spec is always shown with the "规格:" prefix, even when the value is empty.
        holder.setText(R.id.tv_attr, "规格:" + bean.getProduct_attr_values());

        TextView tv_pv = holder.getView(R.id.tv_pv);
        // The value is shown only when it is above zero, for example "获得消费值:12". Zero or less
        // hides the line.
        if (Double.valueOf(bean.getPv()) > 0) {
            tv_pv.setText("获得消费值:" + bean.getPv());
            tv_pv.setVisibility(View.VISIBLE);
        }else {
            tv_pv.setVisibility(View.GONE);
        }

        // 限购
        TextView tv_order_num = holder.getView(R.id.tv_order_num);
        // A limit above zero shows, for example, "限购2件". Zero or less hides it.
        if (bean.getOrder_num() > 0) {
            tv_order_num.setVisibility(View.VISIBLE);
            tv_order_num.setText("限购" + bean.getOrder_num() + "件");
        } else {
            tv_order_num.setVisibility(View.GONE);
        }


        // 根据任选优惠和优惠活动进行显示
        final LinearLayout optional_layout = holder.getView(R.id.optional_layout);
        // The notice starts hidden, and only the branches below can show it.
        optional_layout.setVisibility(View.GONE);
        TextView tv_optional_name = holder.getView(R.id.tv_optional_name);

        // 是否是任选优惠商品
        if (bean.getIs_optional() == 1) {
            TextView tv_use_optional = holder.getView(R.id.tv_use_optional);
            tv_use_optional.setText("当前商品不满足任选优惠条件，结算时将按原价结算");
            tv_optional_name.setText(bean.getOptional_info().getTitle());
            tv_optional_name.setVisibility(View.VISIBLE);
            if (bean.getUse_optional() == 1) {
                optional_layout.setVisibility(View.GONE);
            } else {
                optional_layout.setVisibility(View.VISIBLE);
            }
        } else {
            tv_optional_name.setVisibility(View.GONE);
            optional_layout.setVisibility(View.GONE);
        }

        // This runs after the optional block and overwrites its texts and visibility. If the
        // discount info is null, the name is cleared.
        if (bean.getIs_discount_activity() == 1) {
            TextView tv_use_optional = holder.getView(R.id.tv_use_optional);
            tv_use_optional.setText("不满足优惠条件，结算将按原价结算");
            if (bean.getDiscount_activity_info() != null) {
                tv_optional_name.setText(bean.getDiscount_activity_info().getDiscount_desc());
            } else {
                tv_optional_name.setText("");
            }
            tv_optional_name.setVisibility(View.VISIBLE);
            // A use_discount value of 1 means the discount applies, so the notice stays hidden.
            // Any other value shows it.
            if (bean.getUse_discount() == 1) {
                optional_layout.setVisibility(View.GONE);
            } else {
                optional_layout.setVisibility(View.VISIBLE);
            }
        } else if (bean.getIs_optional() != 1) {
            // 任选优惠的显示不被覆盖
            tv_optional_name.setVisibility(View.GONE);
            optional_layout.setVisibility(View.GONE);
        }

        // 易物商品列表
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A null or empty exchange list hides the nested list. Otherwise a new inner adapter is
        // built on each bind from item_change_product.
        if (bean.getChange_product() != null && bean.getChange_product().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new BaseQuickAdapter<ConfirmOrderBean.DataBean.ProductInfoBean.ProductListBean.ChangeProductBean, BaseViewHolder>(R.layout.item_change_product, bean.getChange_product()) {

                @Override
                protected void convert(BaseViewHolder holder, ConfirmOrderBean.DataBean.ProductInfoBean.ProductListBean.ChangeProductBean bean) {
                    ImageViewUtils.filletImage((ImageView) holder.getView(R.id.iv_image), bean.getProduct_info().getImage(), 5, mContext);

                    SpannableString ss = new SpannableString(" " + bean.getProduct_info().getProduct_name());
                    Drawable icon = mContext.getResources().getDrawable(R.drawable.icon_barter); //需要加在图片
                    // Unlike the other badges, the exchange badge is set to a fixed 30 by 16 dp.
                    icon.setBounds(0, 0, Utils.dp2px(30), Utils.dp2px(16));        //显示图片大小
                    ImageSpan span = new VerticalImageSpan(icon);
                    ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_product_name, ss);
                    holder.setText(R.id.tv_sku_value, bean.getProduct_info().getProduct_attr_values());
                    // The price string is prefixed with "¥" as it is.
                    holder.setText(R.id.tv_price, "¥" + bean.getProduct_info().getPrice());
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void setOnViewClickListener(ConfirmOrderAdapter.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Callback interface kept by setOnViewClickListener. Its methods take an item position.
     */
    public interface OnViewClickListener {
        void onClickItem(int position);

        void deleteItem(int position);
    }
}
