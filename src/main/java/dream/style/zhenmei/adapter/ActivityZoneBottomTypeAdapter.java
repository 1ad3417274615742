package dream.style.zhenmei.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.com.My;
import dream.style.zhenmei.R;
import dream.style.zhenmei.main.activity_zone.ActivityZoneDetailBean;

/**
 * Draws the tab strip under an activity zone and marks the tab at selectIndex with a visible
 * underline and bold text. A tab click stores its position in selectIndex and forwards it to the
 * listener. Tab widths come from the screen width: the tabs share it equally when there are fewer
 * than four, or each takes a quarter of it when there are more.
 */
public class ActivityZoneBottomTypeAdapter extends BaseQuickAdapter<ActivityZoneDetailBean.DataBean.TabListBean, BaseViewHolder> {

    /**
     * Public, so callers can set the selected tab. Changing it does not redraw anything; the
     * highlight moves only when rows are bound again.
     */
    public int selectIndex = 0;
    private OnItemClickListener mOnItemClickListener;

    public ActivityZoneBottomTypeAdapter() {
        super(R.layout.item_activity_zone_bottom_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityZoneDetailBean.DataBean.TabListBean item) {

        RelativeLayout layout = helper.getView(R.id.layout);
        AppCompatTextView tv_name = (AppCompatTextView) helper.getView(R.id.tv_name);
        View line = helper.getView(R.id.view);

        //选中状态
        if (selectIndex == helper.getAdapterPosition()) {
            // Both states use black text, so only the underline and the weight of the font show
            // which tab is selected.
            line.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            line.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        //点击事件
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored only when a listener is set, and no notify call follows
                // here; the caller has to refresh the list for the highlight to move.
                if (mOnItemClickListener != null) {
                    selectIndex = helper.getAdapterPosition();
                    mOnItemClickListener.onClickItem(helper.getAdapterPosition());
                }
            }
        });

        tv_name.setText(item.getName());

        // Example: on a 1080 px screen, 3 tabs are 360 px wide each, and 6 tabs are 270 px each,
        // so four fit on screen and the rest scroll.
        if (getData().size() < 4) {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = My.screen.w() / getData().size();
            layout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = My.screen.w() / 4;
            layout.setLayoutParams(layoutParams);
        }

    }

    /**
     * Receives the adapter position of the tapped tab.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
