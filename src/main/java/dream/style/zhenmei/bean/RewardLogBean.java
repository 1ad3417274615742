/*
 * Holds a list of reward entries, each an add time and an amount, both kept as text. DataBean
 * wraps the list, and the outer class forwards status, message and payload to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class RewardLogBean extends NullBean<RewardLogBean.DataBean> {
    public RewardLogBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String add_time;
            /**
             * money is text, not a number, so summing entries means the caller must parse each one
             * first.
             */
            private String money;

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
