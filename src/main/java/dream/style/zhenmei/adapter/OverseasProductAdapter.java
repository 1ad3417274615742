/*
 * Binds overseas products: a rounded image with radius 15, the price with a yuan sign, an earnings
 * line, and a name that begins with a badge icon drawn inline.
 */
package dream.style.zhenmei.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.OverseasProdeuctBean;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;

public class OverseasProductAdapter extends BaseQuickAdapter<OverseasProdeuctBean.DataBean.ListBean, BaseViewHolder> {
    public OverseasProductAdapter() {
        super(R.layout.item_overseas_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverseasProdeuctBean.DataBean.ListBean item) {
        ImageViewUtils.filletImage(((ImageView) helper.getView(R.id.image)),item.getImage(),15,mContext);
        helper.setText(R.id.price, "￥" + item.getPrice());
        helper.setText(R.id.preferential_price, mContext.getResources().getString(R.string.earn) + item.getPreferential_price());
        // The leading space is a placeholder character for the icon span to replace, so no letter
        // of the name is covered.
        SpannableString string = new SpannableString(" " + item.getProduct_name());
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
        // A drawable used in a span needs bounds; here they are its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the icon on exactly the one placeholder character.
        string.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.name,string);
    }
}
