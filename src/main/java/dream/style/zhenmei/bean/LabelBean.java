/*
 * Holds a response whose NullBean payload is a list of DataBean labels, each with an id, a name,
 * an info text and a boolean off; the beans only store these values.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class LabelBean extends NullBean<List<LabelBean.DataBean>> {
    public LabelBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        private String info;
        /**
         * Primitive boolean, so it starts false and never holds null; isOff follows the JavaBean
         * getter form for booleans.
         */
        private boolean off;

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

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public boolean isOff() {
            return off;
        }

        public void setOff(boolean off) {
            this.off = off;
        }
    }
}
