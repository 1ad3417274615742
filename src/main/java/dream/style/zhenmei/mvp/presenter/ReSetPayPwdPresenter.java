package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.view.ReSetPayPwdView;
import dream.style.zhenmei.util.retrofit.BasePresenter;

/**
 * Presenter of the pay-password screens; they send their requests themselves.
 */
public class ReSetPayPwdPresenter extends BasePresenter {

    private ReSetPayPwdView view;

    public ReSetPayPwdPresenter(ReSetPayPwdView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }
}
