/*
 * Single callback that delivers the PcInfoBean to a personal center screen.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.club.zm.data.PcInfoBean;

public interface PersonalCenterView extends BaseView {

    public void onGetCenterInfo(PcInfoBean array);

}
