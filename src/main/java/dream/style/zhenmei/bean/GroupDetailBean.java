/*
 * Holds three int fields for a group record: record id, product id and difference_num, passed with
 * status and msg to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class GroupDetailBean extends NullBean<GroupDetailBean.DataBean> {
    public GroupDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int record_id;
        private int product_id;
        /**
         * An int with no range check, so a negative value set here is stored as given; unset it
         * reads 0.
         */
        private int difference_num;

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getDifference_num() {
            return difference_num;
        }

        public void setDifference_num(int difference_num) {
            this.difference_num = difference_num;
        }
    }
}
