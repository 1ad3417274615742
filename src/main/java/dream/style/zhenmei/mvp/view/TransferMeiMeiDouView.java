package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.ChangeAccountListBean;
import dream.style.zhenmei.bean.SimpleBean;

/**
 * The transfer result arrives through onTransferResult, and the account list carries the isSuccess
 * flag.
 */
public interface TransferMeiMeiDouView extends BaseView {

    public void onTransferResult(SimpleBean simpleBean);

    public void getAccountListResult(boolean isSuccess, ChangeAccountListBean onAccountListResult);

}
