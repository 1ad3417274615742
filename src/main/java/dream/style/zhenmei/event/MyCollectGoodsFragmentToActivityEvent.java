/*
 * Immutable event holding a single int flag, set once in the constructor.
 */
package dream.style.zhenmei.event;

public class MyCollectGoodsFragmentToActivityEvent {
    private final int flag;

    public MyCollectGoodsFragmentToActivityEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
