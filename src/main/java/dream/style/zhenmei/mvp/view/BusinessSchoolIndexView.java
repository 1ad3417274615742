/*
 * Callbacks for the business school index screen, which receives article categories, index data,
 * seckill time slots and the seckill goods list.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.club.zm.data.BusinessSchoolIndexBean;
import dream.style.zhenmei.bean.ArticleCateBean;
import dream.style.zhenmei.bean.SecKillGoodsListBean;
import dream.style.zhenmei.bean.SecKillTimeListBean;

public interface BusinessSchoolIndexView extends BaseView {

    public void onGetArticleCate(ArticleCateBean bean);

    public void onSuccess(BusinessSchoolIndexBean bean);

    public void onGetKillTimeList(SecKillTimeListBean bean);

    /**
     * Has the same name and parameter type as HomeView.getProductListOk, unlike the on-prefixed
     * methods above.
     */
    public void getProductListOk(SecKillGoodsListBean list);

}
