/*
 * Shows a top-anchored dialog that lists the caller's strings in a RecyclerView and reports which
 * entry was tapped. The list comes in through the constructor and is only read in convertView,
 * where the adapter, item clicks, title and back button are set up on views ButterKnife has
 * already bound. A tap writes the position into the adapter class's static index, so every
 * MyTeamDialogAdapter shares that selection. It then passes the string to the optional listener
 * and dismisses.
 */
package dream.style.zhenmei.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class IncomeExpendDetailDialog extends BaseDialog {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;

    private OnViewClickListener onViewClickListener;

    /**
     * Kept as passed and used both as the adapter data and to look up the tapped entry by
     * position.
     */
    List<String> strings;

    public IncomeExpendDetailDialog(FragmentManager fragmentManager, List<String> strings) {
        super(fragmentManager);
        this.strings = strings;
    }



    @Override
    public void convertView(RvHolder holder, BaseDialog dialog) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyTeamDialogAdapter adapter = new MyTeamDialogAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(strings);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the list is resubmitted, so the rebind that
                // setNewData triggers sees the new value; tapping the third row stores 2.
                MyTeamDialogAdapter.index = position;
                adapter.setNewData(strings);
                // The listener is optional: without one, the tap still records the index and
                // closes the dialog.
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(strings.get(position));
                }
                dismiss();
            }
        });

        tv_top_title.setText(getResources().getString(R.string.income_expenditure_details));

        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Returns TOP whatever gravity is passed in.
        return Gravity.TOP;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_incom_expend_detail;
    }

    public interface OnViewClickListener {
        void onClickItem(String type);
    }
}
