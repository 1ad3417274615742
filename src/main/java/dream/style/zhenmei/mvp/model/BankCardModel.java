/*
 * Fetches the bound bank card list from the API service, running on the io pool and emitting on
 * the main thread.
 */
package dream.style.zhenmei.mvp.model;

import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.util.retrofit.RetrofitManager;

import io.reactivex.Observable;

/**
 * Bound bank cards.
 */
public class BankCardModel {

    public Observable<BankCardListBean> getBankCardList() {
        return RetrofitManager.getApiService().getBankList().compose(RxSchedulers.io());
    }
}
