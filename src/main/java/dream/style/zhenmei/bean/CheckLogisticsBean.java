/*
 * Holds a response whose data is a list of delivery rows, each with an id, a delivery_sn string
 * and the product's name and image strings. The constructor passes status, msg and the list to
 * NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class CheckLogisticsBean extends NullBean<List<CheckLogisticsBean.DataBean>> {
    public CheckLogisticsBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        /**
         * delivery_sn is a String, so any leading zeros or letters in it are kept intact.
         */
        private String delivery_sn;
        private String product_name;
        private String product_image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDelivery_sn() {
            return delivery_sn;
        }

        public void setDelivery_sn(String delivery_sn) {
            this.delivery_sn = delivery_sn;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }
    }
}
