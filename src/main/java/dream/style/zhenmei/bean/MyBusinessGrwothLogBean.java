/*
 * Pairs a name with a list of BusinessGrowthLogBean entries, a plain holder outside NullBean.
 */
package dream.style.zhenmei.bean;

import java.util.List;

public class MyBusinessGrwothLogBean {
    private String name;
    /**
     * Null until set; the getter hands back the same list.
     */
    private List<BusinessGrowthLogBean.DataBean.ListBean> listBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BusinessGrowthLogBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<BusinessGrowthLogBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
