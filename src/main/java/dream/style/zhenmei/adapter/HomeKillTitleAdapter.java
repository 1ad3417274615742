/*
 * Shows seckill time sections as selectable tabs, each with its start hour and minute and a status
 * label, with one section highlighted as chosen. The selection lives in each bean's choose flag.
 * Tapping an unchosen row clears the flag on every bean, sets it on the tapped one, reports that
 * section's id and status to the listener, and then rebinds the whole list so the highlight moves.
 * Because the list is held by reference, the flags stay on the caller's beans.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.com.Lin;
import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.SecKillTimeListBean;
import dream.style.zhenmei.util.play.LogUtils;
import dream.style.zhenmei.util.play.TimeUtils;

import java.util.List;

public class HomeKillTitleAdapter extends RecyclerView.Adapter<HomeKillTitleAdapter.ViewHolder> {

    private Context mContext;

    private List<SecKillTimeListBean.DataBean.SeckillSectionBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeKillTitleAdapter(Context mContext, List<SecKillTimeListBean.DataBean.SeckillSectionBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_kill_today_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SecKillTimeListBean.DataBean.SeckillSectionBean data = mDatas.get(position);
        // Size captured at bind time; the click handler uses it to clear the choose flag on each
        // bean.
        final int len = mDatas.size();
        String startTime = data.getStart_time();
        // Requires start_time to have a time part after a space, which is cut to its first five
        // characters: a time part of "10:30:00" gives "10:30". A value without a space, or with a
        // shorter time part, throws.
        String[] split = startTime.split(" ");
        StringBuffer stringBuffer = new StringBuffer(split[1]);
        String time = stringBuffer.substring(0, 5);
        // The start time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and compared with
        // TimeUtils.tomorrow(). When the start is at or after that value, day holds the tomorrow
        // string, which only the status 3 branch shows before the time.
        long starTim = Lin.get.date2Timestamp(startTime, "yyyy-MM-dd HH:mm:ss");
        long tomTim = TimeUtils.tomorrow();
        LogUtils.e("秒杀剩余时间：" + (long) data.getRemaining_time());
        int statuus = data.getStatusX();
        String day = "";
        if (starTim - tomTim >= 0) {
            day = mContext.getString(R.string.tomorrow);
        } else {
            day = "";
        }
        // Statuses 1, 2 and 3 choose the state label. Any other status leaves both texts as the
        // layout or an earlier binding set them.
        if (statuus == 1) {
            holder.tv_time.setText(time);
            holder.tv_state.setText(mContext.getString(R.string.over));
        } else if (statuus == 2) {
            holder.tv_time.setText(time);
            holder.tv_state.setText(mContext.getString(R.string.snapped_up));
        } else if (statuus == 3) {
            holder.tv_time.setText(day + time);
            holder.tv_state.setText(mContext.getString(R.string.coming_soon));

        }
        // The chosen row gets white state text on a gradient drawable. Other rows get dark text
        // and background resource 0, which removes a drawable left over from a recycled chosen
        // row.
        if (data.isChoose()) {
            holder.tv_time.setTextColor(Color.parseColor("#FF333333"));
            holder.tv_state.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_state.setBackgroundResource(R.drawable.jianbian_killl);
        } else {
            holder.tv_time.setTextColor(Color.parseColor("#FF333333"));
            holder.tv_state.setTextColor(Color.parseColor("#FF333333"));
            holder.tv_state.setBackgroundResource(0);
        }
        holder.content_Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing, so the listener is not told
                // twice about the same section.
                if (data.isChoose()) {
                    return;
                }
                for (int index = 0; index < len; index++) {
                    SecKillTimeListBean.DataBean.SeckillSectionBean seckillSectionBean = mDatas.get(index);
                    seckillSectionBean.setChoose(false);
                }
                // Set after the loop so that only the tapped bean ends up chosen. The listener
                // runs before notifyDataSetChanged rebinds every row with the new highlight.
                data.setChoose(true);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data.getId(), data.getStatusX());
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_state;
        LinearLayout content_Ll;

        public ViewHolder(View view) {
            super(view);
            content_Ll = view.findViewById(R.id.content_Ll);
            tv_time = view.findViewById(R.id.tv_time);
            tv_state = view.findViewById(R.id.tv_state);
        }
    }

    /**
     * Reports the tapped section's id and status rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int status);
    }

}
