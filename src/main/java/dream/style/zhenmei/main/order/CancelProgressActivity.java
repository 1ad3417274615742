/*
 * Shows a fixed cancellation-progress timeline under a titled header with a back row. initData
 * binds the views, sets the title, listens on the back row, fills list with five placeholder
 * entries and attaches contentBaseAdapter. The adapter takes its row count from list.size(). Each
 * row's look depends only on its position: the first is highlighted, the last is grey with view_3
 * hidden, and the rest are grey. The entries themselves are never read.
 */
package dream.style.zhenmei.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dream.style.club.zm.base.BaseActivity;
import dream.style.zhenmei.R;
import dream.style.zhenmei.util.adapter.BaseViewHolder;
import dream.style.zhenmei.util.adapter.ShowBaseAdapter;

import java.util.ArrayList;

/**
 * 取消订单
 */
public class CancelProgressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;//返回
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;//标题
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ArrayList list = new ArrayList<String>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fills the @BindView fields, so it runs before tv_top_title, iv_top_back and recyclerView
        // are used below.
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.cancel_order_jindu));
        iv_top_back.setOnClickListener(this);

        //取消订单进度
        list.add("");
        // Five placeholders give five rows: position 0 is first, position 4 is last, and positions
        // 1 to 3 are in between.
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(contentBaseAdapter);
    }


    /**
     * Every row uses the cancel_progress_list_time layout. The adapter reads list on each count,
     * so the rows follow its current size.
     */
    private final ShowBaseAdapter contentBaseAdapter = new ShowBaseAdapter() {

        @Override
        public int getLayoutID(int position) {
            return R.layout.cancel_progress_list_time;
        }

        @Override
        public void onBindView(BaseViewHolder holder, int pot) {
            View view_1 = holder.getView(R.id.view_1);
            ImageView view_2 = (ImageView) holder.getView(R.id.view_2);
            View view_3 = holder.getView(R.id.view_3);
            TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            // First row: view_1 is gone, view_2 takes the e81758 oval, and the texts use the
            // darker f333 and f666 colours.
            if (pot == 0) {
                view_1.setVisibility(View.GONE);
                view_2.setImageDrawable(getResources().getDrawable(R.drawable.progress_oval_e81758));
                tv_progress.setTextColor(getResources().getColor(R.color.f333));
                tv_time.setTextColor(getResources().getColor(R.color.f666));
            } else if (pot == list.size() - 1 && pot != 0) {
                view_2.setImageDrawable(getResources().getDrawable(R.drawable.progress_oval_f1f1f1));
                tv_progress.setTextColor(getResources().getColor(R.color.f999));
                tv_time.setTextColor(getResources().getColor(R.color.f999));
                view_3.setVisibility(View.GONE);
            } else {
                view_2.setImageDrawable(getResources().getDrawable(R.drawable.progress_oval_f1f1f1));
                tv_progress.setTextColor(getResources().getColor(R.color.f999));
                tv_time.setTextColor(getResources().getColor(R.color.f999));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
        }
    };


    @Override
    protected int setLayoutId() {
        return R.layout.cancel_progress;
    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled; it closes the screen through the base class's finishAc.
        switch (view.getId()) {
            case R.id.ll_top_back://返回
                finishAc();
                break;
            default:
                break;
        }
    }
}
