/*
 * Sends a deletion of browsing-history entries and reports the server's answer to the attached
 * view on the main thread. Failures reach its onError as a MyException code and message.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.FootPrintView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import java.util.HashMap;

/**
 * Deletes browsing-history entries.
 */
public class FootPrintPresenter extends BasePresenter {

    private FootPrintView view;

    public FootPrintPresenter(FootPrintView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clearing the view makes the null checks drop answers that arrive after detach.
        this.view = null;
        clearDisposable();
    }

    //删除足迹, ids joined under "log_ids"
    public void deleteProductViewLog(HashMap<String, String> map) {
        // The caller's map is passed through unchanged; this presenter adds no fields to it.
        addDisposable(RetrofitManager.getApiService().deleteProductViewLog(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.deleteProductViewLog(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
