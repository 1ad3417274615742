package dream.style.zhenmei.adapter;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.com.My;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.activity_zone.ActivityZoneDetailBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.text.DecimalFormat;

/**
 * Same ratio-based height as the zone ad list: width fills the screen.
 */
public class ActivityZoneAdvAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.AdListBean, BaseViewHolder> {



    public ActivityZoneAdvAdapter() {
        super(R.layout.item_activity_zone_adv);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityZoneDetailBean.DataBean.AdListBean item) {

        AppCompatImageView iv = helper.getView(R.id.image);
        ImageViewUtils.loadImageByUrl(iv, item.getImage_url(), mContext);


        ViewGroup.LayoutParams params = iv.getLayoutParams();

        double w = Double.valueOf(item.getWidth());
        double h = Double.valueOf(item.getHeight());
        // Example: a 1080x540 image on a 1080 px screen gives scale = 1 and a height of 540.
        double scale = w/(My.screen.w() + 0);
        double scaledHeight = h/scale;

        DecimalFormat format=new DecimalFormat("0");
        String height = format.format(scaledHeight);
        // Only the params object is changed here; no setLayoutParams call follows.
        // A width that is not a positive number leaves the height to the layout.
        if (w > 0) params.height = Integer.parseInt(height);
    }
}
