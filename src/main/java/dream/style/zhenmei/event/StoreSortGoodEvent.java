/*
 * Immutable event carrying one int type, fixed at construction.
 */
package dream.style.zhenmei.event;

public class StoreSortGoodEvent {
    private final int type;

    public StoreSortGoodEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
