/*
 * Reply envelope for the personal-center data: profile fields, account flags, order counters and a
 * list of service entries, under NullBean's status and message. Because it is a NullBean, a NetGo
 * listener receives only the DataBean on status 200, not this envelope. Both nested types
 * implement Serializable, so a whole DataBean, its service list included, can go through Java
 * serialization.
 */
package dream.style.club.zm.data;

import java.io.Serializable;
import java.util.List;

/**
 * Fixes T to DataBean, so getData() returns a DataBean without a cast.
 */
public class PcInfoBean extends NullBean<PcInfoBean.DataBean> {
    public PcInfoBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Only fields with getters and setters; no value is checked or derived here.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Kept as text, so a value such as "007" keeps its leading zeros.
         */
        private String number;
        private String nickname;
        private String head_pic;
        private int sex;
        /**
         * Text, not a date type; no format is checked.
         */
        private String birthday;
        private String mobile;
        /**
         * Text form; Utils.withPlusPrefix can add the leading plus, turning "86" into "+86".
         */
        private String area_code;
        /**
         * User.getIsMember counts a stored level above 2 as a member, so level 3 qualifies and
         * level 2 does not.
         */
        private int level;
        private String level_name;
        private int is_enterprise;
        private int is_personnel;
        /**
         * Int flags rather than booleans; User.setUserHasSetPsw and setUserHasSetPayPsw take flags
         * like this one and treat only 1 as true, so 0, 2 or -1 all read as not set.
         */
        private int has_pwd;
        private int is_set_pay_password;
        private int is_submit_identify;
        /**
         * Kept as text rather than a number, so it holds whatever form it was given in.
         */
        private String consumption_total;
        /**
         * The counters read 0 when never set; Utils.brackets turns a count of 3 into "(3)".
         */
        private int pending_payment_count;
        private int pending_share_count;
        private int pending_delivered_count;
        private int pending_receipt_count;
        private int pending_comment_count;
        private int after_sale_count;
        private String service_menu_type;
        /**
         * Null when never set; getMy_services returns this same list, so changes made through the
         * returned list alter this bean.
         */
        private List<MyServicesBean> my_services;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getIs_personnel() {
            return is_personnel;
        }

        public void setIs_personnel(int is_personnel) {
            this.is_personnel = is_personnel;
        }

        public int getHas_pwd() {
            return has_pwd;
        }

        public void setHas_pwd(int has_pwd) {
            this.has_pwd = has_pwd;
        }

        public int getIs_set_pay_password() {
            return is_set_pay_password;
        }

        public void setIs_set_pay_password(int is_set_pay_password) {
            this.is_set_pay_password = is_set_pay_password;
        }

        public int getIs_submit_identify() {
            return is_submit_identify;
        }

        public void setIs_submit_identify(int is_submit_identify) {
            this.is_submit_identify = is_submit_identify;
        }

        public String getConsumption_total() {
            return consumption_total;
        }

        public void setConsumption_total(String consumption_total) {
            this.consumption_total = consumption_total;
        }

        public int getPending_payment_count() {
            return pending_payment_count;
        }

        public void setPending_payment_count(int pending_payment_count) {
            this.pending_payment_count = pending_payment_count;
        }

        public int getPending_share_count() {
            return pending_share_count;
        }

        public void setPending_share_count(int pending_share_count) {
            this.pending_share_count = pending_share_count;
        }

        public int getPending_delivered_count() {
            return pending_delivered_count;
        }

        public void setPending_delivered_count(int pending_delivered_count) {
            this.pending_delivered_count = pending_delivered_count;
        }

        public int getPending_receipt_count() {
            return pending_receipt_count;
        }

        public void setPending_receipt_count(int pending_receipt_count) {
            this.pending_receipt_count = pending_receipt_count;
        }

        public int getPending_comment_count() {
            return pending_comment_count;
        }

        public void setPending_comment_count(int pending_comment_count) {
            this.pending_comment_count = pending_comment_count;
        }

        public int getAfter_sale_count() {
            return after_sale_count;
        }

        public void setAfter_sale_count(int after_sale_count) {
            this.after_sale_count = after_sale_count;
        }

        public String getService_menu_type() {
            return service_menu_type;
        }

        public void setService_menu_type(String service_menu_type) {
            this.service_menu_type = service_menu_type;
        }

        public List<MyServicesBean> getMy_services() {
            return my_services;
        }

        public void setMy_services(List<MyServicesBean> my_services) {
            this.my_services = my_services;
        }

        /**
         * Must be Serializable too: serializing DataBean writes each element of my_services, and
         * any element type that is not serializable makes it fail with NotSerializableException.
         */
        public static class MyServicesBean implements Serializable {
            private String code;
            private String name;
            private String icon;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
