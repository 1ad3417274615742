/*
 * Sends the member id of the account to switch to, and reports the server's answer to the attached
 * view on the main thread. On failure the view gets an error code and message.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.ChangeAccountView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

/**
 * Switches the logged-in account.
 */
public class ChangeAccountPresenter extends BasePresenter {

    private ChangeAccountView view;

    public ChangeAccountPresenter(ChangeAccountView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this, an answer that still arrives is dropped by the view null checks.
        this.view = null;
        clearDisposable();
    }

    public void changeAccount(String memberId) {
        addDisposable(RetrofitManager.getApiService().changeAccount(memberId).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    // The answer is passed as received, so the view decides whether the switch
                    // succeeded.
                    if (view != null) view.changeAccountResult(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
