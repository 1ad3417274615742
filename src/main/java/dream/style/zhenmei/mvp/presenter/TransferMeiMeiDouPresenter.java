/*
 * Loads the accounts a transfer can go to and submits the transfer, each through the API service.
 * Results go to the view only while one is attached.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.TransferMeiMeiDouView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import java.util.HashMap;

/**
 * Transfer targets and the transfer itself. The account flag is true for status 200 with data; on
 * failure it is false with a null bean, and onError follows.
 */
public class TransferMeiMeiDouPresenter extends BasePresenter {

    private TransferMeiMeiDouView view;

    public TransferMeiMeiDouPresenter(TransferMeiMeiDouView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    public void getAccountList() {
        addDisposable(RetrofitManager.getApiService().getAccountList().compose(RxSchedulers.io())
                .subscribe(bean -> {
                    // For example, status 200 with a null data field reports false but still
                    // passes the non-null bean, unlike the error path, where the bean is null.
                    if (view != null) view.getAccountListResult(bean.getStatus() == 200 && bean.getData() != null, bean);
                }, throwable -> {
                    if (view != null) view.getAccountListResult(false, null);
                    onError(throwable);
                }));
    }

    //转账
    public void transfer(HashMap<String, Object> map) {
        // The map is sent as it is. The transfer response reaches the view whatever its status, so
        // the view decides success, and only thrown errors reach onError.
        addDisposable(RetrofitManager.getApiService().transfer(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.onTransferResult(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
