// Stand-in for Alibaba vlayout (not usable here): a section of full-width rows. The divider height is accepted and
// not used.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {

    public void setDividerHeight(int dividerHeight) {
    }
}
