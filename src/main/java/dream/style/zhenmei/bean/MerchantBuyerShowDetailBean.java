/*
 * Holds the detail of one buyer show: the constructor passes status, message and a flat DataBean
 * to NullBean, and the DataBean mixes int fields, String totals and a list of picture strings.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MerchantBuyerShowDetailBean extends NullBean<MerchantBuyerShowDetailBean.DataBean> {
    public MerchantBuyerShowDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        /**
         * An int, so it reads 0 until set; this class gives no meaning to other values.
         */
        private int isLike;
        private String comment;
        /**
         * Totals are Strings, unlike id and isLike, so counting or comparing them needs parsing by
         * the caller.
         */
        private String comment_total;
        private String head_pic;
        private String like_total;
        /**
         * Null until setPics runs; getPics returns the same list, not a copy.
         */
        private List<String> pics;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment_total() {
            return comment_total;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getLike_total() {
            return like_total;
        }

        public void setLike_total(String like_total) {
            this.like_total = like_total;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
