/*
 * Holds a response status code, a message and a payload whose only field is a metadata string; the
 * constructor hands all three to NullBean unchanged.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class EchantSignBean extends NullBean<EchantSignBean.DataBean> {
    public EchantSignBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setMetadata is called, because no constructor in DataBean assigns it.
         */
        private String metadata;

        public String getMetadata() {
            return metadata;
        }

        public void setMetadata(String metadata) {
            this.metadata = metadata;
        }
    }
}
