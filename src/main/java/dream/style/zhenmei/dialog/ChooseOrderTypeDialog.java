/*
 * Drops down from the top with two order filters, all orders and after-sales orders, and reports
 * the tapped position to the caller before closing. The selection is stored in the static
 * MyOrderDialogAdapter.index. It is therefore shared by every adapter of that class and survives
 * from one opening of the dialog to the next.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyOrderDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrderTypeDialog extends BaseDialog implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;

    public ChooseOrderTypeDialog(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        RecyclerView recyclerView = (RecyclerView) holder.get(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final MyOrderDialogAdapter myOrderDialogAdapter = new MyOrderDialogAdapter();
        recyclerView.setAdapter(myOrderDialogAdapter);

        // Position 0 is all orders and position 1 is after-sales orders. Callers receive these
        // positions in onClickItem, so reordering the list changes what they mean.
        final List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.all_order));
        list.add(getResources().getString(R.string.after_sales_order));
        myOrderDialogAdapter.setNewData(list);

        myOrderDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderDialogAdapter.index = position;
                // Setting the same list again makes the adapter rebind its rows, so they can show
                // the new index before the dialog closes.
                adapter.setNewData(list);
                if (onViewClickListener != null){
                    onViewClickListener.onClickItem(position);
                }
                dismiss();
            }
        });

    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void onClick(View v) {
    }



    public interface OnViewClickListener {
        void onClickItem(int position);
    }


    @Override
    public int setLayoutId() {
        return R.layout.dialog_choose_order_type;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }
}
