package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.HomeGoodsListBean;

/**
 * The first load and load-more results are separate, and both carry the isV3 flag.
 */
public interface HomeGoodsListView extends BaseView {

    void getHomeGoodsListResult(boolean isV3, HomeGoodsListBean onHomeGoodsListResult);

    void loadMoreHomeGoodsListResult(boolean isV3, HomeGoodsListBean loadMoreHomeGoodsListResult);
}
