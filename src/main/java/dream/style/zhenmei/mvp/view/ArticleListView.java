/*
 * Single callback that hands a fetched ArticleListBean to a screen listing articles.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.ArticleListBean;

public interface ArticleListView extends BaseView {

    public void onSuccess(ArticleListBean bean);

}
