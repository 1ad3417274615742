/*
 * BaseSearchEvent subtype that adds a price String; its constructor takes price between cid and
 * coupon_id.
 */
package dream.style.zhenmei.event;

public class SearchPriceEvent extends BaseSearchEvent {
    private final String price;

    public SearchPriceEvent(String search, int cid, String price, int coupon_id) {
        super(search, cid, coupon_id);
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
