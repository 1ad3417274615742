/*
 * Mutable event carrying one height int, which is zero until setHeight is called.
 */
package dream.style.zhenmei.event;

public class HomeFragmentViewPagerEvent {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
