/*
 * Models a page of product reviews: a DataBean holds a count and a list of ListBean entries, and
 * each entry nests a MemberBean for the reviewer. The constructor only forwards status, msg and
 * data to NullBean, so the nested classes are filled through their setters and read through their
 * getters. No method here checks values or derives one field from another; every field keeps
 * whatever was last set, or the Java default (0, 0.0f or null) if it was never set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class EvalateAllBean extends NullBean<EvalateAllBean.DataBean> {
    public EvalateAllBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Stored separately from list, and nothing here keeps the two in step, so autoCount need
         * not equal list.size().
         */
        private int autoCount;
        /**
         * Null, not empty, until setList is called; callers should check before iterating.
         */
        private List<ListBean> list;

        public int getAutoCount() {
            return autoCount;
        }

        public void setAutoCount(int autoCount) {
            this.autoCount = autoCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private String comment;
            /**
             * Kept as a raw String with no parsing, so its format is whatever the setter was
             * given.
             */
            private String add_time;
            /**
             * One String rather than a list, so several attribute values, if present, arrive
             * already joined in a single text.
             */
            private String product_attr_values;
            /**
             * A float, so a score such as 4.5 keeps its fraction; it is 0.0f when never set.
             */
            private float product_score;
            /**
             * Each element is one String; the list itself is null until setPics is called.
             */
            private List<String> pics;
            /**
             * Nested reviewer details; null unless setMember is called, so
             * getMember().getNickname() can throw a NullPointerException.
             */
            private MemberBean member;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getProduct_attr_values() {
                return product_attr_values;
            }

            public void setProduct_attr_values(String product_attr_values) {
                this.product_attr_values = product_attr_values;
            }

            public float getProduct_score() {
                return product_score;
            }

            public void setProduct_score(float product_score) {
                this.product_score = product_score;
            }

            public List<String> getPics() {
                return pics;
            }

            public void setPics(List<String> pics) {
                this.pics = pics;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public static class MemberBean {
                private String head_pic;
                private String nickname;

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
}
