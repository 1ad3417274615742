/*
 * Callbacks for the SimpleBean results of sending an SMS code and of verifying it.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.SimpleBean;

public interface ForgotPwdView extends BaseView {

    public void onSendSms(SimpleBean bean);

    public void onSmsVerify(SimpleBean bean);

}
