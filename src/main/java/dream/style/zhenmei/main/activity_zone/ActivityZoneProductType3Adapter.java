/*
 * Binds a product row in one fixed layout: image, price, struck-through market price and name,
 * plus a growth-value line that is filled in but hidden. The activity id passed to the constructor
 * chooses the cart icon. When that id is 2, the name is also prefixed with an inline icon.
 */
package dream.style.zhenmei.main.activity_zone;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;

public class ActivityZoneProductType3Adapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    int activityId = 0;
    int display_type = 0;

    public ActivityZoneProductType3Adapter(int display_type, int activityId) {
        super(R.layout.item_activity_zone_product_type);
        this.activityId = activityId;
        this.display_type = display_type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityZoneDetailBean.DataBean.ListBeanX.ListBean data) {

        ImageView iv = helper.getView(R.id.image);
        ImageViewUtils.loadImageByUrl(iv, data.getImage(), mContext);

        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        // The price uses the narrow yen sign, while the market price below uses the full-width
        // one.
        tv1.setText("¥" + data.getPrice());

        tv3.setText(mContext.getString(R.string.growth_value) + "+" + data.getPv());
        // The text is filled in before the view is hidden, so showing it again needs only a
        // visibility change.
        tv3.setVisibility(View.GONE);
        tv2.setText("￥" + data.getMarket_price());
        tv2.setPaintFlags(tv2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv2.setTextColor(Color.parseColor("#ff999999"));
        ImageView iv_buycard = helper.getView(R.id.iv_buycard);

        // The plain name is set first, and the id 2 branch below replaces it with the decorated
        // version.
        helper.setText(R.id.name, data.getProduct_name());
        // activityId is the section id handed over by the caller. Only the value 2 gets the
        // alternate cart icon and the name badge.
        if (activityId != 2) {
            iv_buycard.setBackgroundResource(R.drawable.ic_huiyuan_gouwuche);
        } else {
            iv_buycard.setBackgroundResource(R.drawable.icon_cart_jd);
            // The leading space is a placeholder. The span over index 0 to 1 draws the drawable in
            // its place, so the name text starts right after the icon.
            SpannableString spannableString = new SpannableString(" " + data.getProduct_name());
            //拼接图标
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd);
            // Bounds are set to the drawable's minimum size because an image span draws within the
            // drawable's own bounds, which are empty until set.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置开始位置 和 结束 位置
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.name, spannableString);
        }
    }
}
