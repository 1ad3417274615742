/*
 * Renders one product card per list entry of a zone section. The row layout and the fields shown
 * both depend on a display type given at construction. Type 5 shows only a center-cropped card
 * image. Every other type shows a rounded product image, the name, a struck-through market price
 * and the price. Type 6 also sizes the card to about a third of the screen width and hides the
 * market price. A "new" badge is toggled only when the chosen layout contains one.
 */
package dream.style.zhenmei.main.activity_zone;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.com.My;
import dream.style.club.zm.utils.Utils;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.play.GlideUtil;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class ActivityZoneProductAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    int activityId = 0;
    int display_type = 0;

    public ActivityZoneProductAdapter(int display_type, int activityId) {
        // Layout choice: 1, 2 and 3 each have their own layout, 5 gets layout_item_activity_4, and
        // any other value, 0 and 6 included, falls through to item_activity_product_g. For
        // example, type 4 renders with item_activity_product_g.
        super(display_type == 1 ? R.layout.layout_item_activity_1 :
                display_type == 2 ? R.layout.layout_item_activity_2 :
                        display_type == 5 ? R.layout.layout_item_activity_4 :
                                display_type == 3 ? R.layout.layout_item_activity_3 :
                                R.layout.item_activity_product_g);
        this.activityId = activityId;
        this.display_type = display_type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityZoneDetailBean.DataBean.ListBeanX.ListBean data) {

        ImageView bg_iv = helper.getView(R.id.bg_iv);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_tip = helper.getView(R.id.tv_tip);
        RelativeLayout content_rl = helper.getView(R.id.content_rl);
        // Card-image mode shows only bg_iv and hides the text and icon views. Every view looked up
        // above is used unconditionally here, so each must exist in the type 5 layout.
        if (display_type == 5) {
            bg_iv.setVisibility(View.VISIBLE);
            GlideUtil.loadCenterCropPhoto(mContext, bg_iv, data.getCard_image(), 0);
            tv_title.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
        } else {
            ImageViewUtils.filletImage(iv_icon, data.getImage(), 3, mContext);
            tv_title.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            bg_iv.setVisibility(View.GONE);
            tv_title.setText(data.getProduct_name());
            tv_tip.setText("￥" + data.getMarket_price());
            // OR-ing the strike-through flag keeps the view's existing paint flags and only adds
            // the line.
            tv_tip.setPaintFlags(tv_tip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_tip.setTextColor(Color.parseColor("#ff999999"));
        }

        // The width that takes effect is the last one set: a third of the screen minus 12dp. On a
        // 1080px-wide screen where 12dp is 36px, that gives 360 - 36 = 324px.
        if (display_type == 6) {
            ViewGroup.LayoutParams paramss = content_rl.getLayoutParams();
            paramss.width = My.screen.w() / 3 - Utils.dp2px(15.0F);
            content_rl.setLayoutParams(paramss);
            tv_tip.setVisibility(View.GONE);
            tv_price.setText(data.getPrice());

            ViewGroup.LayoutParams params = content_rl.getLayoutParams();
            params.width = My.screen.w() / 3 - Utils.dp2px(12.0F);
            content_rl.setLayoutParams(params);
        } else {
            // Concatenating with an empty string turns the price into its text form, whatever its
            // type.
            tv_price.setText("" + data.getPrice());
        }
        ImageView iv_new_type = helper.getView(R.id.iv_new_type);
        // Only some row layouts contain iv_new_type, so getView can return null here. The badge
        // shows only when is_show_new_type equals 1; any other value hides it.
        if (iv_new_type != null) {
            if (data.getIs_show_new_type() == 1) {
                iv_new_type.setVisibility(View.VISIBLE);
            } else {
                iv_new_type.setVisibility(View.GONE);
            }
        }
    }
}
