/*
 * Reply envelope of a token refresh. Its data carries the account's id, mobile, area code, level,
 * is_enterprise flag, and the new access and refresh tokens.
 */
package dream.style.club.zm.data;

public class RefreshTokenBean extends NullBean<RefreshTokenBean.DataBean> {
    public RefreshTokenBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        private String mobile;
        private String area_code;
        private int level;
        private int is_enterprise;
        /**
         * These two tokens match the arguments of User.saveToken, which marks the user logged in
         * only when the access token is non-empty, so a null or "" access_token here leaves the
         * user logged out.
         */
        private String access_token;
        private String refresh_token;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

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
