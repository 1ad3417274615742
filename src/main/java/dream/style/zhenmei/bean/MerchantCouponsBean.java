/*
 * Declares no fields of its own and passes a list of ProductCouponBean.CouponListBean straight to
 * NullBean as its payload.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MerchantCouponsBean extends NullBean<List<ProductCouponBean.CouponListBean>> {
    public MerchantCouponsBean(int status, String msg, List<ProductCouponBean.CouponListBean> data) {
        super(status, msg, data);
    }
}
