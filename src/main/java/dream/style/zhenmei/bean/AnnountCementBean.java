/*
 * Wraps a response whose data is a list of DataBean entries; each entry extends ParamBaseBean and
 * adds only a title string with its getter and setter.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import dream.style.club.zm.base.ParamBaseBean;

import java.util.List;

public class AnnountCementBean extends NullBean<List<AnnountCementBean.DataBean>> {
    public AnnountCementBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean extends ParamBaseBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
