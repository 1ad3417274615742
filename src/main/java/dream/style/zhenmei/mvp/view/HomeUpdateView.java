package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.AnnountCementBean;
import dream.style.zhenmei.bean.MessagesGetListBean;

/**
 * The announcement and message results both carry the isV3 flag next to the bean.
 */
public interface HomeUpdateView extends BaseView {

    public void onGetAnnounCementSuccess(boolean isV3, AnnountCementBean bean);

    public void onGetMessageSuccess(boolean isV3, MessagesGetListBean listBean);

}
