/*
 * Wraps a status, message and DataBean through the NullBean constructor. DataBean is a flat set of
 * int status and pending-payment fields plus one string, master_order_sn, each reached only
 * through its own getter and setter. Ints read 0 and the string reads null until set, so a 0
 * cannot be told apart from an omitted value. DataBean does not implement Serializable.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class StatusBean extends NullBean<StatusBean.DataBean> {
    public StatusBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }


    public static class DataBean {
        private int buy_status;
        private int choose_product_status;
        private int is_apply_status;
        private int review_status;
        private int reward_product_pending_payment;
        /**
         * The only String field here; it is null when unset, so callers must check it before use.
         */
        private String master_order_sn;
        /**
         * pending_payment, reward_product_pending_payment and choose_product_pending_payment are
         * stored separately; no method sums or reconciles them.
         */
        private int pending_payment;
        private int choose_product_pending_payment;

        public int getChoose_product_pending_payment() {
            return choose_product_pending_payment;
        }

        public void setChoose_product_pending_payment(int choose_product_pending_payment) {
            this.choose_product_pending_payment = choose_product_pending_payment;
        }

        public int getPending_payment() {
            return pending_payment;
        }

        public void setPending_payment(int pending_payment) {
            this.pending_payment = pending_payment;
        }

        /**
         * Declared among the accessors rather than with the other fields; placement has no effect
         * on behaviour, and it is read through getIdentity_status.
         */
        private int identity_status;

        public int getBuy_status() {
            return buy_status;
        }

        public void setBuy_status(int buy_status) {
            this.buy_status = buy_status;
        }

        public int getChoose_product_status() {
            return choose_product_status;
        }

        public void setChoose_product_status(int choose_product_status) {
            this.choose_product_status = choose_product_status;
        }

        public int getIs_apply_status() {
            return is_apply_status;
        }

        public void setIs_apply_status(int is_apply_status) {
            this.is_apply_status = is_apply_status;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public int getReward_product_pending_payment() {
            return reward_product_pending_payment;
        }

        public void setReward_product_pending_payment(int reward_product_pending_payment) {
            this.reward_product_pending_payment = reward_product_pending_payment;
        }

        public int getIdentity_status() {
            return identity_status;
        }

        public void setIdentity_status(int identity_status) {
            this.identity_status = identity_status;
        }

        public String getMaster_order_sn() {
            return master_order_sn;
        }

        public void setMaster_order_sn(String master_order_sn) {
            this.master_order_sn = master_order_sn;
        }
    }
}
