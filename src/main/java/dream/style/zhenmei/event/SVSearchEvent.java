/*
 * Another BaseSearchEvent subtype, adding nothing to keyword, category and coupon.
 */
package dream.style.zhenmei.event;

public class SVSearchEvent extends BaseSearchEvent {
    public SVSearchEvent(String search, int cid, int coupon_id) {
        super(search, cid, coupon_id);
    }
}
