/*
 * Lists labels with a name, a description and a switch whose checked state mirrors the label's
 * isOff flag. Toggling a switch reports the row's adapter position and the new state to the
 * listener set through setOnViewClickListener. The item itself is not changed here, so the caller
 * has to update the data.
 */
package dream.style.zhenmei.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.bean.LabelBean;

public class FeebBackAdapter extends BaseQuickAdapter<LabelBean.DataBean, BaseViewHolder> {

    public FeebBackAdapter() {
        super(R.layout.item_feeb_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.DataBean item) {
        helper.setText(R.id.label_name, item.getName());
        helper.setText(R.id.label_info, item.getInfo());
        Switch aSwitch = helper.getView(R.id.v_stitch1);
        // The old listener is removed before setChecked. Otherwise, restoring the state of a
        // recycled row would fire the previous binding's callback and report a change the user
        // never made.
        aSwitch.setOnCheckedChangeListener(null);
        if (item.isOff()) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }

        // A fresh listener is attached only after the state is set, so only user toggles reach the
        // callback.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at toggle time, so it matches the row's current place even
                // after items above it have moved.
                onViewClickListener.onClickItem(helper.getAdapterPosition(),isChecked);
            }
        });

    }


    private FeebBackAdapter.OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickItem(int position,boolean is_on);
    }

    public void setOnViewClickListener(FeebBackAdapter.OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
