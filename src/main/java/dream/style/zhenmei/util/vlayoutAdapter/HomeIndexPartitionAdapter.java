/*
 * Supplies one fixed row to a vlayout DelegateAdapter. The caller provides the LayoutHelper that
 * positions the row, onCreateViewHolder inflates a static layout into a plain holder, and binding
 * does nothing, so the row shows only what the layout file itself contains.
 */
package dream.style.zhenmei.util.vlayoutAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import dream.style.zhenmei.R;

public class HomeIndexPartitionAdapter extends DelegateAdapter.Adapter {

    private Context mContext;
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how this section is
     * arranged among the other delegate sections.
     */
    private LayoutHelper mLayoutHelper;


    public HomeIndexPartitionAdapter(Context context, LayoutHelper layoutHelper){
        mContext = context;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeIndexPartitionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_apply,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one item.
        return 1;
    }

    /**
     * ViewHolder
     */
     static class HomeIndexPartitionViewHolder extends RecyclerView.ViewHolder{


        public HomeIndexPartitionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
