package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.SelectAccountBean;

/**
 * The account list result carries an isSuccess flag next to the bean; switching accounts reports
 * separately.
 */
public interface ChangeAccountView extends BaseView {

    public void changeAccountResult(SelectAccountBean selectAccountBean);

    public void getAccountListResult(boolean isSuccess, ChangeAccountListBean onAccountListResult);

}
