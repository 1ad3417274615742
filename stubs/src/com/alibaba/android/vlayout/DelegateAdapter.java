// Stand-in for Alibaba vlayout (not usable here): one adapter that shows the rows of its sub-adapters one after another.
// View types are mapped per sub-adapter; grid sections get their columns through the manager's span lookup.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Global view type i is sub-view type typeValues[i] of typeAdapters[i]; kept for the life of this adapter. */
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> typeValues = new ArrayList<>();
    private int spanTotal = 1;

    /**
     * hasConsistItemType is ignored, so view types are always mapped per sub-adapter; vlayout with
     * true passes each sub-adapter's own view type through unchanged.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        // Unlike vlayout, which lays out each section with its LayoutHelper, this stub uses one
        // grid with a span lookup: sections of 2 and 3 columns give spanTotal 6, so their items
        // span 3 and 2 columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] found = find(position);
                LayoutHelper helper = found == null ? null : adapters.get(found[0]).onCreateLayoutHelper();
                return helper == null ? spanTotal : spanTotal / helper.getSpanCount();
            }
        });
    }

    public void setAdapters(List<Adapter> list) {
        clear();
        spanTotal = 1;
        for (Adapter adapter : list) {
            // Any change in a sub-adapter is reported here as a full notifyDataSetChanged, where
            // vlayout reports the changed range shifted to its global position.
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };
            adapter.registerAdapterDataObserver(observer);
            adapters.add(adapter);
            observers.add(observer);
            LayoutHelper helper = adapter.onCreateLayoutHelper();
            if (helper != null) {
                spanTotal = lcm(spanTotal, helper.getSpanCount());
            }
        }
        layoutManager.setSpanCount(spanTotal);
    }

    public void clear() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /** Returns {adapter index, position inside it}, or null. */
    private int[] find(int position) {
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < offset + count) {
                return new int[]{i, position - offset};
            }
            offset += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Adapter adapter : adapters) {
            total += adapter.getItemCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int[] found = find(position);
        Adapter adapter = adapters.get(found[0]);
        int subType = adapter.getItemViewType(found[1]);
        for (int i = 0; i < typeAdapters.size(); i++) {
            if (typeAdapters.get(i) == adapter && typeValues.get(i) == subType) {
                return i;
            }
        }
        typeAdapters.add(adapter);
        typeValues.add(subType);
        return typeAdapters.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typeAdapters.get(viewType).onCreateViewHolder(parent, typeValues.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] found = find(position);
        Adapter adapter = adapters.get(found[0]);
        adapter.onBindViewHolder(holder, found[1]);
        adapter.onBindViewHolderWithOffset(holder, found[1], position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType >= 0 && viewType < typeAdapters.size()) {
            typeAdapters.get(viewType).onViewRecycled(holder);
        }
    }
}
