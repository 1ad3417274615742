/*
 * Holds one response whose payload is a single person's profile: display name, picture, phone with
 * area code, a number and a code, plus three name-and-icon pairs for agent, identity and level.
 * The outer class only forwards status, message and payload to NullBean. The nested DataBean
 * carries the fields with plain getters and setters and no checks.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class ReferrerBean extends NullBean<ReferrerBean.DataBean> {
    /**
     * Passes all three arguments straight to the superclass, so data may be any DataBean,
     * including one with every field unset.
     */
    public ReferrerBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Every field is a String, so any value never set reads back as null, not as an empty string.
     * Callers must null-check before display.
     */
    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String area_code;
        /**
         * Mobile is kept apart from area_code, and joining the two for display is left to the
         * caller.
         */
        private String mobile;
        private String number;
        private String user_code_dw;
        /**
         * Agent, identity and level each come as a name plus an icon. The two halves of each pair
         * are set independently, so one can be present while the other is null.
         */
        private String agent_name;
        private String agent_icon;
        private String identity_name;
        private String identity_icon;
        private String level_name;
        private String level_icon;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUser_code_dw() {
            return user_code_dw;
        }

        public void setUser_code_dw(String user_code_dw) {
            this.user_code_dw = user_code_dw;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getAgent_icon() {
            return agent_icon;
        }

        public void setAgent_icon(String agent_icon) {
            this.agent_icon = agent_icon;
        }

        public String getIdentity_name() {
            return identity_name;
        }

        public void setIdentity_name(String identity_name) {
            this.identity_name = identity_name;
        }

        public String getIdentity_icon() {
            return identity_icon;
        }

        public void setIdentity_icon(String identity_icon) {
            this.identity_icon = identity_icon;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }
    }
}
