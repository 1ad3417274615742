// Stand-in for Alibaba vlayout (not usable here): a section laid out in spanCount columns. Gaps and auto-expand
// are accepted and not used.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    public void setAutoExpand(boolean autoExpand) {
    }

    public void setGap(int gap) {
    }

    public void setVGap(int vGap) {
    }

    public void setHGap(int hGap) {
    }
}
