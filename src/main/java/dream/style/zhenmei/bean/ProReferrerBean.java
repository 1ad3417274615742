/*
 * Envelope for one DataBean of four strings, area_code, mobile, nickname and parent_nickname; the
 * constructor forwards status, msg and data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ProReferrerBean extends NullBean<ProReferrerBean.DataBean> {
    public ProReferrerBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * area_code and mobile are separate strings, so a caller needing a full number joins them
         * itself; nothing here combines or checks them.
         */
        private String area_code;
        private String mobile;
        private String nickname;
        /**
         * parent_nickname is independent of nickname; either may be null while the other is set.
         */
        private String parent_nickname;

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getParent_nickname() {
            return parent_nickname;
        }

        public void setParent_nickname(String parent_nickname) {
            this.parent_nickname = parent_nickname;
        }
    }
}
