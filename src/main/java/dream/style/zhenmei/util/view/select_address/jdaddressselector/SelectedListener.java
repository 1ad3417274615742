package dream.style.zhenmei.util.view.select_address.jdaddressselector;

import dream.style.zhenmei.bean.RegionBean;

import java.util.ArrayList;

public interface SelectedListener {
    /**
     * The picked entries, one per level from the first down.
     */
    void onAddressSelected(ArrayList<RegionBean.DataBean> result);

    /**
     * The tab of the 0-based level index was tapped to choose that level again.
     */
    void TextViewClick(int index);
}
