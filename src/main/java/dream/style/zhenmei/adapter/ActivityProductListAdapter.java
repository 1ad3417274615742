/*
 * Binds product rows for one activity into the item_activity_product_g layout. Each row gets a
 * rounded image, a price line and a second line whose text and style depend on the item's pv value
 * and the stored user level. Rows for activity 2 also get a different cart icon and an inline
 * image in front of the product name. Because rows are recycled, the second line's color and
 * strike-through are reset on every bind before any branch styles it again.
 */
package dream.style.zhenmei.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.ProductListBean;
import dream.style.zhenmei.util.play.ImageViewUtils;
import dream.style.zhenmei.util.view.item.VerticalImageSpan;

public class ActivityProductListAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {




    //活动id
    private int activityId;

    /**
     * The id is fixed for the adapter's lifetime; convert only compares it with 2.
     */
    public ActivityProductListAdapter(int activityId) {
        super(R.layout.item_activity_product_g);
        this.activityId = activityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.image);
        // The 10 is passed to filletImage as the corner value for this row image.
        ImageViewUtils.filletImage(iv, item.getImage(), 10, mContext);

        TextView price = helper.getView(R.id.tv1);
        TextView card = helper.getView(R.id.tv2);
        // Keep the layout's own color so a recycled row can be put back to normal.
        if (card.getTag(R.id.tv2) == null) {
            card.setTag(R.id.tv2, card.getTextColors());
        }
        // Applies the saved layout color and clears strike-through on every bind, because only the
        // low-level branches set them and a reused row would otherwise keep them.
        card.setTextColor((ColorStateList) card.getTag(R.id.tv2));
        card.setPaintFlags(card.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        TextView gouti = helper.getView(R.id.tv3);


        // 判断是否有积分或者 现金购买券
        if (item.getPv() == null) {

            // With no pv, the user level picks the second line: above 2 it shows the earn text
            // with the preferential price; at 2 or below it shows the market price, struck through
            // and grey.
            int level = SpGo.user().getUserLevel();
            if (level > 2) {
                price.setText("¥" + item.getPrice());
                card.setText(mContext.getResources().getString(R.string.earn) + "¥" + item.getPreferential_price());
                gouti.setText("");
            } else {
                price.setText("¥" + item.getPrice());
                card.setText("¥" + item.getMarket_price());
                gouti.setText("");
                // Adds the strike-through to the paint's existing flags.
                card.setPaintFlags(card.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                card.setTextColor(Color.parseColor("#ff999999"));
            }

        } else {
            // 判断积分
            if (Double.parseDouble(item.getPv()) > 0) {
                // Example: pv "12" parses to 12.0 and shows the integral text followed by 12. pv
                // "0" parses to 0.0 and falls through to the level check. A pv that is not a
                // number makes parseDouble throw NumberFormatException.
                price.setText("¥" + item.getPrice());
                card.setText(mContext.getResources().getString(R.string.integral) + item.getPv());
                gouti.setText("");
            } else {
                int level = SpGo.user().getUserLevel();
                if (level > 2) {
                    price.setText("¥" + item.getPrice());
                    card.setText(mContext.getResources().getString(R.string.earn) + "¥" + item.getPreferential_price());
                    gouti.setText("");
                } else {
                    price.setText("¥" + item.getPrice());
                    card.setText("¥" + item.getMarket_price());
                    gouti.setText("");

                    card.setPaintFlags(card.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    card.setTextColor(Color.parseColor("#ff999999"));
                }
            }


        }


        ImageView iv_buycard = helper.getView(R.id.iv_buycard);

        // Sets the plain name first, so rows for other activities never keep the image span from a
        // reused activity-2 row.
        helper.setText(R.id.name, item.getProduct_name());
        if(activityId == 2){
            iv_buycard.setBackgroundResource(R.drawable.icon_cart_jd);
            // The leading space is the one character that the image span replaces, at index 0 to
            // 1.
            String name = " " + item.getProduct_name();
            SpannableString spannableString = new SpannableString(name);
            Drawable d = mContext.getResources().getDrawable(R.drawable.icon_good_type_jd);
            // A drawable has to have bounds before an image span can draw it, so its own minimum
            // size is used.
            d.setBounds(0,0,d.getMinimumWidth(),d.getMinimumHeight());
            spannableString.setSpan(new VerticalImageSpan(d),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.name,spannableString);
        }else {
            iv_buycard.setBackgroundResource(R.drawable.ic_huiyuan_gouwuche);
        }



    }
}
