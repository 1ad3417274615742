/*
 * Shows AdvanceOrderBean items in a vertical RecyclerView wrapped in a pull-to-refresh layout.
 * initData creates the adapter, and onViewCreated finds the views, turns off item animations and
 * attaches that adapter. A refresh gesture resets the page counter to 1 and calls getData. A
 * scroll listener turns pull-to-refresh on only when the list sits at its top, so a downward drag
 * mid-list scrolls the list instead of starting a refresh.
 */
package dream.style.zhenmei.main.order.advance_order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dream.style.club.zm.base.BaseFragment;
import dream.style.zhenmei.R;
import dream.style.zhenmei.adapter.AdvanceOrderAdapter;
import dream.style.zhenmei.bean.AdvanceOrderBean;

import java.util.ArrayList;
import java.util.List;

public class AdvanceOrderFragment extends BaseFragment {

    AdvanceOrderAdapter adapter;
    RecyclerView recyclerView;
    private LinearLayout nodata_layout;
    private SwipeRefreshLayout refresh;
    /**
     * Page counter for loading; a refresh sets it back to the first page.
     */
    private int Page = 1;
    List<AdvanceOrderBean> datas = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_advance_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        adapter = new AdvanceOrderAdapter();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodata_layout = view.findViewById(R.id.nodata_layout);
        recyclerView = view.findViewById(R.id.recyclerview);
        // Zero durations make added, changed, moved and removed rows appear instantly. The casts
        // work because the default animator is a SimpleItemAnimator subclass.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before getData makes a refresh reload from the start rather than
                // the next page.
                Page = 1;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: a first child at top -12 disables refresh, and one at top 0 enables it.
                // With no children, refresh stays enabled, so an empty list can still be pulled.
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh only while the list is scrolled to the top
                refresh.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });
    }

    private void getData() {

    }
}
