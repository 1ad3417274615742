/*
 * Callbacks for a favourites screen. Cancelling reports the affected list position instead of a
 * bean.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.CollectListBean;

public interface MyCollectionUpdateView extends BaseView {

    public void getMyCollection(CollectListBean collectListBean);

    public void cancelMyCollection(int position);

}
