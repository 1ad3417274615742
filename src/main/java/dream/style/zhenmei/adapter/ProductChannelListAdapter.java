/*
 * Fills the home goods cell for each product of a channel list: background, image loaded through
 * GlideUtil, product name, selling price and a grey struck-through market price.
 */
package dream.style.zhenmei.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProductChannelListBean;
import dream.style.zhenmei.util.play.GlideUtil;

public class ProductChannelListAdapter extends BaseQuickAdapter<ProductChannelListBean.DataBean.ListBean, BaseViewHolder> {

    public ProductChannelListAdapter() {
        super(R.layout.item_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductChannelListBean.DataBean.ListBean item) {
        RelativeLayout contentRl = (RelativeLayout) helper.getView(R.id.content_Rl);
        // The background drawable is applied in code on every bind, so each cell shows it whatever
        // the layout itself declares.
        contentRl.setBackgroundResource(R.drawable.bg_r10_ff);
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        // icon_default is passed to GlideUtil as the fallback drawable for the product image.
        GlideUtil.loadPhoto(mContext,iv_icon,item.getImage(),R.drawable.icon_default);
        helper.setText(R.id.tv_title,item.getProduct_name());
        // The selling price is prefixed with the half-width yen sign and the market price with the
        // full-width one. Both simply prepend the sign to the raw price value, with no formatting.
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        TextView tvOldPrice = (TextView) helper.getView(R.id.tv_old_price);
        tvOldPrice.setText("￥"+item.getMarket_price());
        //中划线
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint. STRIKE_THRU_TEXT_FLAG);
        // The market price is shown struck through in grey beside the selling price. The
        // strike-through flag is added to the paint's existing flags.
        tvOldPrice.setTextColor(Color.parseColor("#ff999999"));
    }
}
