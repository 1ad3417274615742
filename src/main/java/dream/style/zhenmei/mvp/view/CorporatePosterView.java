/*
 * Single callback that delivers an EnterpriseQrcodeBean to a poster screen.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.EnterpriseQrcodeBean;

public interface CorporatePosterView extends BaseView {

    public void onGetQrCode(EnterpriseQrcodeBean qrcodeBean);

}
