/*
 * Backs a 12-key numeric keypad for a six-digit payment password. The keys are digits 1 to 9, a
 * blank filler at position 9, 0 at position 10, and a delete key at 11. Taps append to or trim
 * mResult and mirror its length into the caller's mTvPass boxes as asterisks. Reaching six digits
 * calls the completion listener, and clearPassword resets both the boxes and the entered value.
 */
package dream.style.zhenmei.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dream.style.zhenmei.R;

import java.util.ArrayList;
import java.util.List;

public class PayPswAdapter extends BaseAdapter {
    private Context mContext;
    private List<Integer> mNumberList;
    private String mResult = "";
    /**
     * One box per entered digit; at least six are needed so that indexes 0 to 5 are valid.
     */
    private TextView[] mTvPass;

    public PayPswAdapter(Context context, TextView[] tvPass) {
        this.mContext = context;
        this.mTvPass = tvPass;
        mNumberList = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            mNumberList.add(i);
        }
        // The 10 at position 9 only fills the grid slot: its text is blanked and taps on it are
        // ignored.
        mNumberList.add(10);
        mNumberList.add(0);
        // The last entry is a drawable resource id rather than a digit, used as the delete key's
        // background.
        mNumberList.add(R.drawable.ic_pay_del0);
    }

    @Override
    public int getCount() {
        return mNumberList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNumberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_item_paypass_gridview_item, null);
            holder = new ViewHolder();
            holder.btnNumber = convertView.findViewById(R.id.btNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every key first shows its list value, and positions 9 and 11 then overwrite it.
        holder.btnNumber.setText("" + String.valueOf(mNumberList.get(position)));


        if (position == 9) {
            holder.btnNumber.setText("");
            holder.btnNumber.setBackgroundColor(mContext.getResources().getColor(R.color.graye3));
        }
        if (position == 11) {
            holder.btnNumber.setText("");
            holder.btnNumber.setBackgroundResource(mNumberList.get(position));
            // Swaps the delete icon to its pressed image while it is touched; returning false lets
            // the click still fire.
            holder.btnNumber.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        holder.btnNumber.setBackgroundResource(R.drawable.ic_pay_del1);
                        break;
                    case MotionEvent.ACTION_UP:
                        holder.btnNumber.setBackgroundResource(R.drawable.ic_pay_del0);
                        break;
                    default:
                        break;
                }
                return false;
            });
        }

        holder.btnNumber.setOnClickListener(view -> {
            // Pressing 1 then 0 (positions 0 and 10) makes mResult "10" and stars boxes 0 and 1.
            // Once six digits are entered, further digits are ignored.
            if (position < 11 && position != 9) {    //点击0~9按钮
                if (mResult.length() == 6) return;
                mResult += String.valueOf(mNumberList.get(position));
                mTvPass[mResult.length() - 1].setText("*");
                if (mResult.length() == 6) {
                    if (null != onCompletedListener)
                        onCompletedListener.onCompleted(mResult);
                }
            } else if (position == 11 && mResult.length() > 0) {
                mTvPass[mResult.length() - 1].setText("");
                mResult = mResult.substring(0, mResult.length() - 1);
            }
        });

        return convertView;
    }

    public void clearPassword() {
        for (TextView tvItem : mTvPass) {
            tvItem.setText("");
            mResult = "";
        }
    }

    static class ViewHolder {
        TextView btnNumber;
    }

    private OnCompletedListener onCompletedListener;

    public interface OnCompletedListener {
        void onCompleted(String result);
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.onCompletedListener = onCompletedListener;
    }
}
