/*
 * Drives a withdrawal screen: it loads the user's bank cards from BankCardModel and submits a
 * withdrawal through WithDrawModel, reporting each outcome to the WithDrawView passed in at
 * construction. Each request's subscription is kept through addDisposable. detachView drops the
 * view, so results that arrive afterwards are ignored.
 */
package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.bean.BankCardListBean;
import dream.style.zhenmei.bean.SimpleBean;
import dream.style.zhenmei.mvp.model.BankCardModel;
import dream.style.zhenmei.mvp.model.WithDrawModel;
import dream.style.zhenmei.mvp.view.WithDrawView;
import dream.style.zhenmei.util.retrofit.BasePresenter;
import dream.style.zhenmei.util.retrofit.exception.MyException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class WithDrawPresenter extends BasePresenter {

    private WithDrawView view;

    private BankCardModel bankCardModel = new BankCardModel();

    private WithDrawModel withDrawModel = new WithDrawModel();


    public WithDrawPresenter(WithDrawView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Nulling the view first makes every pending success and error callback below skip the
        // view instead of touching a screen that has been detached.
        this.view = null;
        clearDisposable();
    }

    //获取银行卡列表
    public void getBankCardList() {
        // The subscription starts at once and no scheduler is set here, so the model's Observable
        // decides which thread these callbacks run on.
        Disposable disposable = bankCardModel.getBankCardList().subscribe(new Consumer<BankCardListBean>() {
            @Override
            public void accept(BankCardListBean bankCardListBean) throws Exception {
                if (view != null) view.onGetBankCard(bankCardListBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // Arguments are evaluated left to right, so the static MyException.errorMsg is
                    // read only after handleException has run on this throwable.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        });
        // Registered so this request is tracked with the presenter's other subscriptions that
        // clearDisposable handles on detach.
        addDisposable(disposable);
    }

    //提现
    public void withdraw(int id, String payPwd, double amount) {
        // The card id, pay password and amount go to the model as given, with no checks here, so a
        // zero or negative amount is not rejected at this layer.
        Disposable disposable = withDrawModel.withdraw(id, payPwd, amount).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                if (view != null) view.onWithDraw(simpleBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        });
        addDisposable(disposable);
    }

}
