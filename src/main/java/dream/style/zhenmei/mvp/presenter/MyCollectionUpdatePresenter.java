/*
 * Loads the collection list and cancels entries through the API service, passing each response to
 * the attached view. detachView nulls the view and clears subscriptions, so responses that arrive
 * afterwards are dropped.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.MyCollectionUpdateView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import java.util.HashMap;

/**
 * Collected goods or stores, and cancelling collections.
 */
public class MyCollectionUpdatePresenter extends BasePresenter {

    private MyCollectionUpdateView view;

    public MyCollectionUpdatePresenter(MyCollectionUpdateView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    public void getMyCollection(HashMap<String, String> map) {
        addDisposable(RetrofitManager.getApiService().getMyCollection(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.getMyCollection(bean);
                }, this::onError));
    }

    //取消收藏; position is handed back to the view unchanged
    public void cancelMyCollection(int position, HashMap<String, String> ids) {
        // Any successful response, whatever it contains, reports back only the position the caller
        // supplied. A thrown error calls onError instead of cancelMyCollection, so the row is not
        // reported as cancelled.
        addDisposable(RetrofitManager.getApiService().cancelMyCollection(ids).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.cancelMyCollection(position);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
