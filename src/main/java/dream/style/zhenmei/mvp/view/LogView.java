package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.LogBean;
import dream.style.zhenmei.bean.LogStatisticsBean;

/**
 * The account list carries the isSuccess flag; log entries and log statistics report separately.
 */
public interface LogView extends BaseView {

    public void getAccountListResult(boolean isSuccess, ChangeAccountListBean onAccountListResult);

    public void onGetLog(LogBean bean);

    public void getLogStatistics(LogStatisticsBean bean);

}
