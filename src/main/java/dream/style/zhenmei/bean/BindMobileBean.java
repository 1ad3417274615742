/*
 * Holds a response whose data is a Serializable DataBean with three strings: access_token,
 * refresh_token and should_reset_login_password. The constructor passes status, msg and data to
 * NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.io.Serializable;

public class BindMobileBean extends NullBean<BindMobileBean.DataBean> {
    public BindMobileBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean implements Serializable {
        private String access_token;
        private String refresh_token;
        /**
         * Although its name reads like a yes/no value, it is a String, so callers must compare its
         * text rather than test it as a boolean.
         */
        private String should_reset_login_password;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getShould_reset_login_password() {
            return should_reset_login_password;
        }

        public void setShould_reset_login_password(String should_reset_login_password) {
            this.should_reset_login_password = should_reset_login_password;
        }
    }
}
