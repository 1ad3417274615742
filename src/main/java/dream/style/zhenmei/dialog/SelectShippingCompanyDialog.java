/*
 * Shows the companies from a ShippingCompanyBean as a vertical list inside a dialog and reports
 * the tapped row to an optional listener. convertView builds a new adapter from getData() each
 * time it runs. The listener field is read only when a row is tapped, so it can be set before or
 * after the dialog is shown.
 */
package dream.style.zhenmei.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.SelectShippingCompanyAdapter;
import dream.style.zhenmei.bean.ShippingCompanyBean;

/**
 * Picks a shipping company from the given list. A tap reports the row's position in
 * shippingCompanyBean.getData() and closes the dialog.
 */
public class SelectShippingCompanyDialog extends BaseDialog {

    /**
     * Held for the dialog's lifetime and read in convertView; a null bean would fail there on
     * getData().
     */
    private final ShippingCompanyBean shippingCompanyBean;
    private OnViewClickListener onViewClickListener;

    public SelectShippingCompanyDialog(ShippingCompanyBean shippingCompanyBean) {
        this.shippingCompanyBean = shippingCompanyBean;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_select_shipping_company;
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        RecyclerView recyclerView = (RecyclerView) holder.get(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectShippingCompanyAdapter adapter = new SelectShippingCompanyAdapter(shippingCompanyBean.getData());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (onViewClickListener != null) {
                onViewClickListener.onClickChile(position);
            }
            // Runs whether or not a listener is set, so a tap always closes the dialog.
            dismiss();
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickChile(int position);
    }
}
