/*
 * Immutable event carrying a product name String, stored unchanged from the constructor.
 */
package dream.style.zhenmei.event;

public class TodayAssembleEvent {
    private final String productName;

    public TodayAssembleEvent(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
