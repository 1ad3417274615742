/*
 * Hands a status, message and a DataBean of configuration values to the NullBean constructor.
 * DataBean keeps image and logo strings, a colour setting, a path, member-center text and three
 * int settings, each behind a plain getter and setter with no parsing or validation. Both the
 * outer class and DataBean implement Serializable. Strings read null and ints read 0 until set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.io.Serializable;

public class SystemConfigBean extends NullBean<SystemConfigBean.DataBean> implements Serializable {

    public SystemConfigBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean implements Serializable{
        private String android_start_img;
        private String android_login_logo;
        /**
         * phone_register, account_login and wx_login are ints, not booleans; code that treats them
         * as switches decides for itself which values count as on, and 0 is also what an unset
         * value reads.
         */
        private int phone_register;
        private int account_login;
        private int wx_login;
        /**
         * Kept as raw text; any conversion to a colour value happens in the caller and will fail
         * on null or malformed text.
         */
        private String shop_bg_color_set;
        private String app_start_img;
        /**
         * Stored as plain text; nothing here combines it with the image fields or checks its
         * format.
         */
        private String path;
        private String member_center_text;
        private String web_login_logo;

        public String getAndroid_start_img() {
            return android_start_img;
        }

        public void setAndroid_start_img(String android_start_img) {
            this.android_start_img = android_start_img;
        }

        public String getAndroid_login_logo() {
            return android_login_logo;
        }

        public void setAndroid_login_logo(String android_login_logo) {
            this.android_login_logo = android_login_logo;
        }

        public int getPhone_register() {
            return phone_register;
        }

        public void setPhone_register(int phone_register) {
            this.phone_register = phone_register;
        }

        public int getAccount_login() {
            return account_login;
        }

        public void setAccount_login(int account_login) {
            this.account_login = account_login;
        }

        public int getWx_login() {
            return wx_login;
        }

        public void setWx_login(int wx_login) {
            this.wx_login = wx_login;
        }

        public String getShop_bg_color_set() {
            return shop_bg_color_set;
        }

        public void setShop_bg_color_set(String shop_bg_color_set) {
            this.shop_bg_color_set = shop_bg_color_set;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getApp_start_img() {
            return app_start_img;
        }

        public void setApp_start_img(String app_start_img) {
            this.app_start_img = app_start_img;
        }

        public String getMember_center_text() {
            return member_center_text;
        }

        public void setMember_center_text(String member_center_text) {
            this.member_center_text = member_center_text;
        }

        public String getWeb_login_logo() {
            return web_login_logo;
        }

        public void setWeb_login_logo(String web_login_logo) {
            this.web_login_logo = web_login_logo;
        }
    }
}
