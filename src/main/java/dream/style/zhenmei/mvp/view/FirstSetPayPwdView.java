/*
 * Callbacks for the SimpleBean results of setting a first pay password or resetting it by mobile.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.SimpleBean;

public interface FirstSetPayPwdView extends BaseView {

    public void onFirstSetPayPwd(SimpleBean bean);

    public void onMobileResetPayPwd(SimpleBean bean);

}
