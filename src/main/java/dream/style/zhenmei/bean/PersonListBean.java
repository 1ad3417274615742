/*
 * Envelope whose payload is a list of DataBean entries, each with int id and is_default, idcard
 * and real_name strings, and a select flag; the constructor forwards status, msg and the list to
 * NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class PersonListBean extends NullBean<List<PersonListBean.DataBean>> {
    public PersonListBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        /**
         * is_default is an int, not a boolean, so callers compare its value themselves; nothing
         * here converts it.
         */
        private int is_default;
        private String idcard;
        private String real_name;
        /**
         * select starts false and is changed only through setSelect; it is not kept in step with
         * is_default, so toggling one leaves the other as it was.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
