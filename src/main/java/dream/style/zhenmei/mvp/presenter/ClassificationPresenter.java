package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.util.retrofit.BasePresenter;

/**
 * Presenter type of the classification tab, which loads through HttpUtil itself.
 */
public class ClassificationPresenter extends BasePresenter {

    @Override
    public void detachView() {
        clearDisposable();
    }
}
