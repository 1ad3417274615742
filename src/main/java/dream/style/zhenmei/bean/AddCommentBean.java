/*
 * Holds the body of an order comment post: an id plus one CommentBean per ordered product, each
 * with its own scores, text and pictures.
 */
package dream.style.zhenmei.bean;

import java.util.List;

/**
 * Request body of the order comment post, sent as JSON.
 */
public class AddCommentBean {
    /**
     * Id of the order the comments belong to.
     */
    private String id;
    /**
     * One entry per commented product; null until set.
     */
    private List<CommentBean> comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Comment on a single ordered product.
     */
    public static class CommentBean {
        /**
         * Identifies which order line this comment rates.
         */
        private String order_product_id;
        /**
         * The three scores are held as strings, not numbers, so any numeric formatting happens
         * before they are set.
         */
        private String product_score;
        private String logistics_score;
        private String service_score;
        /**
         * Free text of the comment; may be null.
         */
        private String comment;
        /**
         * Picture entries for this product; null until set, and no limit is enforced here.
         */
        private List<String> pics;

        public String getOrder_product_id() {
            return order_product_id;
        }

        public void setOrder_product_id(String order_product_id) {
            this.order_product_id = order_product_id;
        }

        public String getProduct_score() {
            return product_score;
        }

        public void setProduct_score(String product_score) {
            this.product_score = product_score;
        }

        public String getLogistics_score() {
            return logistics_score;
        }

        public void setLogistics_score(String logistics_score) {
            this.logistics_score = logistics_score;
        }

        public String getService_score() {
            return service_score;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
