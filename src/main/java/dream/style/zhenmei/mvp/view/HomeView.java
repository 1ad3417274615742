/*
 * Callbacks for the home screen: the HomeBean page data, the seckill time slot list and the
 * seckill goods list.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.club.zm.data.HomeBean;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;

public interface HomeView extends BaseView {

    public void onSuccess(HomeBean bean);

    public void getSecKillTimeListOk(SecKillTimeListBean list);

    public void getProductListOk(SecKillGoodsListBean list);

}
