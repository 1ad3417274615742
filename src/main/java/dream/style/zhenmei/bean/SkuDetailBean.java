/*
 * Holds the details of one stock-keeping variant: an int stock count plus text fields for its key,
 * picture, price, pv and order counts. The outer class forwards status, message and payload to
 * NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

public class SkuDetailBean extends NullBean<SkuDetailBean.DataBean> {
    public SkuDetailBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * stock is an int and reads 0 when never set, which looks the same as a real stock of
         * zero.
         */
        private int stock;
        private String unique;
        private String pic;
        private String price;
        private String pv;
        /**
         * order_num and max_order_num are Strings, so checking a count against the maximum means
         * parsing both. Comparing the raw text would sort "10" before "9".
         */
        private String order_num;
        private String max_order_num;

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getUnique() {
            return unique;
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getMax_order_num() {
            return max_order_num;
        }

        public void setMax_order_num(String max_order_num) {
            this.max_order_num = max_order_num;
        }
    }
}
