/*
 * Fetches the team order log for the given query map and hands the response bean to the view, or
 * the mapped error to onError. detachView nulls the view before clearing subscriptions, so a
 * response that lands after detaching is ignored.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.MyTeamView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import java.util.HashMap;

/**
 * Team order log.
 */
public class MyTeamPresenter extends BasePresenter {

    private MyTeamView view;

    public MyTeamPresenter(MyTeamView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    public void getBusinessTeamOrderLog(HashMap<String, String> map) {
        addDisposable(RetrofitManager.getApiService().getBusinessTeamOrderLog(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.getBusinessTeamOrderLog(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        // Errors are reported only while a view is attached.
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
