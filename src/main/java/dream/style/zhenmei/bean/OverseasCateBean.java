/*
 * Envelope whose payload is a List of DataBean entries, each an int id with name and pic strings;
 * the constructor forwards status, msg and the list to NullBean unchanged.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class OverseasCateBean extends NullBean<List<OverseasCateBean.DataBean>> {
    public OverseasCateBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    /**
     * id is a primitive int, so an entry built without one reads 0 rather than null.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String pic;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
