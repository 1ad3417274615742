/*
 * Holds a response describing two team levels and a parent. DataBean has a bind_able flag, a
 * ParentBean, a FirstTeamBean with a count and a member list, and a SecondTeamBean carrying only a
 * count. Each nested class is a plain holder, and none computes anything from another. The
 * constructor passes status, msg and data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class BusinessTeamBean extends NullBean<BusinessTeamBean.DataBean> {
    public BusinessTeamBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * bind_able is a primitive boolean, so it reads false when never set and cannot tell an
         * absent value from false.
         */
        private boolean bind_able;
        /**
         * parent, first_team and second_team each stay null until set, so every reader must check
         * before descending into them.
         */
        private ParentBean parent;
        private FirstTeamBean first_team;
        private SecondTeamBean second_team;

        public boolean isBind_able() {
            return bind_able;
        }

        public void setBind_able(boolean bind_able) {
            this.bind_able = bind_able;
        }

        public ParentBean getParent() {
            return parent;
        }

        public void setParent(ParentBean parent) {
            this.parent = parent;
        }

        public FirstTeamBean getFirst_team() {
            return first_team;
        }

        public void setFirst_team(FirstTeamBean first_team) {
            this.first_team = first_team;
        }

        public SecondTeamBean getSecond_team() {
            return second_team;
        }

        public void setSecond_team(SecondTeamBean second_team) {
            this.second_team = second_team;
        }

        public static class ParentBean {
            private String head_pic;
            private String nickname;
            private String mobile;
            private String pv;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }
        }

        public static class FirstTeamBean {
            /**
             * count is stored apart from list and is not derived from list.size(), so the two can
             * differ, for example a count of 12 alongside a list of only 10 rows.
             */
            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A distinct nested type, FirstTeamBean.ListBean, despite sharing its simple name with
             * ListBean classes in other beans; imports must pick the right one.
             */
            public static class ListBean {
                private int id;
                private String head_pic;
                private String nickname;
                /**
                 * total_order_pay is a String, so totals must be parsed before adding or
                 * comparing.
                 */
                private String total_order_pay;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public String getTotal_order_pay() {
                    return total_order_pay;
                }

                public void setTotal_order_pay(String total_order_pay) {
                    this.total_order_pay = total_order_pay;
                }
            }
        }

        /**
         * Holds only a count; unlike FirstTeamBean it has no member list.
         */
        public static class SecondTeamBean {
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
