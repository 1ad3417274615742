// Stand-in for Alibaba vlayout (served only on android.support, so not usable here): how one section is laid out.
// Only the column count shapes the layout; item count, margins and paddings are accepted and not used.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    public void setItemCount(int itemCount) {
    }

    public void setMargin(int left, int top, int right, int bottom) {
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    /** Columns of this section; 1 means each row spans the full width. */
    public int getSpanCount() {
        return 1;
    }
}
