/*
 * Wraps a list of DataBean rows in NullBean, each row holding an int id, a price kept as text, an
 * image and a name. The constructor only passes status, msg and the list up to NullBean, and the
 * row class has no logic beyond its getters and setters.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class OrderAbleCommentBean extends NullBean<List<OrderAbleCommentBean.DataBean>> {
    public OrderAbleCommentBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        /**
         * The price stays a String, so any sum or comparison must parse it first.
         */
        private String order_product_price;
        private String product_image;
        private String product_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_product_price() {
            return order_product_price;
        }

        public void setOrder_product_price(String order_product_price) {
            this.order_product_price = order_product_price;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
