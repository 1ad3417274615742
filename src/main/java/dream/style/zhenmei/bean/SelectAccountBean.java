/*
 * Carries an access token and a refresh token in DataBean. It has the same shape as RegisterBean
 * but is a separate type, so neither can stand in for the other.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class SelectAccountBean extends NullBean<SelectAccountBean.DataBean> {
    public SelectAccountBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Each token is null until set and is returned exactly as stored.
         */
        private String access_token;
        private String refresh_token;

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
    }
}
