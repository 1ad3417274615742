/*
 * Holds a response whose data is a list of account entries, each with head_pic and user_code_dw
 * strings and an integer is_login. ChangeAccountListBean2.AccountBean extends this DataBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class ChangeAccountListBean extends NullBean<List<ChangeAccountListBean.DataBean>> {
    public ChangeAccountListBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String head_pic;
        private String user_code_dw;
        /**
         * is_login is an int rather than a boolean, and it reads 0 when unset.
         */
        private int is_login;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUser_code_dw() {
            return user_code_dw;
        }

        public void setUser_code_dw(String user_code_dw) {
            this.user_code_dw = user_code_dw;
        }

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }
    }
}
