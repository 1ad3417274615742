/*
 * Holds a response whose data part is a DataBean wrapping a list of ListBean rows. Each row
 * describes one ordered product line with its order number, time, payment type, product details,
 * price, quantity and an after-sale count. The constructor hands status, msg and data straight to
 * NullBean. The nested classes are plain mutable holders filled through their setters.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.io.Serializable;
import java.util.List;

public class AfterSaleApplyBean extends NullBean<AfterSaleApplyBean.DataBean> {
    public AfterSaleApplyBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until setList is called; getList returns this same reference, so changes made
         * through it alter the bean's own list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only this row class implements Serializable, not the enclosing DataBean; all its fields
         * are int or String, so a ListBean can go through Java serialization on its own.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String order_sn;
            private String add_time;
            private String pay_type;
            private int product_id;
            private String product_name;
            private String product_image;
            /**
             * The price is kept as a String, so any arithmetic on it needs parsing first, and a
             * malformed value fails only at that point.
             */
            private String item_price;
            private int num;
            /**
             * Held as an int, so it reads 0 when never set, which looks the same as an explicit
             * zero.
             */
            private int available_after_sale;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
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

            public String getItem_price() {
                return item_price;
            }

            public void setItem_price(String item_price) {
                this.item_price = item_price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getAvailable_after_sale() {
                return available_after_sale;
            }

            public void setAvailable_after_sale(int available_after_sale) {
                this.available_after_sale = available_after_sale;
            }
        }
    }
}
