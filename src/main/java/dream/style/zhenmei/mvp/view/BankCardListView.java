/*
 * Single callback that delivers a BankCardListBean to the screen listing bank cards.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.BankCardListBean;

public interface BankCardListView extends BaseView {

    public void onGetBankCardList(BankCardListBean bean);

}
