/*
 * Three requests go through the shared API service, and each result goes to the attached view.
 * detachView drops the view, so later responses are skipped. Only getAccountList also reports a
 * failure through its result callback. The other two report failures only through onError.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.LogView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import java.util.Map;

/**
 * Transfer accounts, log entries and log totals. The account flag is true for status 200 with data;
 * on failure it is false with a null bean, and onError follows.
 */
public class LogPresenter extends BasePresenter {

    private LogView view;

    public LogPresenter(LogView view) {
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
                    // Both conditions must hold. Status 500 with data, or status 200 with null
                    // data, gives false while still passing the non-null bean.
                    if (view != null) view.getAccountListResult(bean.getStatus() == 200 && bean.getData() != null, bean);
                }, throwable -> {
                    if (view != null) view.getAccountListResult(false, null);
                    onError(throwable);
                }));
    }

    public void getLog(Map<String, String> map) {
        addDisposable(RetrofitManager.getApiService().log(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.onGetLog(bean);
                }, this::onError));
    }

    public void getLogStatistics() {
        addDisposable(RetrofitManager.getApiService().getLogStatistics().compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.getLogStatistics(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        // Java evaluates arguments left to right, so errorMsg is read after handleException has
        // run.
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
