/*
 * Holds six distinct integer codes, -1 through 4, each tied by its comment to one layout kind,
 * such as the full-width advert at -1.
 */
package dream.style.zhenmei.main.activity_zone.rongjiaying.constant;

public interface ZoneConstant {
    /**
     * 通屏广告
     */
    int itemadv = -1;
    /**
     * 栏目
     */
    int itemzero = 0;
    /**
     * 开奖、上新、开业3大布局
     */
    int itemone = 1;
    /**
     * 海淘专区
     */
    int itemtwo = 2;
    /**
     * 3个正方形商品展示列表
     */
    int itemthree = 3;
    /**
     * 横向类目列表
     */
    int itemfour = 4;
}
