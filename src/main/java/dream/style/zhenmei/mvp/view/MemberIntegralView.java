/*
 * Callbacks for a member points screen: the VipIntegralBean log entries and the
 * MemberIntegralStatisticsBean summary.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.MemberIntegralStatisticsBean;
import dream.style.zhenmei.bean.VipIntegralBean;

public interface MemberIntegralView extends BaseView {

    public void onGetLog(VipIntegralBean bean);

    public void getMemberIntegralStatistics(MemberIntegralStatisticsBean statisticsBean);

}
