/*
 * Holds a response whose NullBean payload is a DataBean with one list of ListBean rows, each an
 * id, a money string and a nickname. No ranking is computed here; rows keep the order of the list
 * they were given.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MemberLeaderboardBean extends NullBean<MemberLeaderboardBean.DataBean> {
    public MemberLeaderboardBean(int status, String msg, DataBean data) {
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
            private int id;
            /**
             * Money is text, so ordering rows by it needs numeric parsing; by String order "9"
             * comes after "10".
             */
            private String money;
            private String nickname;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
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
