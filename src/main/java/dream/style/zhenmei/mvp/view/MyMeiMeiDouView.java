/*
 * Declares no methods of its own, so it offers only BaseView's callbacks.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;

public interface MyMeiMeiDouView extends BaseView {

}
