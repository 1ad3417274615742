/*
 * Single callback that delivers a BusinessTeamOrderLogBean of team order records.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.BusinessTeamOrderLogBean;

public interface MyTeamView extends BaseView {

    public void getBusinessTeamOrderLog(BusinessTeamOrderLogBean bean);

}
