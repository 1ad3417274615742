/*
 * Pairs a name with a list of LogBean entries; it does not extend NullBean.
 */
package dream.style.zhenmei.bean;

import java.util.List;

public class MyLogBean {
    private String name;
    /**
     * Null until set; the getter returns the stored list without copying it.
     */
    private List<LogBean.DataBean.ListBean> listBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LogBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<LogBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
