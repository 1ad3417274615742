/*
 * Response wrapper whose DataBean holds a list of ListBean rows, each with a status int, a money
 * String and an apply_time String.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class WithDrawApplyBean extends NullBean<WithDrawApplyBean.DataBean> {
    public WithDrawApplyBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setList is called; getList hands back the same reference, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Stored as an int, so a missing status reads as 0.
             */
            private int status;
            /**
             * money and apply_time stay raw Strings, and nothing here parses them.
             */
            private String money;
            private String apply_time;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getApply_time() {
                return apply_time;
            }

            public void setApply_time(String apply_time) {
                this.apply_time = apply_time;
            }
        }
    }
}
