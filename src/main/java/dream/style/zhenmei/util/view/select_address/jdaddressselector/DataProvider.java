package dream.style.zhenmei.util.view.select_address.jdaddressselector;

import dream.style.zhenmei.bean.RegionBean;

import java.util.List;

/**
 * Supplies the entries of one address level to a CustomerSelector.
 */
public interface DataProvider {

    /**
     * layerNum is the 0-based level asked for; parentId and parent are the entry picked on the
     * level above (0 and null for the first level). Answer through receiver, at once or later.
     */
    void provideData(int layerNum, int parentId, RegionBean.DataBean parent, DataReceiver receiver);

    interface DataReceiver {
        /**
         * A null or empty list means the level above was the last one, which ends the selection.
         */
        void send(List<RegionBean.DataBean> data);
    }
}
