/*
 * Callbacks for binding a bank card: the SupportBankBean of accepted banks, and the SimpleBean
 * result of binding.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.bean.SupportBankBean;

public interface BindBankCardView extends BaseView {

    public void onGetSupportBank(SupportBankBean bean);

    public void onBindBankCard(SimpleBean bean);

}
