/*
 * Holds a response whose NullBean payload is a list of DataBean entries, each carrying one keyword
 * string; there is no logic, only getters and setters.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class HotSearchBean extends NullBean<List<HotSearchBean.DataBean>> {
    public HotSearchBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
