/*
 * Gives presenters one CompositeDisposable for their RxJava subscriptions and one loading-dialog
 * reference, and leaves detachView to subclasses. clearDisposable disposes every held subscription
 * but keeps the container usable for later adds.
 */
package dream.style.zhenmei.util.retrofit;

import android.app.Activity;
import android.app.Dialog;

import dream.style.club.zm.base.IPresenter;
import dream.style.zhenmei.dialog.LoadingsDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements IPresenter {
    private CompositeDisposable compositeDisposable;
    private Dialog loadingDialog;

    public BasePresenter() {
        compositeDisposable = new CompositeDisposable();
    }



    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected void clearDisposable() {
        compositeDisposable.clear();
    }

    /**
     * Only the latest dialog is tracked, because this overwrites the reference without dismissing
     * an earlier one.
     */
    protected void showLoading(Activity mAttachedActivity, int resid) {
        loadingDialog = LoadingsDialog.show(mAttachedActivity, resid);
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public abstract void detachView();

}
