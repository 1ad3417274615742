/*
 * Holds a display name together with a list of MyFootPrintProductBean rows. It only stores and
 * returns what the setters give it, with no copying or checks.
 */
package dream.style.zhenmei.main.footprint.bean;

import java.util.List;

public class MyFootPrintBean {
    private String name;
    private List<MyFootPrintProductBean> myFootPrintProductBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MyFootPrintProductBean> getMyFootPrintProductBeans() {
        return myFootPrintProductBeans;
    }

    public void setMyFootPrintProductBeans(List<MyFootPrintProductBean> myFootPrintProductBeans) {
        this.myFootPrintProductBeans = myFootPrintProductBeans;
    }
}
