/*
 * Describes a response whose payload is a DataBean, passing status, message and payload straight
 * to the NullBean constructor. DataBean carries account and withdrawal figures plus a list of
 * TeamBean entries. Its fields use snake_case names, and under Gson's default mapping, as
 * NetBack.getBean applies, each field is filled from the JSON key with the same name, so renaming
 * a field stops it being filled. Both nested types implement Serializable so Java serialization of
 * a DataBean does not stop at its TeamBean elements.
 */
package dream.style.club.zm.data;

import java.io.Serializable;
import java.util.List;

public class BusinessSchoolIndexBean extends NullBean<BusinessSchoolIndexBean.DataBean> {

    public BusinessSchoolIndexBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean implements Serializable {

        private String area_code;
        /**
         * Money amounts such as balance, earnings and the withdraw figures are held as String, so
         * Gson accepts JSON numbers or strings for them, and any arithmetic needs an explicit
         * parse by the caller.
         */
        private String balance;
        private String mobile;
        private String real_name;
        /**
         * has_real_name_verify and has_pay_pwd are int flags; when the key is absent from the JSON
         * the field keeps Java's default of 0.
         */
        private int has_real_name_verify;
        private int has_pay_pwd;
        /**
         * Being a primitive int, a missing or null parent_id key leaves 0, which cannot be told
         * apart from an explicit 0.
         */
        private int parent_id;
        /**
         * team stays null, not empty, when the key is missing, so callers iterating it need a null
         * check.
         */
        private List<TeamBean> team;
        /**
         * DataBean and TeamBean each declare a team_pv field; the outer one is filled from the
         * top-level object and the inner ones from each element of the team array.
         */
        private String team_pv;
        private String earnings;
        private String can_withdraw_balance;
       private String no_withdraw_balance;
        private String withdraw_min_money;

        public String getWithdraw_min_money() {
            return withdraw_min_money;
        }

        public void setWithdraw_min_money(String withdraw_min_money) {
            this.withdraw_min_money = withdraw_min_money;
        }

        public String getTeam_pv() {
            return team_pv;
        }

        public void setTeam_pv(String team_pv) {
            this.team_pv = team_pv;
        }

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public String getCan_withdraw_balance() {
            return can_withdraw_balance;
        }

        public void setCan_withdraw_balance(String can_withdraw_balance) {
            this.can_withdraw_balance = can_withdraw_balance;
        }

        public String getNo_withdraw_balance() {
            return no_withdraw_balance;
        }

        public void setNo_withdraw_balance(String no_withdraw_balance) {
            this.no_withdraw_balance = no_withdraw_balance;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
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

        public int getHas_real_name_verify() {
            return has_real_name_verify;
        }

        public void setHas_real_name_verify(int has_real_name_verify) {
            this.has_real_name_verify = has_real_name_verify;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public void setTeam(List<TeamBean> team) {
            this.team = team;
        }

        public static class TeamBean implements Serializable {

            private String team_pv;
            private String head_pic;
            private String nickname;

            public String getTeam_pv() {
                return team_pv;
            }

            public void setTeam_pv(String team_pv) {
                this.team_pv = team_pv;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
