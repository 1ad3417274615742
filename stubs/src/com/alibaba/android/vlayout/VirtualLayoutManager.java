// Stand-in for Alibaba vlayout (not usable here): a vertical grid manager; DelegateAdapter sets its spans per section.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
