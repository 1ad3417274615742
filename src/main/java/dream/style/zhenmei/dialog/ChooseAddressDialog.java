/*
 * Lets the user pick an address from a list supplied by the caller, or go on to add a new one. The
 * caller chains setTitle, setAdd and setAdater before showing the dialog. convertView runs later
 * and applies those stored values to the views once; the setters never touch the views, so values
 * set after that are not shown. The add row dismisses and then calls onAdd, while cancel only
 * dismisses.
 */
package dream.style.zhenmei.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;

public class ChooseAddressDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private LinearLayout addAddressLl;
    private TextView tvTitle;
    private TextView tvAdd;
    private TextView tvCancel;
    private BaseQuickAdapter mAdapter;
    private OnViewClickListener onViewClickListener;
    /**
     * Zero means no override. convertView sets the title and add text only when the resource id is
     * above zero, and otherwise leaves the layout's own strings.
     */
    private int titleRes =0;
    private int addRes =0;
    public ChooseAddressDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public static ChooseAddressDialog init(FragmentManager fragmentManager){
        return new ChooseAddressDialog(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        tvCancel = (TextView) holder.get(R.id.tv_cancel);
        tvTitle =  holder.get(R.id.tv_title);
        tvAdd = holder.get(R.id.tv_add);
        addAddressLl = (LinearLayout) holder.get(R.id.ll_add_address);
        recyclerView = holder.get(R.id.recyclerView);
        // getActivity serves as the layout manager's context, and the list uses the vertical
        // default of LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no adapter supplied, the RecyclerView stays empty. This dialog handles no item
        // taps; those go to whatever listener the caller put on the adapter.
        if (mAdapter != null){
            recyclerView.setAdapter(mAdapter);
        }
        if (titleRes>0){
            tvTitle.setText(titleRes);
        }
        if (addRes>0){
            tvAdd.setText(addRes);
        }
        setOnClick(tvCancel);
        setOnClick(addAddressLl);
    }

    public ChooseAddressDialog setTitle(int res){
        this.titleRes = res;
        return this;
    }

    public ChooseAddressDialog setAdd(int res){
        this.addRes = res;
        return this;
    }

    public ChooseAddressDialog setAdater(BaseQuickAdapter adapter){
        this.mAdapter = adapter;
        return this;
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            // Dismissal comes before onAdd, so the add flow the listener starts begins with this
            // dialog already closing.
            case R.id.ll_add_address:
                dismiss();
                if (onViewClickListener != null){
                    onViewClickListener.onAdd();
                }
            break;
            case R.id.tv_cancel:
                dismiss();
            break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public ChooseAddressDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    public interface OnViewClickListener{
        void onAdd();
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_choose_address;
    }
}
