/*
 * Holds a list of entries, each a name and an icon, both kept as text. The outer class forwards
 * the list, with status and message, to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class SupportBankBean extends NullBean<List<SupportBankBean.DataBean>> {
    public SupportBankBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String name;
        /**
         * icon is null until set, so display code must handle a missing icon.
         */
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
