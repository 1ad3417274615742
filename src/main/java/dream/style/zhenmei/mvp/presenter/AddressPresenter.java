/*
 * Requests labels of one type and passes them to the attached view on the main thread. Failures
 * reach the view's onError as the code and message from MyException.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.AddressView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

/**
 * Address labels for the address and feedback screens.
 */
public class AddressPresenter extends BasePresenter {

    private AddressView view;

    public AddressPresenter(AddressView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // With the view null, any answer that still arrives after detach is dropped by the checks
        // below.
        this.view = null;
        clearDisposable();
    }

    //获取标签, type "address" or "feedback"
    public void getAddressLabel(String type) {
        addDisposable(RetrofitManager.getApiService().getAddressLabel(type).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.onGetLabelSuccess(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        // errorMsg is read after handleException runs, because Java evaluates arguments left to
        // right.
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
