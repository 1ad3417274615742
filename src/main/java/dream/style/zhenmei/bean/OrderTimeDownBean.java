/*
 * Pairs a long useTime, set at construction and changeable by its setter, with a timeFlag boolean
 * that starts false because the constructor never sets it.
 */
package dream.style.zhenmei.bean;

public class OrderTimeDownBean {
    private long useTime;
    private boolean timeFlag;

    public OrderTimeDownBean(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }
}
