/*
 * Single callback that hands a VideoDetailBean to a video detail screen.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.VideoDetailBean;

public interface VideoDetailView extends BaseView {

    public void onSuccess(VideoDetailBean bean);

}
