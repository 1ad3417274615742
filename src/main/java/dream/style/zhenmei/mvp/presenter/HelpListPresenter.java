/*
 * Loads the help categories, and the articles of one category by its id, each on the io pool with
 * results on the main thread. Both requests share one attached view and one error path, so a
 * failure of either reaches the same onError.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.HelpCenterView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

/**
 * Help categories and the articles of one category.
 */
public class HelpListPresenter extends BasePresenter {

    private HelpCenterView view;

    public HelpListPresenter(HelpCenterView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Late answers are dropped once the view is null.
        clearDisposable();
    }

    public void getHelpList() {
        addDisposable(RetrofitManager.getApiService().getHelpList().compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.getHelpList(bean);
                }, this::onError));
    }

    //分类下的文章
    public void getArticleList(int cid) {
        // The category id is sent as its decimal string; for example, 12 becomes "12".
        addDisposable(RetrofitManager.getApiService().getArticleList(String.valueOf(cid)).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.getArticleList(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
