/*
 * Loads the bound bank cards on the io pool and hands the list to the attached view on the main
 * thread. Errors go to its onError as a MyException code and message.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.model.RxSchedulers;
import dream.style.zhenmei.mvp.view.BankCardListView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.RetrofitManager;
import dream.style.zhenmei.util.retrofit.exception.MyException;

/**
 * Bound bank card list.
 */
public class BankCardListPresenter extends BasePresenter {

    private BankCardListView view;

    public BankCardListPresenter(BankCardListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Nulling the view first makes the null checks drop late answers.
        this.view = null;
        clearDisposable();
    }

    public void getBankCardList() {
        // Registered with addDisposable, so detachView's clearDisposable covers it.
        addDisposable(RetrofitManager.getApiService().getBankList().compose(RxSchedulers.io())
                .subscribe(bean -> {
                    if (view != null) view.onGetBankCardList(bean);
                }, this::onError));
    }

    private void onError(Throwable throwable) {
        if (view != null) view.onError(MyException.handleException(throwable), MyException.errorMsg);
    }
}
