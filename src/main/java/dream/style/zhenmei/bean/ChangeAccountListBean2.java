/*
 * Holds a response whose data is a list of DataBean groups, each pairing a user_code with a list
 * of AccountBean entries. AccountBean extends ChangeAccountListBean.DataBean, so it inherits
 * head_pic, user_code_dw and is_login and adds id and disable_login.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class ChangeAccountListBean2 extends NullBean<List<ChangeAccountListBean2.DataBean>> {
    public ChangeAccountListBean2(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String user_code;
        private List<AccountBean> account;

        public String getUser_code() {
            return user_code;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public List<AccountBean> getAccount() {
            return account;
        }

        public void setAccount(List<AccountBean> account) {
            this.account = account;
        }

        /**
         * Because of this inheritance, an AccountBean can be passed wherever a
         * ChangeAccountListBean.DataBean is expected.
         */
        public static class AccountBean extends ChangeAccountListBean.DataBean {
            private int id;
            /**
             * disable_login is an int that reads 0 when unset.
             */
            private int disable_login;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDisable_login() {
                return disable_login;
            }

            public void setDisable_login(int disable_login) {
                this.disable_login = disable_login;
            }
        }
    }
}
