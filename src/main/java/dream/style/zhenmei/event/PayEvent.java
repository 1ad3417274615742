/*
 * Immutable event carrying one pay code int, fixed when constructed.
 */
package dream.style.zhenmei.event;

public class PayEvent {
    private final int payCode;

    public PayEvent(int payCode) {
        this.payCode = payCode;
    }

    public int getPayCode() {
        return payCode;
    }
}
