package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.util.retrofit.BasePresenter;

/**
 * Presenter type of the article list screen, which loads through NetGo itself.
 */
public class ArticleListPresenter extends BasePresenter {

    @Override
    public void detachView() {
        clearDisposable();
    }
}
