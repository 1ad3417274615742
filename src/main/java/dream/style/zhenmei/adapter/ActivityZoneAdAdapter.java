/*
 * Shows one advertisement image per row. It sets the row's height so the image keeps its aspect
 * ratio when it fills the screen width from My.screen.w(). The height is found by dividing the
 * image height by the ratio of the image width to the screen width, then rounded to a whole number
 * of pixels.
 */
package dream.style.zhenmei.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.com.My;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.activity_zone.ActivityZoneDetailBean;
import dream.style.zhenmei.util.play.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ActivityZoneAdAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.ListBeanX.AdListBean, BaseViewHolder> {

    public ActivityZoneAdAdapter(@Nullable List<ActivityZoneDetailBean.DataBean.ListBeanX.AdListBean> data) {
        super(R.layout.item_activity_zone_ad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityZoneDetailBean.DataBean.ListBeanX.AdListBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);

        GlideUtil.loadPhoto(mContext, iv_image, item.getImage_url(), new int[]{0});

        //设置控件大小 等比设置
        ViewGroup.LayoutParams params = iv_image.getLayoutParams();


        // Width and height come from the item and are read as doubles, so the later division gives
        // fractional results.
        double w = Double.valueOf(item.getWidth());
        double h = Double.valueOf(item.getHeight());
        // Example: a 750x300 image on a 1080 px screen gives scale = 0.694 and a height of 432 px.
        double scale = w/(My.screen.w() - 0);
        double scaledHeight = h/scale;

        // The pattern "0" formats the height with no decimals, rounding it to the nearest whole
        // number, so Integer.parseInt can read the result.
        DecimalFormat format=new DecimalFormat("0");
        String height = format.format(scaledHeight);
        // A width that is not a positive number leaves the height to the layout.
        if (w > 0) params.height = Integer.parseInt(height);

        // Puts the changed params back on the view so the new height is applied on the next layout
        // pass.
        iv_image.setLayoutParams(params);
    }
}
