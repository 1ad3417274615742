/*
 * Single callback that hands an ArticleDetailBean to the screen showing one article.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.ArticleDetailBean;

public interface ArticleDetailView extends BaseView {

    public void onSuccess(ArticleDetailBean bean);

}
