/*
 * Passes a status, a message and a plain List of review entries to NullBean. Unlike
 * EvalateAllBean, there is no wrapper object with a count, so the list is the whole payload. Each
 * entry carries only the comment, time, score and pictures, with no id or reviewer.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class EvaluationBean extends NullBean<List<EvaluationBean.DataBean>> {
    public EvaluationBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String comment;
        private String add_time;
        /**
         * Float score; an unset entry reads as 0.0f.
         */
        private float product_score;
        /**
         * Null until set; an entry without pictures is not guaranteed to hold an empty list.
         */
        private List<String> pics;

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
    }
}
