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
     * Arguments reach launchForResult in the same order: enterprise-upgrade flag, purchase flag,
     * gift id, then request code.
     */
    public static void launchByAgentForResult(Activity activity, int goodsId,boolean isEnterpriseUpgrade,boolean isPurchase ,int giftId, int requestCode) {
        GoodsDetailsActivity.launchForResult(activity, goodsId,isEnterpriseUpgrade,isPurchase,giftId,requestCode);
    }

    public static void launchForLookWithAttr(Activity activity, int goodsId,String attr) {
        GoodsDetailsActivity.launch(activity, goodsId,attr);
    }
    /**
     * Same name as the two-argument launch; the extra int goes through as the seckill id.
     */
    public static void launch(Activity activity, int goodsId,int seckillId) {
        GoodsDetailsActivity.launch(activity, goodsId,seckillId);
    }


    /**
     * Only builds the Intent and starts nothing; the caller must start it with requestCode itself.
     */
    static Intent getStyleIntent(int buyType, int goodsId, int seckillId, boolean isEnterpriseUpgrade, boolean isPurchase, int giftId, Serializable giftPackage) {
      return   GoodsDetailsActivity.launch(  buyType, goodsId,  seckillId,  isEnterpriseUpgrade,  isPurchase, giftId,   giftPackage) ;
    }

}
