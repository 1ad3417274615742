/*
 * Presenter contract whose detachView BaseFragment calls when its view is destroyed.
 */
package dream.style.club.zm.base;

public interface IPresenter {
    void detachView();
}
