/*
 * Callbacks used by WithDrawPresenter: the bank card list and the withdrawal's SimpleBean result.
 * Errors go through onError, inherited from BaseView.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.bean.SimpleBean;

public interface WithDrawView extends BaseView {

    public void onGetBankCard(BankCardListBean bean);

    public void onWithDraw(SimpleBean simpleBean);

}
