/*
 * Immutable event pairing a flag String with a manager switch; both are fixed at construction, and
 * a null flag is kept as null.
 */
package dream.style.zhenmei.event;

public class MyCollectGoodsEvent {
    private final String flag;
    private final boolean manager;

    public MyCollectGoodsEvent(String flag, boolean manager) {
        this.flag = flag;
        this.manager = manager;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isManager() {
        return manager;
    }
}
