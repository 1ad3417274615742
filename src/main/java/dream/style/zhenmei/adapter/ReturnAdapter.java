/*
 * Lists choices as rows with a radio button, and each item's off flag records which one is chosen.
 * Changing a button clears the flag on all items and sets it on the tapped row. After that, in a
 * later message on the same looper, the adapter notifies the listener and rebinds the list so the
 * buttons follow the flags.
 */
package dream.style.zhenmei.adapter;

import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LabelBean;

public class ReturnAdapter extends BaseQuickAdapter<LabelBean.DataBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public ReturnAdapter() {
        super(R.layout.item_return_layout);
    }
    @Override
    protected void convert(final BaseViewHolder helper, LabelBean.DataBean item) {
        helper.setText(R.id.tv_price_reduction, item.getName());
        final RadioButton radioButton = (RadioButton) helper.getView(R.id.rb1);
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire the handler from its previous bind and rewrite the flags.
        radioButton.setOnCheckedChangeListener(null);
        if (item.isOff()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This runs for both checking and unchecking. isChecked is not read, so any change
                // marks this row as the only one set.
                for (int i=0;i<getData().size();i++) {
                    getData().get(i).setOff(false);
                }
                getData().get(helper.getAdapterPosition()).setOff(true);
                // Posting moves the listener call and notifyDataSetChanged to a later message,
                // after this check-change callback has returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onViewClickListener!=null){
                            onViewClickListener.onClickItem();
                        }
                        //更新数据
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
    public interface OnViewClickListener{
        void onClickItem();
    }
}
