package dream.style.zhenmei.main.goods.detail;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * 这样可以保证启动方式一致
 */
public class GoodsHelper {
    private static final boolean old=false;
    /**
     * Opens the detail page for goodsId. Every method here forwards its arguments unchanged and in
     * order.
     */
    public static void launch(Activity activity, int goodsId) {
        GoodsDetailsActivity.launch(activity, goodsId);
    }
    public static void launchForCode(Activity activity, int goodsId, int requestCode) {
        GoodsDetailsActivity.launchForResult(activity, goodsId,requestCode);
    }

    /**
     * Arguments reach launchForResult in the same order: share flag, agent flag, request code,
     * then agent id.
     */
    public static void launchByAgentForResult(Activity activity, int goodsId,boolean sharemodel,boolean isAgent ,int requestCode, int agentId) {
        GoodsDetailsActivity.launchForResult(activity, goodsId,sharemodel,isAgent,requestCode,agentId);
    }

    public static void launchForLookWithAttr(Activity activity, int goodsId,String attr) {
        GoodsDetailsActivity.launch(activity, goodsId,attr);
    }
    /**
     * Same name as the two-argument launch; the extra int goes through as the group id.
     */
    public static void launch(Activity activity, int goodsId,int groupId) {
        GoodsDetailsActivity.launch(activity, goodsId,groupId);
    }


    /**
     * Only builds the Intent and starts nothing; the caller must start it with requestCode itself.
     */
    static Intent getStyleIntent(int goodsId, int sellerId, int styleId, boolean isNew, boolean sharemodel, int requestCode, Serializable datas) {
      return   GoodsDetailsActivity.launch(  goodsId, sellerId,  styleId,  isNew,  sharemodel, requestCode,   datas) ;
    }

}
