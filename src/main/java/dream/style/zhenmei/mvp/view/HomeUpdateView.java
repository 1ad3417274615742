package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.AnnountCementBean;
import dream.style.zhenmei.bean.MessagesGetListBean;

/**
 * The announcement and message results both carry the isSuccess flag next to the bean.
 */
public interface HomeUpdateView extends BaseView {

    public void onGetAnnounCementSuccess(boolean isSuccess, AnnountCementBean bean);

    public void onGetMessageSuccess(boolean isSuccess, MessagesGetListBean listBean);

}
