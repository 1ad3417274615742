/*
 * Sends a withdrawal of the amount from the given card with the pay password; it runs on the io
 * pool, and the answer comes back on the main thread.
 */
package dream.style.zhenmei.mvp.model;

import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.util.retrofit.RetrofitManager;

import io.reactivex.Observable;

/**
 * Withdrawal to a bound bank card.
 */
public class WithDrawModel {

    public Observable<SimpleBean> withdraw(int bankId, String payPwd, double amount) {
        return RetrofitManager.getApiService().withdraw(bankId, payPwd, amount).compose(RxSchedulers.io());
    }
}
