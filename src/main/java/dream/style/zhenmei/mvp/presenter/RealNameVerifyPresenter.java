/*
 * Sends the ID-card number, real name and both ID-card image references in one request, then
 * returns the response bean to the view. Failures arrive as an error code and message through
 * onError.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.RealNameVerifyView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

/**
 * Submits the real-name verification.
 */
public class RealNameVerifyPresenter extends BasePresenter {

    private RealNameVerifyView view;

    public RealNameVerifyPresenter(RealNameVerifyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    public void realNameVerify(String idcard, String realName, String idcardPositiveImg, String idcardNegativeImg) {
        addDisposable(RetrofitManager.getApiService().realNameVerify(idcard, realName, idcardPositiveImg, idcardNegativeImg)
                .compose(RxSchedulers.io())
                .subscribe(bean -> {
                    // Any response is passed on as it is, so the view must read the bean itself to
                    // tell a success status from a failure one.
                    if (view != null) view.onRealNameVerifySuccess(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
