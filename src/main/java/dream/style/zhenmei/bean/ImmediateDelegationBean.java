/*
 * Wraps a response whose NullBean payload is a DataBean holding one list of ListBean rows, each
 * row an id, a head_pic string, a nickname and an integer difference_num. The classes only store
 * values; readers go through getData().getList() and must allow for a null list when it was never
 * set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class ImmediateDelegationBean extends NullBean<ImmediateDelegationBean.DataBean> {
    public ImmediateDelegationBean(int status, String msg, DataBean data) {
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
            private String head_pic;
            private String nickname;
            /**
             * Kept as an int, so an unset value reads as 0 rather than null, and zero can't be
             * told apart from a missing value.
             */
            private int difference_num;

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

            public int getDifference_num() {
                return difference_num;
            }

            public void setDifference_num(int difference_num) {
                this.difference_num = difference_num;
            }
        }
    }
}
