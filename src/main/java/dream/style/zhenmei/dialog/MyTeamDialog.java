/*
 * Top-anchored picker listing the supplied strings. A tap records the position in the adapter
 * class's static index, reports the entry and closes the dialog. It has the same list handling as
 * IncomeExpendDetailDialog, but uses the dialog_my_team layout and has no title or back button.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.base.BaseDialog;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.MyTeamDialogAdapter;

import java.util.List;

public class MyTeamDialog extends BaseDialog implements View.OnClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private OnViewClickListener onViewClickListener;

    List<String> strings;

    public MyTeamDialog(FragmentManager fragmentManager, List<String> strings) {
        super(fragmentManager);
        this.strings = strings;
    }



    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        // RecyclerView lays out no rows without a layout manager, so a vertical
        // LinearLayoutManager goes in before the data.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyTeamDialogAdapter adapter = new MyTeamDialogAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(strings);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is static, so the chosen position outlives this dialog and is seen by
                // later adapters. Resubmitting the same list makes this adapter rebind its rows
                // with the new index. Tapping row 0 stores 0 and reports strings.get(0).
                MyTeamDialogAdapter.index = position;
                adapter.setNewData(strings);
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(strings.get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    protected int setGravity(int gravity) {
        return Gravity.TOP;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_my_team;
    }

    public interface OnViewClickListener {
        void onClickItem(String type);
    }
}
