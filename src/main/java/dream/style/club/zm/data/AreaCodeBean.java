/*
 * Response wrapper whose data is a list of area entries. Each entry pairs an area string with its
 * area_code, and the status and message go to the NullBean constructor unchanged.
 */
package dream.style.club.zm.data;

import java.io.Serializable;
import java.util.List;

public class AreaCodeBean extends NullBean<List<AreaCodeBean.DataBean>> {
    public AreaCodeBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    /**
     * This class is Serializable and holds only String fields. Either getter returns null until
     * its field is set.
     */
    public static class DataBean implements Serializable {
        private String area;
        private String area_code;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }
    }
}
