/*
 * Integer view-type codes for home feed rows, one per row kind, with every value distinct.
 */
package dream.style.zhenmei.main.home.newhome.constant;

public interface HomeConstant {
    /**
     * The banner row alone takes a negative code, so it stays apart from the positive ones.
     */
    int itembanneradv=-1;
    int itemactivity=1;
    int item_index_partition=2;
    int item_product_cate=3;
    int item_normal_video=4;
    int item_pv_video=5;
    int item_live_room=6;
    int item_seckill=7;
    int item_service_guarantees=8;
    int item_group_purchasing=9;//新用户拼团
    int marketing=10;//营销豆
}
