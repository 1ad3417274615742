/*
 * Holds a List of strings from its constructor or setList, storing and returning that same
 * reference without copying.
 */
package dream.style.zhenmei.bean;

import java.util.List;

public class PicListBean {
    private List<String> list;

    public PicListBean(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
