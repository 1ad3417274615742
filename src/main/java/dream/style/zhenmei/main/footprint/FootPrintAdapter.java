/*
 * Outer list adapter with one row per history section, holding a section name and a nested
 * RecyclerView of products. It creates a FootPrintProductAdapter per row and forwards that
 * adapter's select and click events to one listener set by the activity. The activity relies on
 * rebinding a section to refresh its products.
 */
package dream.style.zhenmei.main.footprint;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.zhenmei.R;
import dream.style.zhenmei.main.footprint.bean.MyFootPrintBean;
import dream.style.zhenmei.main.footprint.bean.MyFootPrintProductBean;

public class FootPrintAdapter extends BaseQuickAdapter<MyFootPrintBean, BaseViewHolder> {
    private FootPrintAdapter.OnViewClickListener onViewClickListener;

    public FootPrintAdapter() {
        super(R.layout.item_footprint);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFootPrintBean item) {
        // Each bind builds a fresh inner adapter and layout manager. Replacing a section in this
        // adapter therefore redraws its products entirely from the current bean state.
        FootPrintProductAdapter adapter = new FootPrintProductAdapter();
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getMyFootPrintProductBeans());
        adapter.setOnViewClickListener(new FootPrintProductAdapter.OnViewClickListener() {
            @Override
            public void selectProduct(boolean choose, int id) {
                // Events are dropped until the activity has registered its listener.
                if (onViewClickListener != null) {
                    onViewClickListener.selectProduct(choose, id);
                }
            }

            @Override
            public void clickProduct(MyFootPrintProductBean bean) {
                if (onViewClickListener != null) {
                    onViewClickListener.clickProduct(bean);
                }
            }
        });
        helper.setText(R.id.name, item.getName());
        // A tap on an inner row also reports clickProduct. It uses the position within this
        // section's list, not within the whole history.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    onViewClickListener.clickProduct(item.getMyFootPrintProductBeans().get(position));
                }
            }
        });
    }

    public void setOnViewClickListener(FootPrintAdapter.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * choose is the state the user asked for and id is the history entry's id. Neither has been
     * applied when the call arrives.
     */
    public interface OnViewClickListener {
        void selectProduct(boolean choose, int id);

        void clickProduct(MyFootPrintProductBean bean);
    }
}
