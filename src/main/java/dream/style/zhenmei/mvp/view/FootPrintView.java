/*
 * Callbacks for a browsing-history screen: the FootPrintBean list, and a NullBean after a product
 * view log is deleted.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.club.zm.data.NullBean;
import dream.style.zhenmei.bean.FootPrintBean;

public interface FootPrintView extends BaseView {

    public void getFootPrint(FootPrintBean bean);

    public void deleteProductViewLog(NullBean nullBean);

}
