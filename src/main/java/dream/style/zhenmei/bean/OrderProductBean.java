/*
 * Typed envelope whose payload is a single DataBean of four string fields; the constructor passes
 * status, msg and the DataBean straight to NullBean's constructor, and DataBean is filled only
 * through its setters or by a field-based mapper.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class OrderProductBean extends NullBean<OrderProductBean.DataBean> {
    public OrderProductBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    /**
     * Every value, item_price included, is kept as a String, so a caller that needs arithmetic has
     * to parse it and handle null or non-numeric text itself.
     */
    public static class DataBean {
        private String product_name;
        private String product_image;
        private String item_price;
        private String pics;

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

        public String getItem_price() {
            return item_price;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }
}
