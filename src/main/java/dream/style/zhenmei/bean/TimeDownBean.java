/*
 * Holds a countdown-style record and, unlike its siblings, does not extend NullBean. It carries a
 * long time value, a boolean flag, an int count, a nickname and a picture address.
 */
package dream.style.zhenmei.bean;

public class TimeDownBean {
    private long useTime;
    private boolean timeFlag;
    private int difference_num;
    private String nick_name;
    private String pic_url;

    /**
     * Sets only useTime. timeFlag starts false, difference_num starts at 0, and both Strings stay
     * null until their setters run.
     */
    public TimeDownBean(long useTime) {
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

    public int getDifference_num() {
        return difference_num;
    }

    public void setDifference_num(int difference_num) {
        this.difference_num = difference_num;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
