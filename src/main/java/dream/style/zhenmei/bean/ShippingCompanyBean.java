/*
 * Holds a list of entries, each an int id, a name and a code. The outer class forwards status,
 * message and the list to NullBean unchanged.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ShippingCompanyBean extends NullBean<List<ShippingCompanyBean.DataBean>> {
    public ShippingCompanyBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * code is kept apart from name, so looking an entry up by code and displaying it by name
         * use different fields.
         */
        private String code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
