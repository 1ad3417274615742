/*
 * Callbacks for the SimpleBean results of checking the current pay password and of resetting it.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.SimpleBean;

public interface ReSetPayPwdView extends BaseView {

    public void onCheckPayPwdSuccess(SimpleBean bean);

    public void onResetPayPwdSuccess(SimpleBean bean);

}
