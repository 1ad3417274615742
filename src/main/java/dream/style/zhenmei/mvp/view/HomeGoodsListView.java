package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.HomeGoodsListBean;

/**
 * The first load and load-more results are separate, and both carry the isSuccess flag.
 */
public interface HomeGoodsListView extends BaseView {

    void getHomeGoodsListResult(boolean isSuccess, HomeGoodsListBean onHomeGoodsListResult);

    void loadMoreHomeGoodsListResult(boolean isSuccess, HomeGoodsListBean loadMoreHomeGoodsListResult);
}
