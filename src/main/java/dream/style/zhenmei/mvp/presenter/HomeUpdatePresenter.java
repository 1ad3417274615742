package dream.style.zhenmei.mvp.presenter;

import dream.style.zhenmei.mvp.view.HomeUpdateView;
import dream.style.zhenmei.util.retrofit.BasePresenter;

/**
 * Presenter of the home screen; it makes no requests of its own.
 */
public class HomeUpdatePresenter extends BasePresenter {

    private HomeUpdateView view;

    public HomeUpdatePresenter(HomeUpdateView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }
}
