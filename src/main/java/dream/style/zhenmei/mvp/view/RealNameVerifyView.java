/*
 * Single callback that reports the SimpleBean result of a real-name verification request.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.SimpleBean;

public interface RealNameVerifyView extends BaseView {

    public void onRealNameVerifySuccess(SimpleBean bean);

}
