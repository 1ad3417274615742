/*
 * Passes a status, a message and a payload to the NullBean constructor; the payload holds one int,
 * is_audit, which reads 0 until setIs_audit stores another value.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class CheckVersionBean extends NullBean<CheckVersionBean.DataBean> {
    public CheckVersionBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int is_audit;

        public int getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(int is_audit) {
            this.is_audit = is_audit;
        }
    }
}
