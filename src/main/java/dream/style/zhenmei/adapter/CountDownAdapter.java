/*
 * Lists group-buy entries, each with its own countdown. The constructor starts a Timer that fires
 * every second and, on the UI thread, takes 1000 ms off each entry's remaining time and notifies
 * that row. onBindViewHolder then redraws the row as hours, minutes and seconds. The beans are
 * shared state: the timer writes useTime and timeFlag, and the bind reads them. The timer cancels
 * itself once the Activity it was given is finishing or destroyed.
 */
package dream.style.zhenmei.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.TimeDownBean;
import dream.style.zhenmei.util.play.ImageViewUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownAdapter extends RecyclerView.Adapter {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * The list is used as passed, and the timer changes its beans in place every second.
     */
    private List<TimeDownBean> mTimeDownBeanList;

    public OnItemClickListener itemClickListener;

    /**
     * 构造器
     */
    public CountDownAdapter(Context mContext, List<TimeDownBean> timeDownBeanList) {
        this.mContext = mContext;
        mTimeDownBeanList = timeDownBeanList;
        // The timer starts during construction, with the first tick at zero delay.
        startTime(); // 开始倒计时
    }

    private void startTime(){
        // Each tick first checks the Activity on the Timer's own thread, and only then posts the
        // work to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // mContext is cast to Activity, so any other Context throws on the first tick.
                if (((Activity)mContext).isFinishing() || ((Activity)mContext).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        // UI thread
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            long remainingMillis = mTimeDownBeanList.get(i).getUseTime();
                            // Entries at 1000 ms or below are left as they are. For example, 3500
                            // becomes 2500, then 1500, then 500, and then stops changing.
                            if (remainingMillis > 1000) {
                                remainingMillis = remainingMillis - 1000;
                                mTimeDownBeanList.get(i).setUseTime(remainingMillis);
                                // When an entry falls to 1000 ms or below while its flag is true,
                                // the flag is cleared. Every other tick sets the flag. Both
                                // branches notify the row, so it is redrawn on each tick while it
                                // counts down. For example, 1500 with the flag set becomes 500,
                                // the flag is cleared, and the rebind hides the time layout.
                                if (remainingMillis <= 1000 && mTimeDownBeanList.get(i).isTimeFlag()) {
                                    mTimeDownBeanList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
                                    mTimeDownBeanList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the item root does not get layout params from
        // its XML attributes.
        View view = View.inflate(mContext, R.layout.gooddetail_count_down_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Shows the missing member count followed by the "people" string.
            viewHolder.tv_difference_num.setText(mTimeDownBeanList.get(position).getDifference_num() + mContext.getResources().getString(R.string.people));
            viewHolder.tv_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is captured when the row is bound.
                        itemClickListener.onItemJoinClick(position); // 参与拼团
                    }
                }
            });
            if (mTimeDownBeanList.get(position).getNick_name() != null) {
                // Names longer than two characters are masked to the first character plus "****",
                // so "abcd" shows as "a****". Names of one or two characters are shown as they
                // are.
                if (mTimeDownBeanList.get(position).getNick_name().length() > 2) {
                    viewHolder.tv_nickname.setText(mTimeDownBeanList.get(position).getNick_name().substring(0, 1) + "****");
                } else {
                    viewHolder.tv_nickname.setText(mTimeDownBeanList.get(position).getNick_name());
                }
            }

            try {
                setTime(viewHolder, position); // 设置时间
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The group time layout is shown only when exactly one member is missing.
            if (mTimeDownBeanList.get(position).getDifference_num() == 1) { // 为1的只显示布局组团时间
                viewHolder.layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layout.setVisibility(View.GONE);
            }
        }
    }

    private void setTime(ViewHolder viewHolder, int position) throws ParseException {
        TimeDownBean item = mTimeDownBeanList.get(position);
        // The time is shown only above 1000 ms, and the milliseconds are divided down to whole
        // seconds, for example 65500 becomes 65.
        if (item.getUseTime() > 1000) {
            viewHolder.time_layout.setVisibility(View.VISIBLE);
            setTimeShow(item.getUseTime() / 1000, viewHolder);
        } else {
            viewHolder.time_layout.setVisibility(View.GONE);
        }
        ImageView image_view = viewHolder.iv_head_image;
        // An entry without an avatar URL loads the default icon instead.
        if (item.getPic_url() != null) {
            ImageViewUtils.loadCircleImage(image_view, item.getPic_url(), mContext);
        } else {
            // 默认头像
            RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(R.drawable.icon_default).apply(options).into(image_view);
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds, then takes one more second off with a
     * borrow. For example, 3600 gives 1:00:00, the second becomes -1, the minute becomes -1, and
     * after borrowing the result is 00:59:59. Another example: 65 gives 0:01:05, which shows as
     * 00:01:04. Hours are not wrapped at 24.
     */
    private void setTimeShow(long seconds, ViewHolder viewHolder) {
        int hour = 0;
        int minute = 0;
        int second = (int) (seconds % 60);
        hour = (int) (seconds / 3600);
        minute = (int) ((seconds / 60) % 60);
        hour = (int) (seconds / 3600);
        // 超过24小时即超过一天
        long day = hour / 24;

        second = second - 1;
        if (second < 0) {
            minute--;
            if (minute < 0) {
                hour--;
                minute = minute + 60;
                second = second + 60;
            } else {
                second = second + 60;
            }
        }
        String hourstr = "" + hour;
        String minutestr = "" + minute;
        String secondstr = "" + second;
        // Values below 10 get a leading zero. Hours of 100 or more show all their digits.
        if (hour < 10) {
            hourstr = "0" + hour;
        }
        if (minute < 10) {
            minutestr = "0" + minute;
        }
        if (second < 10) {
            secondstr = "0" + second;
        }
        viewHolder.time_tv1.setText(hourstr);
        viewHolder.time_tv2.setText(minutestr);
        viewHolder.time_tv3.setText(secondstr);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mTimeDownBeanList != null ? mTimeDownBeanList.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        // 时间三行
        private TextView time_tv1;
        private TextView time_tv2;
        private TextView time_tv3;
        // 多少人成团
        private TextView tv_difference_num;
        // 参与拼团
        private TextView  tv_join;
        private ImageView iv_head_image;
        private TextView  tv_nickname;
        // 最后一个只显示组团时间,其余的都不显示
        private LinearLayout layout;
        private LinearLayout time_layout;

        private ViewHolder(View view) {
            super(view);
            init(view);
            // The row click reads the position when the tap happens, not when the row was bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition()); // 点击事件
                    }
                }
            });
        }

        private void init(View view) {
            time_tv1 = (TextView) view.findViewById(R.id.time_tv1);
            time_tv2 = (TextView) view.findViewById(R.id.time_tv2);
            time_tv3 = (TextView) view.findViewById(R.id.time_tv3);

            tv_difference_num = (TextView) view.findViewById(R.id.tv_difference_num);
            tv_join = (TextView) view.findViewById(R.id.tv_join);
            iv_head_image = (ImageView) view.findViewById(R.id.iv_head_image);
            tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            time_layout = (LinearLayout) view.findViewById(R.id.time_layout);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemClick reports a tap on the row, and onItemJoinClick reports a tap on the join button.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        // 参与拼团
        void onItemJoinClick(int position);
    }
}
