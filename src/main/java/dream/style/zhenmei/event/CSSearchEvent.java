/*
 * Search event variant keeping BaseSearchEvent's keyword, category and coupon unchanged.
 */
package dream.style.zhenmei.event;

public class CSSearchEvent extends BaseSearchEvent {
    public CSSearchEvent(String search, int cid, int coupon_id) {
        super(search, cid, coupon_id);
    }
}
