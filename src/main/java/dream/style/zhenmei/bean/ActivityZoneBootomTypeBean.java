/*
 * Holds one int selection index, set in the constructor and replaceable through the setter. No
 * range is checked.
 */
package dream.style.zhenmei.bean;

public class ActivityZoneBootomTypeBean {
    private int select_index;

    public ActivityZoneBootomTypeBean(int select_index) {
        this.select_index = select_index;
    }
    public int getSelect_index() {
        return select_index;
    }

    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }
}
