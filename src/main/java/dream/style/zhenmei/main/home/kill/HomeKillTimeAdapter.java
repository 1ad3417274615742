/*
 * BaseQuickAdapter for flash-sale session tabs. Each tab shows the start time as hours and
 * minutes, a state label chosen by statusX, and a tomorrow prefix for upcoming sessions that start
 * on a later day. The chosen tab is highlighted according to each item's isChoose flag, so
 * changing the selection means updating those flags and rebinding.
 */
package dream.style.zhenmei.main.home.kill;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.zm.com.Lin;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.TimeUtils;

public class HomeKillTimeAdapter extends BaseQuickAdapter<SecKillTimeListBean.DataBean.SeckillSectionBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;

      /**
       * Takes this class's own listener type and only stores it; the base adapter is not given it.
       */
      public void setOnItemClickListener(HomeKillTimeAdapter.OnItemClickListener onItemClickListener) {
          this.mOnItemClickListener = onItemClickListener;
      }

    public HomeKillTimeAdapter( Context mContext) {
        super(R.layout.layout_item_kill_today_time);
        this.mContext = mContext;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content_Ll;
        TextView tv_time;
        TextView tv_state;

         public ViewHolder(View view) {
            super(view);

            content_Ll = (LinearLayout) view.findViewById(R.id.content_Ll);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
        }
    }

    private Context mContext;

    @Override
    protected void convert(BaseViewHolder holder, SecKillTimeListBean.DataBean.SeckillSectionBean dataBean) {

        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvState = holder.getView(R.id.tv_state);
        LinearLayout contentLl = holder.getView(R.id.content_Ll);
        String start_time = dataBean.getStart_time();
        // start_time is expected as "yyyy-MM-dd HH:mm:ss". The part after the first space is the
        // time, and its first five characters are kept, so 10:30:00 gives 10:30. A missing space
        // or a short time part throws.
        String[] split = start_time.split(" ");
        StringBuffer stringBuffer = new StringBuffer(split[1]);
        String time = stringBuffer.substring(0, 5);
        LogUtils.e("秒杀剩余时间：" + (long) dataBean.getRemaining_time());
        int statusX = dataBean.getStatusX();

        //开始时间
        long date2Timestamp = Lin.get.date2Timestamp(start_time, "yyyy-MM-dd HH:mm:ss");

        String tomorrow = "";

        // The prefix is set when the start is at or after TimeUtils.tomorrow(), but it is shown
        // only for state 3.
        if (date2Timestamp-TimeUtils.tomorrow()>=0){
            tomorrow=mContext.getString(R.string.tomorrow);
        }
        // statusX values 1, 2 and 3 choose the over, snapped-up and coming-soon labels. Any other
        // value leaves the recycled tab's earlier texts in place.
        if (statusX == 1) {
            tvTime.setText(time);
            tvState.setText(mContext.getString(R.string.over));
        } else if (statusX == 2) {
            tvTime.setText(time);
            tvState.setText(mContext.getString(R.string.snapped_up));
        } else if (statusX == 3) {
            tvTime.setText(tomorrow+time);
            tvState.setText(mContext.getString(R.string.coming_soon));
        }

        // Both branches set every color and the background, so a recycled tab never keeps an old
        // highlight. Background 0 removes it.
        if (dataBean.isChoose()) {
            tvTime.setTextColor(Color.parseColor("#FF333333"));
            tvState.setTextColor(Color.parseColor("#FFFFFF"));
            tvState.setBackgroundResource(R.drawable.jianbian_killl);
        } else {
            tvTime.setTextColor(Color.parseColor("#FF333333"));
            tvState.setTextColor(Color.parseColor("#FF333333"));
            tvState.setBackgroundResource(0);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int activityID, int statusID);
    }
}
