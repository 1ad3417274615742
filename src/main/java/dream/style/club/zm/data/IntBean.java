/*
 * Wraps a response whose payload holds only has_register, passing status, message and payload to
 * the NullBean constructor; an absent key leaves has_register at 0.
 */
package dream.style.club.zm.data;

public class IntBean extends NullBean<IntBean.DataBean> {

    public IntBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int has_register;

        public int getHas_register() {
            return has_register;
        }

        public void setHas_register(int has_register) {
            this.has_register = has_register;
        }
    }
}
