/*
 * Binds one product row of a store listing into item_store_commend: a rounded image, name, price,
 * a secondary price line, new and flash-sale badges, and comment stats. BaseQuickAdapter calls
 * convert for each visible row and reuses view holders, so each bind first resets the secondary
 * line's style before choosing what it shows.
 */
package dream.style.zhenmei.main.store.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.data.SpGo;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.MerchantProductsBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

public class StorereCommendAdapter extends BaseQuickAdapter<MerchantProductsBean.DataBean.ListBean, BaseViewHolder> {


	public StorereCommendAdapter() {

		super(R.layout.item_store_commend);
	}

	@Override
	protected void convert(BaseViewHolder helper, MerchantProductsBean.DataBean.ListBean item) {
		final ImageView imageView = helper.getView(R.id.image);
		ImageViewUtils.filletImage(imageView, item.getImage(), 10, mContext);

		helper.setText(R.id.name, item.getName());
		helper.setText(R.id.tv_price, "￥" + item.getPrice());
		TextView tv_price1 = helper.getView(R.id.tv_title);
		// Rows are recycled, so the first bind stores the view's own text colors in its tag. Later
		// binds restore them and clear strike-through, undoing any gray struck style left by an
		// earlier item.
		if (tv_price1.getTag(R.id.tv_title) == null) {
			tv_price1.setTag(R.id.tv_title, tv_price1.getTextColors());
		}
		tv_price1.setPaintFlags(tv_price1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		tv_price1.setTextColor((ColorStateList) tv_price1.getTag(R.id.tv_title));
		// A positive pv shows the integral text. Otherwise a user level above 2 shows the earn
		// text with the preferential price. For example, pv 0 with level 2 shows the market price
		// struck through in gray.
		if (Double.valueOf(item.getPv()) > 0) {
			tv_price1.setText(mContext.getResources().getString(R.string.integral) + item.getPv());
		} else {
			if (SpGo.user().getUserLevel() > 2) {
				tv_price1.setText(mContext.getResources().getString(R.string.earn_) + item.getPreferential_price());
			} else {
				tv_price1.setText("￥" + item.getMarket_price());
				tv_price1.setPaintFlags(tv_price1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				tv_price1.setTextColor(Color.parseColor("#ff999999"));
			}
		}


		TextView tv_is_new = helper.getView(R.id.tv_is_new);
		// Only 0 and 1 change the badge; any other value keeps whatever visibility the recycled
		// view already had.
		if (item.getIs_new() == 1) {
			tv_is_new.setVisibility(View.VISIBLE);
		} else if (item.getIs_new() == 0) {
			tv_is_new.setVisibility(View.GONE);
		}
		TextView tv_is_seckill = helper.getView(R.id.tv_is_seckill);
		if (item.getIs_seckill() == 1) {
			tv_is_seckill.setVisibility(View.VISIBLE);
		} else if (item.getIs_seckill() == 0) {
			tv_is_seckill.setVisibility(View.GONE);
		}
		helper.setText(R.id.tv_comment_total, item.getComment_total() + mContext.getString(R.string.strip) + mContext.getString(R.string.comment));
		helper.setText(R.id.tv_favorable_rate, mContext.getString(R.string.favorable_rate) + item.getGood_comment() + "%");
	}


}
