/*
 * Callbacks for a bank card detail screen: the SimpleBean results of checking the pay password and
 * of unbinding, plus a refreshed card list.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.bean.SimpleBean;

public interface BankCardDetailView extends BaseView {

    public void onCheckPayPwd(SimpleBean bean);

    public void onUnBindBankCard(SimpleBean bean);

    public void onGetBankCardList(BankCardListBean bankCardListBean);

}
