/*
 * Shows group-purchase products with the quick-adapter base class, which inflates the row layout
 * given to its constructor and calls convert once per item. convert loads the product image with
 * rounded corners and fills in name, group price and struck-through market price. It switches the
 * action button between a sold-out style and a join-group style using the item's sale flag.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.data.HomeBean;
import dream.style.club.zm.view.LinProBar;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.RoundedCornersTransform;
import dream.style.zhenmei.util.play.ViewUtil;

import java.util.List;

/**
 * 首页拼单适配器
 */
public class HomeGroupPurchasingAdapter extends BaseQuickAdapter<HomeBean.DataBean.GroupPurchasingBean, BaseViewHolder> {
    public HomeGroupPurchasingAdapter(List<HomeBean.DataBean.GroupPurchasingBean> data) {
        // The base class inflates layout_item_group_purchasing for every row and keeps the data
        // list.
        super(R.layout.layout_item_group_purchasing, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBean.DataBean.GroupPurchasingBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        LinearLayout ll_center = helper.getView(R.id.ll_center);
        LinProBar lpb = helper.getView(R.id.lpb);
        TextView tv_process = helper.getView(R.id.tv_process);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        LinearLayout card_view = helper.getView(R.id.card_view);
        TextView tv_presale_price = helper.getView(R.id.tv_presale_price);
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        TextView tv_buy_now = helper.getView(R.id.tv_buy_now);

        //设置圆角
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ViewUtil.dp2px(5));

        // A new transform and options object are built on every bind, so a reused row gets the
        // same corner settings as a new one.
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .transform(transform);
        // The image is loaded into iv_icon through the options above, so the corner transform
        // applies to it.
        Glide.with(mContext).asBitmap().load(item.getImage()).apply(options).into(iv_icon);

        tv_detail.setText(item.getProduct_name());
        // Concatenating with "" turns the numeric prices into text; the grey strike-through marks
        // the market price as the original one.
        tv_presale_price.setText("" + item.getGp_price());
        tv_original_price.setText("" + item.getMarket_price());
        tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.setTextColor(Color.parseColor("#ff999999"));

        // A value of exactly 1 marks the item sold out: grey background and the text "售罄" (sold
        // out). Any other value shows the main-colour background and "去拼单" (join group order).
        // Both branches set text, colour and background, so a recycled row never keeps the other
        // state.
        if (item.getAll_sale() == 1) {
            tv_buy_now.setTextColor(Color.parseColor("#FFFFFF"));
            tv_buy_now.setBackgroundResource(R.drawable.bg_r10_gray_1);
            tv_buy_now.setText("售罄");
        } else {
            tv_buy_now.setTextColor(Color.parseColor("#FFFFFF"));
            tv_buy_now.setBackgroundResource(R.drawable.bg_r10_main1);
            tv_buy_now.setText("去拼单");
        }
    }
}
