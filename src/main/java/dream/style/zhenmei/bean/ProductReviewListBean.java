/*
 * Envelope for a list of review rows: DataBean wraps a list of ListBean reviews, and each review
 * holds its author as a MemberBean and its replies as a list of ReplyListBean. Replies reuse the
 * same MemberBean type for their author and add reply_member_name, so the tree is a review with
 * replies one level deep; no reply holds further replies. The constructor forwards status, msg and
 * data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class ProductReviewListBean extends NullBean<ProductReviewListBean.DataBean> {
    public ProductReviewListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * list is null until set, so callers check it before iterating.
         */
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
             * has_like is an int and like_num a String, so the two like fields are typed
             * differently and not kept in step; setting has_like does not change like_num.
             */
            private int has_like;
            private String comment;
            private String add_time;
            private String like_num;
            /**
             * member is null until set, so reading head_pic or nickname through getMember needs a
             * null check first.
             */
            private MemberBean member;
            /**
             * reply_list may be null rather than empty for a review whose replies were never set,
             * so check it before iterating.
             */
            private List<ReplyListBean> reply_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getHas_like() {
                return has_like;
            }

            public void setHas_like(int has_like) {
                this.has_like = has_like;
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

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public List<ReplyListBean> getReply_list() {
                return reply_list;
            }

            public void setReply_list(List<ReplyListBean> reply_list) {
                this.reply_list = reply_list;
            }

            /**
             * MemberBean is nested in ListBean and reused by ReplyListBean, so review authors and
             * reply authors share this two-string shape.
             */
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

            /**
             * ReplyListBean repeats id, has_like, comment and like_num from ListBean but has no
             * add_time and no nested reply_list.
             */
            public static class ReplyListBean {
                private int id;
                private int has_like;
                private String comment;
                private String like_num;
                /**
                 * reply_member_name is a plain string beside the reply's own member object;
                 * nothing links it to any MemberBean.
                 */
                private String reply_member_name;
                private MemberBean member;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getHas_like() {
                    return has_like;
                }

                public void setHas_like(int has_like) {
                    this.has_like = has_like;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getLike_num() {
                    return like_num;
                }

                public void setLike_num(String like_num) {
                    this.like_num = like_num;
                }

                public String getReply_member_name() {
                    return reply_member_name;
                }

                public void setReply_member_name(String reply_member_name) {
                    this.reply_member_name = reply_member_name;
                }

                public MemberBean getMember() {
                    return member;
                }

                public void setMember(MemberBean member) {
                    this.member = member;
                }
            }
        }
    }
}
