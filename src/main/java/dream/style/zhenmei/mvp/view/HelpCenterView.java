/*
 * Two callbacks that both receive a HelpListBean, one for the article list and one for help items.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.HelpListBean;

public interface HelpCenterView extends BaseView {

    public void getArticleList(HelpListBean bean);

    public void getHelpList(HelpListBean bean);

}
