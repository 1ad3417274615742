/*
 * Pairs a name with a list of BusinessTeamOrderLogBean entries, a plain holder outside NullBean.
 */
package dream.style.zhenmei.bean;

import java.util.List;

public class MyBusinessTeamOrderLogBean {
    private String name;
    /**
     * Null until setListBeans runs; the getter returns that same list.
     */
    private List<BusinessTeamOrderLogBean.DataBean.ListBean> listBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BusinessTeamOrderLogBean.DataBean.ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<BusinessTeamOrderLogBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
