/*
 * Runs the home goods request with the caller's query map, either for a first page or for
 * load-more. The two methods differ only in which view callback gets the result. Results and
 * errors arrive on the main thread.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.HomeGoodsListView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import java.util.HashMap;

/**
 * Home goods list, first page and load-more. The flag is true for status 200 with data; on failure
 * it is false with a null bean, and onError follows.
 */
public class HomeGoodsListPresenter extends BasePresenter {

    private HomeGoodsListView view;

    public HomeGoodsListPresenter(HomeGoodsListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    public void getHomeGoodsList(HashMap<String, Object> map) {
        addDisposable(RetrofitManager.getApiService().getHomeGoodsList(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    // Example: status 200 with null data gives false but still passes the bean,
                    // while status 200 with data gives true.
                    if (view != null) view.getHomeGoodsListResult(bean.getStatus() == 200 && bean.getData() != null, bean);
                }, throwable -> {
                    // The result callback runs before onError, so the view sees the failed result
                    // first.
                    if (view != null) view.getHomeGoodsListResult(false, null);
                    onError(throwable);
                }));
    }

    public void loadMoreHomeGoodsList(HashMap<String, Object> map) {
        addDisposable(RetrofitManager.getApiService().getHomeGoodsList(map).compose(RxSchedulers.io())
                .subscribe(bean -> {
                    // Same rule as for the first page: true only for status 200 with non-null
                    // data.
                    if (view != null) view.loadMoreHomeGoodsListResult(bean.getStatus() == 200 && bean.getData() != null, bean);
                }, throwable -> {
                    if (view != null) view.loadMoreHomeGoodsListResult(false, null);
                    onError(throwable);
                }));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
