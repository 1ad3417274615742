/*
 * Immutable event holding a price String, kept as given without any parsing.
 */
package dream.style.zhenmei.event;

public class StoreSortGoodPriceEvent {
    private final String price;

    public StoreSortGoodPriceEvent(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
